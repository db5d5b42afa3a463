/*
 * Bridges an activity-based sign-in to RxJava. authenticate launches the auth activity and returns
 * a new CompletableSubject. handleAuthResult later completes or fails that subject according to
 * the parsed activity result. The subject field is shared state, so a result only reaches the
 * Completable from the most recent authenticate call.
 */
package com.lorranix.ngtv.ui.auth

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModel
import com.lorranix.core.AppAuthenticator
import com.lorranix.ngtv.contracts.AuthContract
import com.lorranix.omegatv.auth.ui.AuthOmegaTvActivity
import io.reactivex.Completable
import io.reactivex.subjects.CompletableSubject

class AuthViewModel : ViewModel(), AuthContract.Authenticator {
    private var completionSubject = CompletableSubject.create()

    override fun authenticate(activity: Activity): Completable {
        AppAuthenticator.startAuth(
            activity = activity,
            authActivityClass = AuthOmegaTvActivity::class.java
        )
        // Each call stores a new subject, replacing the one handleAuthResult will signal.
        return CompletableSubject.create().also { completionSubject = it }
    }

    override fun handleAuthResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val result = AppAuthenticator.handleResult(requestCode, resultCode, data)
        // Results that are neither Success nor Failed leave the subject pending.
        when (result) {
            is AppAuthenticator.Result.Success -> completionSubject.onComplete()
            is AppAuthenticator.Result.Failed -> completionSubject.onError(result.cause)
            else -> {}
        }
    }

    override fun detach(activity: Activity) {
    }
}
