package com.lorranix.omegatv.auth.ui.b2c.payment

import android.app.Application
import android.widget.ImageView
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.common.util.concurrent.Futures
import com.lorranix.common.PaymentConst
import com.lorranix.common.ui.AppStorage
import com.lorranix.ngtv.Host
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.TV
import com.lorranix.ngtv.di.paymentchecker.PaymentChecker
import com.lorranix.ngtv.ui.homemenu.devices.b2cServer
import com.lorranix.ngtv.ui.homemenu.devices.shows
import com.lorranix.ngtv.ui.main.PlaybackActivity
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.b2c.selecttariff.tariffsPage
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** Test host: hands the members the Dagger graph would inject to a fragment (AuthViewModelTest, TutorialFragmentTest). */
class PaymentTestApp : Application(), HasAndroidInjector {
    var inject: (Any) -> Unit = {}
    override fun androidInjector() = AndroidInjector<Any> { inject(it) }
}

/**
 * AUTH-10/11/12 by the remote: with an empty balance Basic opens its payment; the card page opens and BACK returns to the
 * choice; the QR shows the order's code and BACK leaves it for the main screen while the order is checked; once the order
 * is paid (the billing stand-in answers unpaid, so the test marks it) the check ends naming the order's tariff.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = TV)
class PaymentActivityTest {
    private val server = b2cServer()
    private val host = Host()

    @After
    fun tearDown() { server.stop(); dropAppStorage() }

    @Test
    fun aShortBalancePaysTheTariffByQrAndTheCheckNamesIt() {
        host.tariffsPage(server, 380500000002L).keys("DPAD_RIGHT", "DPAD_RIGHT", "DPAD_CENTER")
            .until("the payment's choice") { host.top is PaymentActivity && host.screen().any { it.trim() == "> Pay by card" } }
        assertTrue(host.shows("Basic") && host.shows("To pay: 99"))
        host.key("DPAD_CENTER").until("the card page") { host.shows("Opening the card payment page…") }
        host.key("BACK").until("the choice again") { host.screen().any { it.trim() == "> Pay by card" } }
        host.keys("DPAD_DOWN", "DPAD_CENTER").until("the QR") { host.top.findViewById<ImageView>(R.id.g3).drawable != null }
        val orders = server.state().orders.values // the card's and the QR's
        assertEquals(listOf(99 to 2, 99 to 2), orders.map { it.amount to it.tariffId })
        orders.forEach { it.paid = true }
        host.key("BACK").until("the main screen") { host.top is PlaybackActivity }
        // The host runs no job scheduler, so the checker work that the payment enqueued is run here as WorkManager would run it.
        val work = AppStorage.getInstance(host.top).getUuid(AppStorage.workManagerUuid)!!
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(work, Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor, WorkManagerTaskExecutor(executor),
            WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> Futures.immediateVoidFuture() }, { _, _, _ -> Futures.immediateVoidFuture() })
        val outcome = Executors.newSingleThreadExecutor().submit(Callable { PaymentChecker(host.top, params).doWork() })
        host.until("the order's check") { outcome.isDone }
        assertEquals("Paid 99. The tariff Basic is connected", (outcome.get() as ListenableWorker.Result.Success).outputData.getString(PaymentConst.getMessage()))
    }
}
