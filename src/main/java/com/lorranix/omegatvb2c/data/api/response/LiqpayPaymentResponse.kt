/*
 * Extension functions turn subscription responses into lists of domain Subscription objects.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.lorranix.omegatvb2c.domain.model.Subscription

fun SubscriptionResponse.toSubscription(): Subscription {
    return Subscription(orderId, sum, day, status)
}

fun StatusSubscriptionResponse.toSubscriptions(): List<Subscription> {
    // With no existing subscription the result is empty. Otherwise it always holds two entries,
    // built from liqpaySubscription and platonSubscription in that order.
    return if (!isExistSubscription) {
        emptyList()
    } else {
        listOf(liqpaySubscription, platonSubscription).map { it.toSubscription() }
    }
}

fun SubscriptionListResponse.toSubscriptions(): List<Subscription> {
    return this.subscribes.map { Subscription(it.orderId, it.sum, it.day, it.status) }
}
