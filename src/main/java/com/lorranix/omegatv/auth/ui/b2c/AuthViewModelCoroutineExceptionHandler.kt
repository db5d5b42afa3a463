/*
 * Coroutine context element registered under the CoroutineExceptionHandler key it is given, and
 * each exception it handles is only logged through AuthViewModel.logErrorFor with its localized
 * message.
 */
package com.lorranix.omegatv.auth.ui.b2c

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class AuthViewModelCoroutineExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: AuthViewModel,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) =
        AuthViewModel.logErrorFor(model, "Exception handled: ${exception.localizedMessage}")
}
