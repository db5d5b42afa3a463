/*
 * Feeds server error answers through a real AuthErrorConverter and checks the message or code it
 * picks. Each answer is parsed from JSON into ApiAnswer and wrapped in ServerException. The
 * converter runs on the Robolectric application context with a real token manager and database, so
 * the expected texts are read from the same app resources it uses.
 */
package com.lorranix.omegatv.auth.ui

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.lorranix.common.android.ConnectionChecker
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.persistence.PreferenceStoreImpl
import com.lorranix.common.persistence.PreferenceStoreStrategy
import com.lorranix.omegatv.auth.data.api.response.ApiAnswer
import com.lorranix.omegatv.auth.di.AuthDatabase
import com.lorranix.omegatv.auth.domain.exception.ServerException
import com.lorranix.omegatv.auth.domain.internal.AccessToken
import com.lorranix.omegatv.auth.domain.internal.AccessTokenManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.SocketTimeoutException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthErrorConverterTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val converter = AuthErrorConverter(
        ConnectionChecker(context),
        AccessTokenManager(
            PreferenceStoreStrategy(PreferenceStoreImpl(context, "t"), AccessToken.Serializer(), "token"),
            AuthDatabase.getDatabase(context)
        ),
        ResourceProvider(context)
    )

    /**
     * Gson leaves any field that is absent from the JSON at its default, so the cases below differ
     * only in error and trashed.type.
     */
    private fun serverError(json: String) =
        converter.convertError(ServerException(Gson().fromJson(json, ApiAnswer::class.java)))

    @Test
    fun deviceAuthErrorCodesMapToBlockedRegionOrServerMessage() {
        val blocked = context.getString(R.string.error_access_blocked)
        val region = context.getString(R.string.error_region_limited)
        // Codes 1 with trashed type paused, 3 and 17 all give the access-blocked string, whatever
        // error_msg holds.
        assertEquals(blocked, serverError("""{"error":1,"error_msg":"x","trashed":{"type":"paused"}}""").errorMsg)
        assertEquals(blocked, serverError("""{"error":3,"error_msg":"x"}""").errorMsg)
        assertEquals(blocked, serverError("""{"error":17,"error_msg":"x"}""").errorMsg)
        // Code 1 with type limited_by_region gives the region string instead, so for code 1 the
        // trashed type picks the message.
        assertEquals(region, serverError("""{"error":1,"error_msg":"x","trashed":{"type":"limited_by_region"}}""").errorMsg)
        // Any other trashed type on code 1 keeps the server's own code and error_msg unchanged.
        val other = serverError("""{"error":1,"error_msg":"Device not found","trashed":{"type":"no_promo"}}""")
        assertEquals(1, other.errorCode)
        assertEquals("Device not found", other.errorMsg)
        // A socket timeout is not a server answer; it maps to the timeout code rather than to a
        // message.
        assertEquals(AuthErrorConst.timeoutErrorCode, converter.convertError(SocketTimeoutException()).errorCode)
    }
}
