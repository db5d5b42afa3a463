/*
 * Adds identifying headers to every request passing through OkHttp: the content access token, a
 * package identifier, a device id, the stored age rating, the app version code and the Android SDK
 * level. The method and body of the original request are copied unchanged. The token is read from
 * SessionManager on each request, so a refreshed session takes effect without rebuilding the
 * client.
 */
package com.lorranix.ngtv.data.network.interceptors

import android.content.Context
import android.os.Build
import com.lorranix.common.ui.AppStorage
import com.lorranix.common.ui.CheckSign
import com.lorranix.core.SessionManager
import com.lorranix.omegatv.auth.misc.UserAgentProvider
import okhttp3.Interceptor
import okhttp3.Response

class AuthContentInterceptor(
    private val sessionManager: SessionManager,
    private val appStorage: AppStorage,
    private val userAgentProvider: UserAgentProvider,
    private val context: Context
) : Interceptor {

    /**
     * Falls back to an empty string when no valid session exists, so the header is still sent but
     * carries no token.
     */
    private fun getAccessToken(): String {
        return if (sessionManager.hasValidSession() && sessionManager.session != null) {
            sessionManager.session!!.getContentAccessToken().token
        } else ""
    }

    private fun getPackageIdentifier(): String {
        // For this package, a passing signature check adds the ".self" suffix
        val packageName = if (context.packageName == "tv.example.android") {
            // This signature check runs on every intercepted request for that package, since the
            // result is not stored.
            val signature = CheckSign()
            if (signature.verifySignature(context, "SHA", context.packageName)) {
                "${context.packageName}.self"
            } else {
                context.packageName
            }
        } else {
            context.packageName
        }

        return packageName
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // header() replaces any earlier value for the same name, so an existing User-Agent is
        // overwritten by the access token.
        val request = original.newBuilder()
            .header("User-Agent", getAccessToken())
            .header("PKG", getPackageIdentifier())
            .header("UNIQ-O", userAgentProvider.getUniqDevice())
            .header("AGE", appStorage.getInt(AppStorage.ageRating).toString())
            .header("VERSION", userAgentProvider.getVersionCode().toString())
            .header("SDK", Build.VERSION.SDK_INT.toString())
            .method(original.method, original.body)
            .build()

        // Hands the rewritten request to the rest of the chain and returns that response
        // unchanged.
        return chain.proceed(request)
    }
}
