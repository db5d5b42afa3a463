/*
 * Forwards identical payment and tariff arguments to the subscription repository, choosing the
 * call by method: subscribe uses changeTariff, renewSubscription uses renewTariff and
 * changeSubscription uses purchaseTariff. tariffName and coupon may be null and are passed on as
 * given.
 */
package com.lorranix.omegatvb2c.domain.usecases

import com.lorranix.omegatvb2c.domain.repositories.SubscriptionRepository

class SubscriptionUseCase(private val subscriptionRepository: SubscriptionRepository) {

    fun subscribe(amount: Int, firebaseAppId: String, appInstanceId: String, tariffId: Int, tariffName: String?, coupon: String?)
        = subscriptionRepository.changeTariff(amount, firebaseAppId, appInstanceId, tariffId, tariffName, coupon)

    fun renewSubscription(amount: Int, firebaseAppId: String, appInstanceId: String, tariffId: Int, tariffName: String?, coupon: String?)
        = subscriptionRepository.renewTariff(amount, firebaseAppId, appInstanceId, tariffId, tariffName, coupon)


    fun changeSubscription(amount: Int, firebaseAppId: String, appInstanceId: String, tariffId: Int, tariffName: String?, coupon: String?)
        = subscriptionRepository.purchaseTariff(amount, firebaseAppId, appInstanceId, tariffId, tariffName, coupon)

    companion object
}
