/*
 * Suspends until the model's authenticator finishes its awaited request.
 */
package com.lorranix.omegatv.auth.ui.b2c

private suspend fun AuthViewModel.checkLicense(){
    authenticator.awaitRequest()
}
