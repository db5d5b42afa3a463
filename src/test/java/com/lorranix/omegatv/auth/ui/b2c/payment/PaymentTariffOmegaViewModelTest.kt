package com.lorranix.omegatv.auth.ui.b2c.payment

import android.app.Application
import com.lorranix.common.device.DeviceConfigHolder
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.exception.CanceledException
import com.lorranix.omegatv.auth.ui.analytics.EventTracker
import com.lorranix.omegatv.auth.ui.b2c.B2CStand
import com.lorranix.omegatv.auth.ui.b2c.payment.PaymentTariffOmegaViewModel.PaymentViewState
import com.lorranix.omegatv.auth.ui.data.PreferencesHelperImpl
import com.lorranix.omegatv.auth.ui.utils.GsonUtils
import com.lorranix.omegatvb2c.data.api.response.error.ServerInternalError
import com.lorranix.omegatvb2c.data.repository.LiqpayRepositoryImpl
import com.lorranix.omegatvb2c.domain.model.PaymentMethodType
import com.lorranix.omegatvb2c.domain.usecases.LiqpayUseCase
import com.lorranix.omegatvb2c.domain.usecases.SubscriptionUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** AUTH-11: the payment screen gets a card page and a QR for the order from the billing stand-in, which takes no payment. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentTariffOmegaViewModelTest {
    private val stand = B2CStand(380500000002)
    private val failures = mutableListOf<Throwable>()

    @After
    fun stop() = stand.server.stop()

    private fun viewModel(): PaymentTariffOmegaViewModel {
        stand.appStorage.putString(AppStorage.appInstanceId, "instance")
        stand.appStorage.putString(AppStorage.firebaseAppId, "app")
        return PaymentTariffOmegaViewModel(
            SubscriptionUseCase(stand.subscriptions), LiqpayUseCase(LiqpayRepositoryImpl(stand.liqpay, stand.schedulers)),
            PreferencesHelperImpl(stand.context), stand.resources, DeviceConfigHolder(stand.context),
            stand.availableTariffs, stand.userInfo, GsonUtils(stand.context, stand.appStorage), stand.appStorage, stand.sessions
        ).apply {
            resultPaymentDispatcher = object : ResultPaymentDispatcher {
                override fun onPaymentCanceled(attribute: EventTracker.PaymentAttribute) {}
                override fun onFailure(throwable: Throwable) { failures += throwable }
            }
        }
    }

    @Test
    fun theTariffOrderGetsACardPageAndAQrThatStayUnpaid() {
        val model = viewModel()
        model.loadCheckoutWebView(99, 2, "Basic", null, false)
        val ready = stand.await { model.viewState.value as? PaymentViewState.ReadyViewState }
        val card = model.findOrderId(PaymentMethodType.CARD)!!
        assertEquals(stand.server.baseUrl() + "/pay/page", ready.platonData.first)
        assertTrue(ready.platonData.second.contains("order_id=$card"))
        val qr = model.findOrderId(PaymentMethodType.QRCODE)
        assertEquals(stand.server.baseUrl() + "/pay/page?order_id=$qr", ready.liqpayData!!.first)
        assertFalse(stand.server.state().orders[card]!!.paid)
    }

    @Test
    fun aZeroSumGetsARetryDialogAndCancelReportsAFailure() {
        val model = viewModel()
        model.loadCheckoutWebView(0, 2, "Basic", null, true)
        val error = stand.await { model.viewState.value as? PaymentViewState.ErrorViewState }
        assertEquals(4051, (error.throwable as ServerInternalError).statusCode)
        error.dialogBundle.negativeButton!!.second()
        stand.await { (model.viewState.value as? PaymentViewState.ErrorViewState)?.takeIf { it !== error } }
        model.cancelPayment()
        assertTrue(failures.single() is CanceledException)
    }
}
