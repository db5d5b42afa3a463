/*
 * Sets only the User-Agent header from the provider, replacing any existing value, and sends the
 * request on with its method and body unchanged. Unlike AuthInterceptor, it adds no token.
 */
package com.lorranix.omegatv.auth.data.api.interceptors

import com.lorranix.omegatv.auth.misc.UserAgentProvider
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(
    private val userAgentProvider: UserAgentProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()

        return chain.proceed(originRequest.newBuilder().apply {
            header("User-Agent", userAgentProvider.getUserAgent())
            method(originRequest.method, originRequest.body)
        }.build())
    }
}
