/*
 * Declares three tariff payment calls that share one parameter list: amount, Firebase app id, app
 * instance id, tariff id, an optional name and an optional coupon. Purchase and renewal emit a
 * PaymentMethodOmega, while changeTariff emits a CheckoutUrlResponseOmega, so its callers handle a
 * different result type.
 */
package com.lorranix.omegatvb2c.domain.repositories

import com.lorranix.omegatvb2c.data.api.response.CheckoutUrlResponseOmega
import com.lorranix.omegatvb2c.domain.model.PaymentMethodOmega
import io.reactivex.Single

interface SubscriptionRepository {

    fun purchaseTariff(
        amount: Int,
        firebaseAppId: String,
        appInstanceId: String,
        tariffId: Int,
        tariffName: String?,
        coupon: String?
    ): Single<PaymentMethodOmega>

    fun renewTariff(
        amount: Int,
        firebaseAppId: String,
        appInstanceId: String,
        tariffId: Int,
        tariffName: String?,
        coupon: String?
    ): Single<PaymentMethodOmega>

    fun changeTariff(
        amount: Int,
        firebaseAppId: String,
        appInstanceId: String,
        tariffId: Int,
        tariffName: String?,
        coupon: String?
    ): Single<CheckoutUrlResponseOmega>

}
