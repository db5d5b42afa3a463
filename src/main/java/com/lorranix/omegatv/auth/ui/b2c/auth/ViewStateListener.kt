/*
 * Adapts a callback into a function type for view states. invoke and onViewState both pass each
 * state to debounceFirstState unchanged.
 */
package com.lorranix.omegatv.auth.ui.b2c.auth

import com.lorranix.omegatv.auth.ui.b2c.AuthViewModel

class ViewStateListener(private val debounceFirstState: (AuthViewModel.ViewState) -> Unit) :
    (AuthViewModel.ViewState) -> Unit {
    fun onViewState(state: AuthViewModel.ViewState) {
        debounceFirstState.invoke(state)
    }

    override fun invoke(state: AuthViewModel.ViewState) {
        onViewState(state)
    }
}
