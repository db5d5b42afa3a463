package com.lorranix.ngtv.ui.homemenu.settings

import com.lorranix.common.ui.AppStorage
import com.lorranix.common.utils.SystemGapTime
import com.lorranix.ngtv.Host
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.R
import com.lorranix.ngtv.TV
import com.lorranix.ngtv.ui.main.PlaybackActivity
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.ngtv.ui.screen.signedInTvScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The settings page of the operator (B2B) build from the README start by the remote: RIGHT opens the home
 * menu (Parental control, Settings, About), DOWN and CENTER open Settings, RIGHT reaches the Ukrainian button, and DOWN
 * goes on through the switches (current programme, simple mode, clock correction, adult channels), Reset, Speed test, Log out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = TV)
class SettingsPageTest {
    private val server = StubServer.start(8089)

    @After
    fun tearDown() { server.stop(); SystemGapTime.setGapTime(0); dropAppStorage() }

    /** The page open with the focus on the Ukrainian button; [downs] more DOWN presses go down the page. */
    private fun settingsPage(downs: Int = 0): Host {
        val host = Host(b2b = true)
        signedInTvScreen(host.start())
        host.keys("DPAD_RIGHT", "DPAD_DOWN", "DPAD_CENTER", "DPAD_RIGHT")
        assertTrue(host.screen().toString(), "> Українська" in host.screen().map { it.trim() })
        repeat(downs) { host.key("DPAD_DOWN") }
        return host
    }

    private fun Host.shows(text: String) = screen().any { it.trimStart('>', ' ') == text }
    private val Host.storage get() = AppStorage.getInstance(app)

    /** The Ukrainian button relabels the page and the menu and is stored; the English one turns them back and is the one marked. */
    @Test
    fun languageButtonsSwitchTheInterfaceBetweenUkrainianAndEnglish() {
        val host = settingsPage()
        host.key("DPAD_CENTER")
        assertEquals("uk", host.storage.getString(AppStorage.appLanguage))
        assertTrue(host.shows("Налаштування") && host.shows("Мова інтерфейсу") && host.shows("Скинути налаштування"))
        host.keys("DPAD_RIGHT", "DPAD_CENTER")
        assertEquals("en", host.storage.getString(AppStorage.appLanguage))
        assertTrue(host.shows("Settings") && host.shows("Interface language") && host.shows("Reset settings"))
        host.key("DPAD_DOWN") // off the buttons: the language in use (English) has the app's accent, the other not
        val colour = { id: Int -> host.top.findViewById<LanguageButton>(id).binding.textView.currentTextColor }
        val accent = host.app.getColor(R.color.e)
        assertTrue(colour(R.id.b3) == accent && colour(R.id.a3) != accent)
    }

    /** CENTER on Simple mode turns the slow remote on (key presses wait for their release); Reset turns it and the current programme off. */
    @Test
    fun simpleModeSwitchesOnAndResetTurnsTheSwitchesOff() {
        val host = settingsPage(2)
        host.key("DPAD_CENTER")
        assertTrue(host.storage.getBoolean(AppStorage.grandmaMode))
        host.keys("DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN")
        assertTrue(host.screen().toString(), "> Reset settings" in host.screen().map { it.trim() })
        host.key("DPAD_CENTER")
        assertFalse(host.storage.getBoolean(AppStorage.grandmaMode))
        assertEquals(false, android.preference.PreferenceManager.getDefaultSharedPreferences(host.app).getBoolean("show_current_program_enabled", true))
    }

    /** The clock correction, on from the first start, is turned off after its question (the server offset cleared) and on again, which signs in again and opens a new main screen. */
    @Test
    fun clockCorrectionAsksThenClearsTheOffsetOrSignsInAgain() {
        val host = settingsPage(3)
        SystemGapTime.setGapTime(3_600_000)
        host.key("DPAD_CENTER")
        assertTrue(host.shows("Use the device clock again?"))
        host.key("DPAD_CENTER")
        assertFalse(host.storage.getBoolean(AppStorage.correctServerTime))
        assertFalse(SystemGapTime.hasGapTime())
        host.key("DPAD_CENTER")
        assertTrue(host.shows("Set the clock by the server time?"))
        val main = host.top
        host.key("DPAD_CENTER")
        assertTrue(host.storage.getBoolean(AppStorage.correctServerTime))
        host.until("the main screen again after the sign-in") { host.top is PlaybackActivity && host.top !== main }
    }

    /** Speed test measures the stand-in's stream and shows the speed band, this machine's IP and the CDN node. */
    @Test
    fun speedTestShowsTheSpeedTheIpAndTheNode() {
        val host = settingsPage(6)
        assertTrue(host.screen().toString(), "> Speed test" in host.screen().map { it.trim() })
        host.key("DPAD_CENTER")
        host.until("the speed test result") { host.shows("stub-node-1") && host.shows("127.0.0.1") && host.screen().any { it.trim().endsWith(" Mbit/s") } }
    }

    /** On a slow line (the stand-in's stub.speed) the speed test is an urgent event, which reaches the stand-in's log endpoint a few seconds later. */
    @Test
    fun aSlowSpeedTestIsPushedToTheLogServer() {
        System.setProperty("stub.speed", "4")
        try {
            val host = settingsPage(6)
            host.key("DPAD_CENTER")
            host.until("the low speed") { host.shows("Low speed") }
            host.until("the push to the log server") { synchronized(server.state()) { server.state().logs.any { "speed_test" in it && "SPEED_TEST" in it } } }
        } finally {
            System.clearProperty("stub.speed")
        }
    }

    /** Log out, confirmed, ends this device's session (it has no B2C account to unbind from) and signs in again to a new main screen. */
    @Test
    fun logOutAsksThenSignsInAgain() {
        val host = settingsPage(7)
        assertTrue(host.screen().toString(), "> Log out" in host.screen().map { it.trim() })
        host.key("DPAD_CENTER")
        assertTrue(host.shows("Log out of your account on this device?"))
        val main = host.top
        host.key("DPAD_CENTER")
        host.until("the main screen again after the sign-in") { host.top is PlaybackActivity && host.top !== main }
    }
}
