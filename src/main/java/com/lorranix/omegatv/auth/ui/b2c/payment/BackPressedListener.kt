/*
 * PaymentActivity calls this on the tariff fragment's listener whenever back is pressed.
 */
package com.lorranix.omegatv.auth.ui.b2c.payment

interface BackPressedListener {
    fun onBackRequested()
}
