/*
 * Retry action whose invocation only calls the model's retryAuthorization.
 */
package com.lorranix.omegatv.auth.ui.b2c

private class AuthViewModelCheckTokenSuccessSecondRetryAction(

    private val model: AuthViewModel,
) : () -> Unit {
    override fun invoke() {
        model.retryAuthorization()
    }
}
