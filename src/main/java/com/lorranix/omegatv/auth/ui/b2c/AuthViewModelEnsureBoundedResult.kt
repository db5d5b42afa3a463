/*
 * Wraps a Boolean callback and forwards each bound result to it unchanged.
 */
package com.lorranix.omegatv.auth.ui.b2c

private class AuthViewModelEnsureBoundedResult(private val func: (Boolean) -> Unit) :
        (Boolean) -> Unit {
    override fun invoke(bound: Boolean) = func(bound)
}
