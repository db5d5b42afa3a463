/*
 * Robolectric test that the link QrAuthEndpointConfig builds from a code is one that
 * matchesDeepLink accepts, with the code as its last path segment; another path and a null Uri are
 * refused.
 */
package com.lorranix.core

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QrAuthEndpointConfigTest {
    private val config = QrAuthEndpointConfig("http", "127.0.0.1:8089", "/app", "/qr", "", "com.lorranix.ngtv", null)

    @Test
    fun qrLinkShownByTheTvIsTakenAsADeepLinkByThePhone() {
        val link = config.buildLink("ABCDEF123")
        assertEquals("http://127.0.0.1:8089/qr/ABCDEF123", link)
        assertTrue(config.matchesDeepLink(Uri.parse(link)))
        assertEquals("ABCDEF123", Uri.parse(link).lastPathSegment)
        assertFalse(config.matchesDeepLink(Uri.parse("http://127.0.0.1:8089/other/ABCDEF123")))
        assertFalse(config.matchesDeepLink(null))
    }
}
