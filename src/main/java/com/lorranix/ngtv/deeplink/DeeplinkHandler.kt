/*
 * Turns an incoming Intent into one deep-link outcome and publishes it through the LiveData
 * returned by getResults. handleIntent asks Firebase Dynamic Links to resolve the intent. On
 * success it emits NeedUpdateApp if the link requires a newer app; otherwise it passes the
 * resolved link, or the intent's own data Uri, to dispatchUri. On failure it passes the intent's
 * data Uri. dispatchUri checks the Uri against QrAuthEndpointConfig and emits Success or Error.
 */
package com.lorranix.ngtv.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.QrAuthEndpointConfig
import com.lorranix.omegatv.auth.ui.base.SingleLiveEvent
import javax.inject.Singleton

@Singleton
class DeeplinkHandler(private val qrAuthEndpointConfig: QrAuthEndpointConfig, private val appStorage: AppStorage) {
    /**
     * Every outcome is assigned through its value setter, and the Firebase task listeners below do
     * those assignments.
     */
    private val liveEvent = SingleLiveEvent<Result>()

    sealed class Result {
        class Success(val uri: Uri) : Result()
        class Error(private val error: Throwable? = null, private val errorMsg: String? = null, private val errorMsgRes: Int? = null) : Result() {
            /**
             * The first non-null source wins: resource id, then explicit text, then the
             * throwable's message, then the throwable's simple class name. For example,
             * Error(error = IllegalStateException()) with no message resolves to
             * "IllegalStateException".
             */
            fun resolveMessage(context: Context) = errorMsgRes?.let { context.getString(it) }
                ?: errorMsg
                ?: error?.let { it.message ?: it::class.java.simpleName }
                ?: "UnknownError(\"DeepLinkHandler\")"
        }

        class NeedUpdateApp(val updateIntent: Intent) : Result()
    }

    fun getResults(): LiveData<Result> = liveEvent

    fun handleIntent(intent: Intent?, context: Context) {
        // A null intent is replaced by an empty Intent so the lookup still runs; the success
        // callback then falls back to intent?.data, which stays null.
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent ?: Intent())
            .addOnSuccessListener { pendingDynamicLinkData ->
                val needUpdateIntent = pendingDynamicLinkData?.getUpdateAppIntent(context)
                // The update check comes first, so no Success or Error is emitted when an update
                // intent exists.
                if (needUpdateIntent != null) {
                    liveEvent.value = Result.NeedUpdateApp(needUpdateIntent)
                } else {
                    dispatchUri(pendingDynamicLinkData?.link ?: intent?.data)
                }
            }
            .addOnFailureListener {
                // When Firebase fails, the raw intent data is still dispatched.
                dispatchUri(intent?.data)
            }
    }

    private fun dispatchUri(uri: Uri?) {
        // A null Uri emits nothing, so observers receive no result at all.
        uri?.let {
            if (qrAuthEndpointConfig.matchesDeepLink(uri)) {
                // The authByGr flag is written before Success is posted.
                appStorage.putBoolean(AppStorage.authByGr, true)
                liveEvent.value = Result.Success(uri)
            } else {
                liveEvent.value = Result.Error(errorMsg = "oops something went wrong we don't know what does it mean")
            }
        }
    }
}
