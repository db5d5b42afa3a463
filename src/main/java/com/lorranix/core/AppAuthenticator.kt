/*
 * Carries the outcome of an authentication screen back to the activity that launched it. startAuth
 * opens the screen with a fixed request code. The report and close methods run inside that screen:
 * each sets a result code, plus a Throwable extra for the two error cases, and finishes it. On the
 * calling side, handleResult turns the returned codes into a Result. The two sides agree only
 * through the companion constants, so the codes the report methods set and the cases handleResult
 * checks must be changed together.
 */
package com.lorranix.core

import android.app.Activity
import android.content.Intent

class AppAuthenticator {

    sealed class Result {
        class Failed(val cause: Throwable) : Result()
        class Canceled() : Result()
        class Success() : Result()
    }

    companion object {
        private const val AUTH_REQUEST_CODE = 777
        private const val AUTH_ERROR_CODE = 666

        private const val RESULT_CANCELED = 0
        private const val RESULT_LOGOUT = 7777777
        private const val RESULT_ALT_CODE = 48965
        private const val EXTRA_ERROR = "error"

        /**
         * The result arrives in onActivityResult with AUTH_REQUEST_CODE and should go to
         * handleResult.
         */
        fun startAuth(activity: Activity, authActivityClass: Class<*>) {
            activity.startActivityForResult(Intent(activity, authActivityClass), AUTH_REQUEST_CODE)
        }

        fun reportError(activity: Activity, throwable: Throwable) {
            activity.setResult(AUTH_ERROR_CODE, Intent()
                .putExtra(EXTRA_ERROR, throwable))
            activity.finish()
        }

        fun reportFailure(activity: Activity, throwable: Throwable) {
            activity.setResult(RESULT_LOGOUT, Intent()
                .putExtra(EXTRA_ERROR, throwable))
            activity.finish()
        }

        fun close(activity: Activity) {
            activity.setResult(RESULT_LOGOUT)
            activity.finish()
        }

        fun reportExpired(activity: Activity) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }

        fun reportCancel(activity: Activity) {
            activity.setResult(RESULT_ALT_CODE)
            activity.finish()
        }

        /**
         * Returns null for any other request code, so every onActivityResult call can be passed
         * through here. Codes not listed, such as RESULT_LOGOUT from reportFailure and close, or
         * RESULT_ALT_CODE from reportCancel, fall to the else branch and become Canceled, so the
         * Throwable given to reportFailure is never read back.
         */
        fun handleResult(requestCode: Int, resultCode: Int, intent: Intent?): Result? {
            return if (requestCode == AUTH_REQUEST_CODE) {
                when (resultCode) {
                    Activity.RESULT_OK -> Result.Success()
                    RESULT_CANCELED -> Result.Canceled()
                    // Reads back the Throwable stored by reportError; the cast throws if the
                    // intent or the extra is missing.
                    AUTH_ERROR_CODE -> Result.Failed(intent?.getSerializableExtra(EXTRA_ERROR) as Throwable)
                    else -> Result.Canceled()
                }
            } else null
        }
    }


}
