/*
 * Suspends on the fragment's selectPhoneAfterDelay and returns when that call completes.
 */
package com.lorranix.omegatv.auth.ui.b2c.auth

suspend fun AuthB2CFragment.runPhoneSelection() {
    selectPhoneAfterDelay()
}
