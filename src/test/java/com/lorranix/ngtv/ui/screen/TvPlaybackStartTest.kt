package com.lorranix.ngtv.ui.screen

import android.os.Looper
import android.view.KeyEvent
import android.view.Window
import androidx.test.core.app.ApplicationProvider
import com.lorranix.common.ui.AppStorage
import com.lorranix.ngtv.Host
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.ui.main.PlaybackActivity
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.omegatv.auth.ui.AuthOmegaTvActivity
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

/** A new device signs in on the stand-in (port 8089) through the sign-in screen, then the main screen opens and plays. */
internal fun signedInTvScreen(): PlaybackActivity {
    AppStorage.getInstance(ApplicationProvider.getApplicationContext()).apply {
        putString(AppStorage.appLanguage, "en")
        putInt(AppStorage.lastAppVersion, 4210001)
    }
    val signIn = Robolectric.buildActivity(AuthOmegaTvActivity::class.java).setup().get()
    idleUntil { signIn.isFinishing }
    val controller = Robolectric.buildActivity(PlaybackActivity::class.java).setup()
    idleUntil { controller.get().player.isPlaying }
    return controller.get()
}

/** The README start on a new TV: OK on the age dialog, the main screen plays, BACK closes the What's new popup if it shows. */
internal fun Host.tvMainScreen(): PlaybackActivity {
    start().until("the age dialog") { windows().size > 1 }.key("DPAD_CENTER")
    until("the main screen playing") { (top as? PlaybackActivity)?.player?.isPlaying == true }
    if (windows().size > 1) key("BACK")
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

/** Issue 10, TV: signed in, the landscape main screen loads the channel list and plays the first channel; the remote's guide key opens the channel menu (as LEFT does through the long-press detector; MENU is the monitoring toggle). */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = "land")
class TvPlaybackStartTest {

    @After
    fun tearDown() = dropAppStorage()

    @Test
    fun newDevicePlaysTheFirstChannelAndGuideOpensTheChannelMenu() {
        val server = StubServer.start(8089)
        try {
            val activity = signedInTvScreen()
            assertFalse(activity.hasPortraitMenu())
            val player = activity.player
            assertTrue(player.isPlaying)
            assertEquals("${server.baseUrl()}/hls/live/1/index.m3u8", player.currentMediaItem!!.localConfiguration!!.uri.toString())

            press(activity, KeyEvent.KEYCODE_MENU)
            assertFalse(activity.channelMenuPresenter.isOpen())
            idleUntil { !activity.playbackNavigator.isPaused() }
            press(activity, KeyEvent.KEYCODE_GUIDE)
            assertTrue(activity.channelMenuPresenter.isOpen())
            val menu = activity.channelMenuInteractor
            assertEquals("All channels", menu.selectedCategory!!.name)
            assertEquals("First News", menu.channelItems!!.first().name)
        } finally {
            server.stop()
        }
    }
}
