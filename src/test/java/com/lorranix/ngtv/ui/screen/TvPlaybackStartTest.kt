package com.lorranix.ngtv.ui.screen

import android.os.Looper
import android.view.KeyEvent
import android.view.Window
import androidx.test.core.app.ApplicationProvider
import com.lorranix.common.ui.AppStorage
import com.lorranix.ngtv.Host
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.TV
import com.lorranix.ngtv.ui.activity.GuideActivity
import com.lorranix.ngtv.ui.auth.AuthActivity
import com.lorranix.ngtv.ui.main.PlaybackActivity
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.omegatv.auth.ui.AuthOmegaTvActivity
import com.lorranix.omegatv.auth.ui.b2c.auth.AuthB2CFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowViewRootImpl
import stubserver.StubServer

/** Runs the looper (and the app's worker threads) until [done] holds, at most 10 s. */
internal fun idleUntil(done: () -> Boolean) {
    for (i in 0 until 200) {
        if (done()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}

/**
 * A new device started from the launcher as a TV (Host), with the stand-in at port 8089: it takes the
 * first-run offer, confirms the age rating and skips the first-run guide with the remote, then the main screen plays channel 1.
 */
internal fun signedInTvScreen(host: Host = englishTv()): PlaybackActivity {
    host.until("channel 1 playing") {
        val dialog = host.windows().size > 1
        val main = host.top as? PlaybackActivity
        if (dialog) host.key(if (main == null) "DPAD_CENTER" else "BACK") // the first-run offer, the age rating and the guide's skip confirmed, What's new closed
        else if (host.top is GuideActivity) host.key("BACK") // the first-run guide: BACK asks to skip it
        !dialog && main?.player?.isPlaying == true
    }
    return host.top as PlaybackActivity
}

/** The TV started from the launcher, its interface language English (the settings page's choice). */
internal fun englishTv(): Host {
    AppStorage.getInstance(ApplicationProvider.getApplicationContext()).putString(AppStorage.appLanguage, "en")
    return Host().start()
}

/** The README start on a new TV: the first-run offer and the age dialog confirmed, the main screen plays, What's new closed. */
internal fun Host.tvMainScreen(): PlaybackActivity = signedInTvScreen(start())

/** The README phone start on a new device: the first-run offer and the age rating taken by taps, the channel list shown, What's new closed. */
internal fun Host.phoneMainScreen(): PlaybackActivity {
    start().until("the first-run offer") { screen().any { it.trim() == "Continue" } }.tap("Continue")
        .until("the age rating") { screen().any { it.trim() == "OK" } }.tap("OK")
        .until("the main screen") { top is PlaybackActivity && "Free Movies SD" in screen().toString() }
    if ("Close" in screen().toString()) tap("Close")
    return top as PlaybackActivity
}

/** The main screen's player (ScreenView keeps its video view package-private). */
internal val PlaybackActivity.player get() = screenView.videoView.player

/** A remote key as the front window gets it: through its ViewRootImpl, which dispatches it and, where no view takes a D-pad key, moves the focus. */
internal fun press(activity: PlaybackActivity, code: Int) = press(activity.window, code)

internal fun press(window: Window, code: Int) {
    val root = window.decorView.viewRootImpl
    if (!window.decorView.hasWindowFocus()) Shadow.extract<ShadowViewRootImpl>(root).callWindowFocusChanged(true)
    root.dispatchInputEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
    root.dispatchInputEvent(KeyEvent(KeyEvent.ACTION_UP, code))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}

/** From the launcher, a new TV takes the first-run offer, reads and confirms the age rating by the remote and plays channel 1; GUIDE opens the channel menu over the video. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = TV)
class TvPlaybackStartTest {

    @After
    fun tearDown() = dropAppStorage()

    @Test
    fun newDeviceConfirmsTheAgeRatingPlaysChannelOneAndGuideOpensTheChannelMenu() {
        val server = StubServer.start(8089)
        try {
            val host = englishTv()
            host.until("the age rating") {
                ("This content is for adults only. Continue?" in host.screen().joinToString()).also { if (!it && host.windows().size > 1) host.key("DPAD_CENTER") }
            }
            val activity = signedInTvScreen(host)
            assertFalse(activity.hasPortraitMenu())
            assertEquals("${server.baseUrl()}/hls/live/1/index.m3u8", activity.player.currentMediaItem!!.localConfiguration!!.uri.toString())

            host.key("GUIDE")
            assertTrue(activity.channelMenuPresenter.isOpen())
            val screen = host.screen()
            assertTrue(screen.toString(), screen.any { it.endsWith("All channels") } && screen.any { it.endsWith(" First News") })
        } finally {
            server.stop()
        }
    }

    /** With the seed setting stub.promo=off the stand-in grants a new device no promo, and its sign-in opens the B2C sign-in page. */
    @Test
    fun withNoPromoANewDeviceReachesTheB2cSignInPage() {
        System.setProperty("stub.promo", "off")
        val server = StubServer.start(8089)
        try {
            val host = englishTv()
            host.until("the B2C sign-in page") {
                (host.top as? AuthOmegaTvActivity)?.supportFragmentManager?.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment is AuthB2CFragment
            }
        } finally {
            server.stop()
            System.clearProperty("stub.promo")
        }
    }
}
