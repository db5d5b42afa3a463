package com.lorranix.ngtv.ui.migration

import androidx.test.core.app.ApplicationProvider
import com.lorranix.ngtv.Host
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.TV
import com.lorranix.ngtv.data.preference.SharedPrefManager
import com.lorranix.ngtv.ui.activity.GuideActivity
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** A TV upgraded from version 130000 gets, at its start (AuthActivity.migrate), the default parental PIN, the first-run guide again and the current version stored. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = TV)
class MigrationManagerTest {

    @After
    fun tearDown() = dropAppStorage()

    @Test
    fun anUpgradeFromVersion130000ShowsTheGuideAgain() {
        // What version 130000 left on the device: its guide seen, no PIN chosen.
        val prefs = SharedPrefManager(ApplicationProvider.getApplicationContext())
        prefs.setAppVersion(130000)
        prefs.setGuideEnabled(false)
        val server = StubServer.start(8089)
        try {
            val host = Host().start()
            host.until("the guide") { (host.top is GuideActivity).also { if (!it && host.windows().size > 1) host.key("DPAD_CENTER") } }
            assertFalse(prefs.password.isNullOrBlank())
            assertEquals(4210001, prefs.appVersion)
        } finally {
            server.stop()
        }
    }
}
