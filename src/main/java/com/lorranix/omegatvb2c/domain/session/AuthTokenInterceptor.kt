/*
 * OkHttp interceptor that attaches token data to outgoing requests whenever B2CSessionManager
 * holds a session. POST bodies are read back as text and get a token form field appended. GET URLs
 * get a fixed token query parameter. Requests with any other method pass through unchanged.
 */
package com.lorranix.omegatvb2c.domain.session

import android.content.Context
import android.net.TrafficStats
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer

@Singleton
class AuthTokenInterceptor(
    private val sessionManager: B2CSessionManager,
    private val context: Context
) : Interceptor {

    companion object {
        private const val HEADER_TOKEN_NAME = "token"
    }

    private fun bodyToString(request: RequestBody?): String {
        return if (request == null) {
            ""
        } else {
            val buffer = Buffer()
            // writeTo copies the entire body into memory before it is read as UTF-8 text.
            request.writeTo(buffer)
            buffer.readUtf8()
        }
    }

    private fun addTokenToBody(body: RequestBody?, session: B2CSession): RequestBody {
        val bodyString = bodyToString(body)
        // If there is no body or no declared content type, the rebuilt body defaults to
        // form-urlencoded.
        val mediaType =
            body?.contentType() ?: "application/x-www-form-urlencoded".toMediaTypeOrNull()
        // Example: body a=1 becomes a=1&token=<accessToken>, and an empty body becomes just
        // token=<accessToken>.
        val separator = if (bodyString.isNotBlank()) "&" else ""
        return (bodyString + separator + "${HEADER_TOKEN_NAME}=${session.accessToken}").toRequestBody(
            mediaType
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Tags this thread's socket traffic with the thread id, truncated to Int, for Android
        // traffic accounting.
        TrafficStats.setThreadStatsTag(Thread.currentThread().id.toInt())
        // Without a session, the request is sent exactly as built, with no token added.
        val session = sessionManager.session ?: return chain.proceed(chain.request())
        var request = chain.request()
        when (request.method) {
            "GET" -> {
                // GET requests receive the literal value app under the token parameter, not the
                // session's access token.
                request = request.newBuilder()
                    .url(
                        request.url.newBuilder()
                            .addQueryParameter("token", "app")
                            .build()
                    )
                    .build()

            }
            "POST" -> {

                request = request.newBuilder()
                    .post(addTokenToBody(request.body, session)).build()

            }
        }
        return chain.proceed(request)
    }
}
