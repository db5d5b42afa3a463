/*
 * Payment outcomes that PaymentActivity handles by tracking a cancel and finishing with
 * RESULT_CANCELED.
 */
package com.lorranix.omegatv.auth.ui.b2c.payment

import com.lorranix.omegatv.auth.ui.analytics.EventTracker

interface ResultPaymentDispatcher {
    fun onPaymentCanceled(attribute: EventTracker.PaymentAttribute)
	fun onFailure(throwable: Throwable)
}
