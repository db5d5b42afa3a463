/*
 * Adds device and auth headers to every request that passes through this OkHttp interceptor. The
 * request is copied, six headers are set from the token manager, user-agent provider, stored age
 * rating and OS SDK level, and the original method and body are kept. header() replaces any
 * earlier value under the same name.
 */
package com.lorranix.omegatv.auth.data.api.interceptors

import android.content.Context
import android.os.Build
import com.lorranix.common.ui.AppStorage
import com.lorranix.common.ui.CheckSign
import com.lorranix.omegatv.auth.domain.internal.AccessTokenManager
import com.lorranix.omegatv.auth.misc.UserAgentProvider
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val context: Context,
    private val userAgentProvider: UserAgentProvider,
    private val accessTokenManager: AccessTokenManager,
    private val appStorage: AppStorage
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()

        return chain.proceed(originRequest.newBuilder().apply {
            // With an active token this is the user agent, then "|", the publicKey, " tk/" and the
            // token (agent "UA", key "pk", token "abc" gives "UA|pk tk/abc"). With no active token
            // it is empty.
            header("User-Agent", buildTokenHeader())
            header("PKG", resolvePackageName())
            header("UNIQ-O", userAgentProvider.getUniqDevice())
            header("AGE", appStorage.getInt(AppStorage.ageRating).toString())
            header("VERSION", userAgentProvider.getVersionCode().toString())
            header("SDK", Build.VERSION.SDK_INT.toString())

            method(originRequest.method, originRequest.body)
        }.build())
    }

    private fun buildTokenHeader(): String {
        // If an active token is reported but currentToken reads null, only the bare user agent is
        // returned.
        if (accessTokenManager.hasActiveAccessToken()) {
            val currentToken = accessTokenManager.currentToken
            val builder = StringBuilder(userAgentProvider.getUserAgent())

            currentToken?.let {
                builder.append("|")
                builder.append(it.publicKey)
                builder.append(" tk/")
                builder.append(it.token)
            }

            return builder.toString()
        }

        return ""
    }

    private fun resolvePackageName(): String {
        // The signature check runs only for this one package name. When verifySignature returns
        // true, ".self" is appended; otherwise the plain package name is sent.
        if(context.packageName == "tv.mystery.android"){
            val checkSign = CheckSign()
            val sha = checkSign.verifySignature(context, "SHA", context.packageName)
            return if (sha) {
                "${context.packageName}.self"
            } else {
                context.packageName
            }
        } else {
            return context.packageName
        }
    }
}
