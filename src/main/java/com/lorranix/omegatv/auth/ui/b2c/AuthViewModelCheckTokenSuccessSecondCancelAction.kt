/*
 * Cancel action whose invocation only calls the model's cancelDialog.
 */
package com.lorranix.omegatv.auth.ui.b2c

private class AuthViewModelCheckTokenSuccessSecondCancelAction(

    private val model: AuthViewModel,
) : () -> Unit {
    override fun invoke() {
        model.cancelDialog()
    }
}
