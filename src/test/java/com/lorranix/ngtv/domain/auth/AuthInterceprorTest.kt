/*
 * Checks that AuthIntercepror, placed ahead of a terminal interceptor, forwards a POST with its
 * method and body intact and sets User-Agent to the session's token string. The terminal
 * interceptor records the request it receives and answers 200 with an empty body itself, so the
 * call never leaves the OkHttp chain.
 */
package com.lorranix.ngtv.domain.auth

import com.lorranix.core.ContentHolder
import com.lorranix.core.session.ContentAccessToken
import com.lorranix.core.session.ContentAccessTokenProvider
import com.lorranix.core.session.Session
import com.lorranix.core.session.SessionType
import com.lorranix.core.SourceType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test

class AuthInterceprorTest {

    @Test
    fun aRequestGoesOnWithItsMethodAndBodyAndTheSessionsTokenAsUserAgent() {
        val token = ContentAccessToken("tk")
        val session = Session(ContentHolder(SourceType.DEFAULT, "", "", "", "", "", null), "user", "uniq", null, null,
            object : ContentAccessTokenProvider { override fun get() = token }, SessionType.FULL, 0, 0)
        var sent: Request? = null
        // OkHttp runs application interceptors in the order they were added, so the recorder sees
        // the request only after AuthIntercepror has rebuilt it.
        val client = OkHttpClient.Builder().addInterceptor(AuthIntercepror(session)).addInterceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK").body("".toResponseBody()).build()
        }.build()
        client.newCall(Request.Builder().url("http://localhost/stats").post("a=1".toRequestBody()).build()).execute().close()
        // The body "a=1" is three bytes, hence 3L. Comparing one list reports all three values
        // together when any of them differs.
        assertEquals(listOf("POST", token.toString(), 3L), listOf(sent!!.method, sent!!.header("User-Agent"), sent!!.body!!.contentLength()))
    }
}
