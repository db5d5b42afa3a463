/*
 * Retry action: invoking it calls retryAuthorization on the held model.
 */
package com.lorranix.omegatv.auth.ui.b2c

internal class AuthViewModelCheckTokenRetryAction(
    private val model: AuthViewModel,
) : () -> Unit {
    override fun invoke() {
        model.retryAuthorization()
    }
}
