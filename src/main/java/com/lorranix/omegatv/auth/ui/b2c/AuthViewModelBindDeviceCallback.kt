/*
 * Binding-result callback: on success it logs the binding and the session promo, then passes the
 * model and session to AuthViewModel.handleFirstEnterFor, while a false result does nothing.
 */
package com.lorranix.omegatv.auth.ui.b2c

import com.lorranix.omegatv.auth.domain.model.TVSession
import timber.log.Timber

private class AuthViewModelBindDeviceCallback(

        private val model: AuthViewModel,
    private val tvSession: TVSession,
    ) : (Boolean) -> Unit {
        override fun invoke(success: Boolean) {
            if (success) {
                model.logWarning("Device was bound to account")
                Timber.d("PROMO AFTER BIND - ${tvSession.promo}")
                AuthViewModel.handleFirstEnterFor(model,tvSession)
            }
        }
    }
