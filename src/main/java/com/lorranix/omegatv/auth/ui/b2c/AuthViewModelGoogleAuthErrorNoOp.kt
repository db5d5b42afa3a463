/*
 * Google-auth error callback with an empty body, so invoking it has no effect.
 */
package com.lorranix.omegatv.auth.ui.b2c

internal object AuthViewModelGoogleAuthErrorNoOp : () -> Unit {
    override fun invoke() {
        //NO_OP
    }

}
