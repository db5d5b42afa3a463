package com.lorranix.ngtv.ui.main

import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.TV
import com.lorranix.ngtv.ui.screen.englishTv
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.ngtv.ui.screen.signedInTvScreen
import com.lorranix.omegatv.auth.ui.AuthOmegaTvActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The stand-in grants a promo of 20 s (seed setting stub.promo=20); when it ends the main screen closes and the sign-in screen comes, offering the gift again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = TV)
class PromoExpiryTest {
    @After
    fun tearDown() {
        dropAppStorage()
        System.clearProperty("stub.promo")
    }

    @Test
    fun whenThePromoEndsTheSignInScreenComes() {
        System.setProperty("stub.promo", "20")
        val server = StubServer.start(8089)
        try {
            val host = englishTv()
            signedInTvScreen(host)
            host.until("the sign-in screen after the promo") { host.top is AuthOmegaTvActivity && "Your gift" in host.screen().toString() }
            assertFalse(host.activities.any { it is PlaybackActivity })
        } finally {
            server.stop()
        }
    }
}
