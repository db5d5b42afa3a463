package com.lorranix.ngtv.di.paymentchecker

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.Futures
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.lorranix.common.PaymentConst
import com.lorranix.common.ui.AppStorage
import com.lorranix.ngtv.App
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.ui.auth.AuthActivity
import com.lorranix.omegatv.auth.ui.b2c.payment.PaymentOrderInfo
import com.lorranix.omegatvb2c.domain.model.PaymentMethodType
import com.lorranix.omegatvb2c.domain.model.Tariff
import com.lorranix.omegatvb2c.domain.session.B2CSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.State
import stubserver.StubServer
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** AUTH-12: the checker work polls a paid card order for another tariff (Basic to Maximum) and ends in success, naming the order's tariff as connected. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class PaymentCheckerTest {
    @Test
    fun aPaidOrderForAnotherTariffEndsTheCheckNamingThatTariff() {
        val server = StubServer.start(8089)
        try {
            val app = ApplicationProvider.getApplicationContext<App>()
            val screen = Robolectric.buildActivity(AuthActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
            val state = server.state()
            val customer = state.customers.values.first()
            state.tokens["checker"] = State.Token().apply { customerId = customer.id; expiresAt = Long.MAX_VALUE / 2 }
            screen.sessionManager.saveSession(B2CSession(customer.phone, "checker", 0))
            state.orders["o-1"] = State.Order().apply { id = "o-1"; customerId = customer.id; amount = 199; tariffId = 3; method = "card"; paid = true }
            screen.gsonUtils.setPaymentOrderInfo(PaymentOrderInfo("o-1", 199f, PaymentMethodType.CARD, 3))
            screen.gsonUtils.setTariffs(state.tariffs.values.map { Tariff(it.id, it.name, it.valueMonth.toFloat(), 0f, maxCountDevices = it.countDevMax, currentCountBoundDevices = 0) })
            screen.appStorage.putString(AppStorage.currentTariff, screen.gsonUtils.gson.toJson(Tariff(customer.tariff, "current", 100f, 3f, maxCountDevices = 3, currentCountBoundDevices = 1)))
            val executor = Executors.newSingleThreadExecutor()
            val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
                executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> Futures.immediateVoidFuture() }, { _, _, _ -> Futures.immediateVoidFuture() })
            val outcome = Executors.newSingleThreadExecutor().submit(Callable { PaymentChecker(app, params).doWork() })
            repeat(250) { if (!outcome.isDone) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
            val result = outcome.get() as ListenableWorker.Result.Success
            assertEquals(199f, result.outputData.getFloat(PaymentConst.getPaymentAmount(), 0f))
            assertEquals("Paid 199. The tariff Maximum is connected", result.outputData.getString(PaymentConst.getMessage()))
        } finally {
            server.stop()
        }
    }
}
