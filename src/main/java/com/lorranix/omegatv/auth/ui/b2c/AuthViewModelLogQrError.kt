/*
 * Error callback that only writes the throwable to Timber's debug log.
 */
package com.lorranix.omegatv.auth.ui.b2c

import timber.log.Timber

internal object AuthViewModelLogQrError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
       Timber.d(error)
    }
}
