/*
 * Dialog action: invoking it calls cancelDialog on the held model.
 */
package com.lorranix.omegatv.auth.ui.b2c

internal class AuthViewModelCheckTokenCancelAction(

    private val model: AuthViewModel,
) : () -> Unit {
    override fun invoke() {
        model.cancelDialog()
    }

}
