/*
 * URL callback with an empty body, so any url passed in is discarded.
 */
package com.lorranix.omegatv.auth.ui.b2c

private object AuthViewModelIgnoreUrl : (String) -> Unit {
    override fun invoke(url: String) {
        //NO OP
    }
}
