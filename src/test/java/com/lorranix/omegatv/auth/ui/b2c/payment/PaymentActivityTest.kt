package com.lorranix.omegatv.auth.ui.b2c.payment

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.lorranix.common.device.DeviceConfigHolder
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.omegatv.auth.ui.b2c.B2CStand
import com.lorranix.omegatv.auth.ui.b2c.payment.PaymentTariffOmegaViewModel.PaymentViewState
import com.lorranix.omegatv.auth.ui.b2c.payment.models.PaymentTariffModel
import com.lorranix.omegatv.auth.ui.data.PreferencesHelperImpl
import com.lorranix.omegatv.auth.ui.utils.GsonUtils
import com.lorranix.omegatvb2c.data.repository.LiqpayRepositoryImpl
import com.lorranix.omegatvb2c.domain.model.PaymentMethodType
import com.lorranix.omegatvb2c.domain.usecases.LiqpayUseCase
import com.lorranix.omegatvb2c.domain.usecases.SubscriptionUseCase
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import javax.inject.Provider
import dagger.android.HasAndroidInjector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Test host: hands the members the Dagger graph would inject to the payment activity and fragment. */
class PaymentTestApp : Application(), HasAndroidInjector {
    var inject: (Any) -> Unit = {}
    override fun androidInjector() = AndroidInjector<Any> { inject(it) }
}

class NoWork(context: android.content.Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork() = Result.success()
}

/** AUTH-11/12: the card payment of a tariff; a paid page hands the order to the checker work and closes with RESULT_OK. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PaymentTestApp::class)
class PaymentActivityTest {
    private val stand = B2CStand(380500000002)
    private val work = OneTimeWorkRequest.Builder(NoWork::class.java).build()
    private val gsonUtils = GsonUtils(stand.context, stand.appStorage)

    @After
    fun stop() = stand.server.stop()

    @Test
    fun aPaidCardPageStartsTheOrderCheckAndReturnsOk() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(stand.context, Configuration.Builder().build())
        stand.appStorage.putString(AppStorage.appInstanceId, "instance")
        stand.appStorage.putString(AppStorage.firebaseAppId, "app")
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PaymentTariffOmegaViewModel(
                SubscriptionUseCase(stand.subscriptions), LiqpayUseCase(LiqpayRepositoryImpl(stand.liqpay, stand.schedulers)),
                PreferencesHelperImpl(stand.context), stand.resources, DeviceConfigHolder(stand.context),
                stand.availableTariffs, stand.userInfo, gsonUtils, stand.appStorage, stand.sessions
            ) as T
        }
        val app = stand.context as PaymentTestApp
        val fragments = DispatchingAndroidInjector_Factory.newInstance<Any>(mapOf(PaymentTariffOmegaFragment::class.java to
            Provider<AndroidInjector.Factory<*>> { AndroidInjector.Factory<Any> { AndroidInjector<Any> { f -> app.inject(f) } } }), emptyMap())
        app.inject = {
            when (it) {
                is PaymentActivity -> { DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(it, fragments); it.viewModelFactory = factory; it.eventTracker = stand.events; it.authConfig = AuthConfig(); it.appStorage = stand.appStorage; it.gsonUtils = gsonUtils }
                is PaymentTariffOmegaFragment -> { it.viewModelFactory = factory; it.appStorage = stand.appStorage; it.gsonUtils = gsonUtils; it.workRequest = work }
            }
        }
        val intent = Intent(stand.context, PaymentActivity::class.java)
            .putExtra("tariff_model", gsonUtils.gson.toJson(PaymentTariffModel("Basic", 99f, 2)))
        val activity = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as PaymentTariffOmegaFragment
        stand.await { fragment.viewModel.viewState.value as? PaymentViewState.ReadyViewState }

        fragment.onPaymentSuccess()
        val order = fragment.viewModel.findOrderId(PaymentMethodType.CARD)
        assertEquals(order, gsonUtils.getPaymentOrderInfo().orderId)
        assertEquals(work.id, stand.appStorage.getUuid(AppStorage.workManagerUuid))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertFalse(stand.server.state().orders[order]!!.paid)
    }
}
