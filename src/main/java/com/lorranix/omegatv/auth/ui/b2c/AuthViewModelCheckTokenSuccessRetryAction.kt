/*
 * Invoking this action only calls retryAuthorization on the held model.
 */
package com.lorranix.omegatv.auth.ui.b2c

private class AuthViewModelCheckTokenSuccessRetryAction(

    private val model: AuthViewModel,
) : () -> Unit {
    override fun invoke() {
        model.retryAuthorization()
    }
}
