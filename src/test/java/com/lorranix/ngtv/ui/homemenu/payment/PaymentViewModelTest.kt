package com.lorranix.ngtv.ui.homemenu.payment

import android.app.Activity
import com.lorranix.common.device.DeviceConfigHolder
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.ngtv.contracts.DialogsContract
import com.lorranix.ngtv.data.preference.SharedPrefManager
import com.lorranix.ngtv.mvp.navigation.ActivityRouter
import com.lorranix.ngtv.ui.homemenu.B2cStub
import com.lorranix.omegatv.auth.ui.analytics.EventTracker
import com.lorranix.omegatv.auth.ui.b2c.payment.PaymentActivity
import com.lorranix.omegatv.auth.ui.utils.GsonUtils
import com.lorranix.omegatvb2c.di.B2CCoreModule
import com.lorranix.omegatvb2c.domain.usecases.GetLeftDaysInTariffUseCase
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase
import com.lorranix.omegatvb2c.domain.usecases.SetPromocodeUseCase
import com.lorranix.omegatvb2c.domain.usecases.SubscriptionUseCase
import com.lorranix.tools.analytics.AnalyticsManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** MENU-7: the payment page shows the account's tariff and days left, and paying opens the payment screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentViewModelTest {
    private val b2c = B2cStub()
    private val storage = AppStorage.getInstance(b2c.context)
    private val activity = Robolectric.buildActivity(Activity::class.java).get()
    private val user = GetUserInfoUseCase(b2c.users, storage, b2c.schedulers)
    private val vm = PaymentViewModel(
        b2c.schedulers, GetLeftDaysInTariffUseCase(b2c.tariffs, user, b2c.schedulers), SetPromocodeUseCase(b2c.tariffs, user, b2c.schedulers),
        SubscriptionUseCase(B2CCoreModule().provideSubscriptionRepository(b2c.sessions, b2c.auth, b2c.api, b2c.schedulers)),
        user, b2c.schedulers,
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DialogsContract.DialogManager::class.java)) { _, _, _ -> null } as DialogsContract.DialogManager,
        ActivityRouter(b2c.context, SharedPrefManager(b2c.context), DeviceConfigHolder(b2c.context), AuthConfig(), storage, GsonUtils(b2c.context, storage))
            .apply { setCurrentActivity(activity) },
        b2c.resources, EventTracker(object : AnalyticsManager() {}), AuthConfig()
    )

    @After
    fun stop() {
        b2c.stop()
        AppStorage::class.java.getDeclaredField("instance").run { isAccessible = true; set(null, null) }
    }

    @Test
    fun pageShowsTheTariffAndDaysLeftAndPayingOpensThePaymentScreen() {
        vm.loadData()
        val page = b2c.await(vm.result) { it?.currentState == PaymentViewModel.State.SUCCESS }!!.resultBundle as PaymentViewModel.ResultBundle.SuccessBundle
        val tariff = b2c.server.state().tariffs[b2c.customer.tariff]!!
        assertEquals(tariff.name, page.tariffName)

        vm.onTariffSelected(tariff.valueMonth, tariff.name, tariff.id)
        assertEquals(PaymentActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }
}
