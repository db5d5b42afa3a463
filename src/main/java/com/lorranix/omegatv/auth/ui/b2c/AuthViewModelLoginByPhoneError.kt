/*
 * Error callback that forwards each throwable, with the held view model, to
 * AuthViewModel.handleAuthErrorFor.
 */
package com.lorranix.omegatv.auth.ui.b2c

internal class AuthViewModelLoginByPhoneError(private val authViewModel: AuthViewModel) :
    (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        AuthViewModel.handleAuthErrorFor(authViewModel,error)
    }
}
