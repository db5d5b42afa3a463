/*
 * Invoking this action only calls cancelDialog on the held model.
 */
package com.lorranix.omegatv.auth.ui.b2c

private class AuthViewModelCheckTokenSuccessCancelAction(

    private val model: AuthViewModel,
) : () -> Unit {
    override fun invoke() {
        model.cancelDialog()
    }
}
