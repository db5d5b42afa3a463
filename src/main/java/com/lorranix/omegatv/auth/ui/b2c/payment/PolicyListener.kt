/*
 * PaymentActivity implements this by popping the policy page off the back stack.
 */
package com.lorranix.omegatv.auth.ui.b2c.payment

interface PolicyListener {
    fun onPolicyClosed()
}
