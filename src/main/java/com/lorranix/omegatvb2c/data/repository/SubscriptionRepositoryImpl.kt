/*
 * Starts tariff payments for a subscriber. Purchase and renew both send the Platon tariff payment
 * request through authenticateSingle and wrap the reply as a card PaymentMethodOmega, adding a
 * form id and a language to its post parameters; the two differ only in the form id. Change
 * instead requests QR data for Liqpay and returns the raw reply. Every request is subscribed on
 * the main scheduler.
 */
package com.lorranix.omegatvb2c.data.repository

import com.lorranix.common.SchedulerProvider
import com.lorranix.omegatvb2c.data.api.response.CheckoutUrlResponseOmega
import com.lorranix.omegatvb2c.data.api.service.ApiB2CService
import com.lorranix.omegatvb2c.domain.model.PaymentMethodOmega
import com.lorranix.omegatvb2c.domain.model.PaymentMethodType
import com.lorranix.omegatvb2c.domain.repositories.AuthRepository
import com.lorranix.omegatvb2c.domain.repositories.BaseRepository
import com.lorranix.omegatvb2c.domain.repositories.SubscriptionRepository
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager
import io.reactivex.Single
import java.util.Locale

class SubscriptionRepositoryImpl(
    b2CSessionManager: B2CSessionManager,
    authRepository: AuthRepository,
    private val apiB2CService: ApiB2CService,
    private val schedulerProvider: SchedulerProvider
) : BaseRepository(b2CSessionManager, authRepository), SubscriptionRepository {

    /**
     * This is the renew path. The service takes tariffName before tariffId, the reverse of this
     * method's parameter order, so the arguments are passed in the service's order.
     */
    private fun paymentOnPlatonOmega2(
        amount: Int,
        firebaseAppId: String,
        appInstanceId: String,
        tariffId: Int,
        tariffName: String?,
        coupon: String?
    ): Single<PaymentMethodOmega> =
        authenticateSingle(
            apiB2CService.paymentOnOmegaPlatonTariff(
                amount,
                firebaseAppId,
                appInstanceId,
                tariffName,
                tariffId,
                coupon
            )
        ).subscribeOn(schedulerProvider.mainScheduler)
            .map {
                PaymentMethodOmega(
                    PaymentMethodType.CARD,
                    it.url,
                    it.hashMapPostParams.apply {
                        // apply edits the reply's own parameter map and returns it, so these
                        // entries replace any values the server sent under the same keys.
                        put("formid", "new_tv")
                        // Takes the default locale's language code in upper case, so en becomes
                        // EN; the no-argument toUpperCase follows the default locale's casing
                        // rules.
                        put("lang", Locale.getDefault().language.toUpperCase())
                    },
                    it.orderId
                )
            }


    /**
     * This is the purchase path, with the same request and mapping as paymentOnPlatonOmega2 except
     * that formid is a single space instead of new_tv.
     */
    private fun paymentOnPlatonOmegaPort2(
        amount: Int,
        firebaseAppId: String,
        appInstanceId: String,
        tariffId: Int,
        tariffName: String?,
        coupon: String?
    ): Single<PaymentMethodOmega> =
        authenticateSingle(
            apiB2CService.paymentOnOmegaPlatonTariff(
                amount,
                firebaseAppId,
                appInstanceId,
                tariffName,
                tariffId,
                coupon
            )
        ).subscribeOn(schedulerProvider.mainScheduler)
            .map {
                PaymentMethodOmega(
                    PaymentMethodType.CARD,
                    it.url,
                    it.hashMapPostParams.apply {
                        put("formid", " ")
                        put("lang", Locale.getDefault().language.toUpperCase())
                    },
                    it.orderId
                )
            }
    /**
     * New purchases use the single-space form id variant.
     */
    override fun purchaseTariff(
        amount: Int,
        firebaseAppId: String,
        appInstanceId: String,
        tariffId: Int,
        tariffName: String?,
        coupon: String?
    ): Single<PaymentMethodOmega> = paymentOnPlatonOmegaPort2(amount, firebaseAppId, appInstanceId, tariffId, tariffName, coupon)

    /**
     * Renewals use the new_tv form id variant.
     */
    override fun renewTariff(
        amount: Int,
        firebaseAppId: String,
        appInstanceId: String,
        tariffId: Int,
        tariffName: String?,
        coupon: String?
    ): Single<PaymentMethodOmega> = paymentOnPlatonOmega2(amount, firebaseAppId, appInstanceId, tariffId, tariffName, coupon)

    /**
     * Unlike purchase and renew, the reply is returned unmapped, with no form id or language
     * added.
     */
    override fun changeTariff(
        amount: Int,
        firebaseAppId: String,
        appInstanceId: String,
        tariffId: Int,
        tariffName: String?,
        coupon: String?
    ): Single<CheckoutUrlResponseOmega> {
        // subscribeOn picks where the request is subscribed, while observeOn moves the downstream
        // callbacks, so subscribers get the result on the I/O scheduler.
        return authenticateSingle(
            apiB2CService.getInfoForQRLiqpay(
                amount,
                firebaseAppId,
                appInstanceId,
                tariffName,
                tariffId,
                coupon
            )
        ).subscribeOn(schedulerProvider.mainScheduler)
            .observeOn(schedulerProvider.ioScheduler)
    }

    companion object {
    }
}
