package com.lorranix.ngtv.ui.whatnew

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.lorranix.common.ui.AppStorage
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.R
import com.lorranix.ngtv.TV
import com.lorranix.ngtv.ui.activity.GuideActivity
import com.lorranix.ngtv.ui.main.PlaybackActivity
import com.lorranix.ngtv.ui.screen.englishTv
import com.lorranix.omegatv.auth.ui.AuthOmegaTvActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WhatNewReleasePopupViewTest {
    private val activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    // AppStorage keeps its first context for good; drop it so later tests get their own.
    @After
    fun dropStorage() = AppStorage::class.java.getDeclaredField("instance").run { isAccessible = true; set(null, null) }

    /**
     * By the remote on a TV whose promo lasts 60 s: What's new shows on the main screen;
     * its keys reach its buttons, LEFT / RIGHT moving between them, the focused one told apart and keeping the focus as Next
     * turns the pages, no unmarked tab past Close; BACK closes it
     * as seen for this version (it came back at each return to the main screen); the Kinozal catalog is opened from the channel
     * menu's header; the promo ends, and signed in again the main screen restores the catalog, What's new not shown again.
     */
    @Test
    @Config(application = HostApp::class, qualifiers = TV)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun popupTakesTheKeysAndClosesForThisVersion() {
        System.setProperty("stub.promo", "60")
        val server = StubServer.start(8089)
        try {
            val host = englishTv()
            val front = { host.texts(host.front()).map { it.removePrefix("> ") } }
            host.until("What's new") {
                val shown = "Version 4.2.1.1" in front()
                if (!shown && host.windows().size > 1) host.key("DPAD_CENTER") // the first-run offer, the age rating, Yes to skipping the guide
                else if (!shown && host.top is GuideActivity) host.key("BACK")
                shown
            }
            val next = host.front().findViewById<View>(R.id.X)
            val close = host.front().findViewById<View>(R.id.a0)
            host.until("Close focused") { close.isFocused }
            val colour = { v: View -> Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }.getPixel(2, v.height / 2) }
            assertNotEquals(colour(next), colour(close))
            host.key("DPAD_LEFT").key("DPAD_CENTER") // Next turns the page and keeps the focus
            assertTrue(front().toString(), next.isFocused && "Interface language" in front())
            assertNotEquals(colour(next), colour(close))
            host.key("DPAD_CENTER") // Next turns to the last page, the focus stays on a button (Next is off there)
            assertTrue(host.texts(host.front()).toString(), "Films" in front() && listOf("> Back", "> Close").any { it in host.texts(host.front()) })
            host.key("DPAD_RIGHT").key("DPAD_RIGHT") // to Close, and no further (no unmarked tab)
            assertTrue(close.isFocused)
            host.key("BACK")
            assertFalse(WhatNewReleasePopupView.isShowing())
            assertEquals(4210001, AppStorage.getInstance(host.app).getInt(AppStorage.lastAppVersion))
            host.key("GUIDE").key("DPAD_LEFT")
            repeat(4) { if ("> Kinozal" !in host.screen().map { it.trim() }) host.key("DPAD_UP") }
            host.key("DPAD_CENTER").until("the catalog") { "Back to TV" in front() }
            host.until("the sign-in after the promo") { host.top is AuthOmegaTvActivity && "Continue" in front() }
            host.key("DPAD_CENTER").until("the restored catalog") { host.top is PlaybackActivity && "Back to TV" in front() }
            assertFalse(host.screen().toString(), host.screen().any { "Version 4.2.1.1" in it })
        } finally {
            server.stop()
            System.clearProperty("stub.promo")
        }
    }

    @Test
    fun pagesAreFilteredByModeAndKinozal() {
        val b2b = NewFeature.loadFeatures(activity, isLandscape = false, b2c = false, showKinozal = false)
        assertEquals(listOf(false), b2b.map { it.onlyB2C })
        val b2c = NewFeature.loadFeatures(activity, isLandscape = false, b2c = true, showKinozal = true)
        assertEquals(3, b2c.size)
        assertTrue(NewFeature.hasNewFeatures(activity, b2c = false, showKinozal = false))
    }
}
