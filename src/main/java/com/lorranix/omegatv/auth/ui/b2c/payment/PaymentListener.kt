/*
 * Callbacks from the tariff fragment. PaymentActivity finishes on onFinish and shows the policy
 * page on onPolicyRequested.
 */
package com.lorranix.omegatv.auth.ui.b2c.payment

interface PaymentListener {
    fun onPolicyRequested()
	fun onFinish()
}
