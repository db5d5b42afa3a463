package com.lorranix.ngtv.ui.homemenu

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.lorranix.common.ui.AppStorage
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.R
import com.lorranix.ngtv.ui.homemenu.HomeMenuContract.View.Page
import com.lorranix.ngtv.ui.homemenu.about.AboutAppFragment
import com.lorranix.ngtv.ui.homemenu.settings.SettingsFragment
import com.lorranix.ngtv.ui.main.PlaybackActivity
import com.lorranix.ngtv.ui.main.PlaybackViewState
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.ngtv.ui.screen.playback.openPlaybackScreen
import java.time.Duration
import com.lorranix.omegatv.auth.ui.b2c.welcome.SupportInfo
import com.lorranix.omegatv.auth.ui.utils.SupportInfoUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The set-top box's main screen with the home menu open (MAIN_MENU) on [page], shown with the remote's RIGHT. */
internal fun openMenuPage(page: Page): PlaybackActivity {
    // AuthActivity, which always opens before, stores the default support contact.
    SupportInfoUtils.saveSupportInfo(AppStorage.getInstance(ApplicationProvider.getApplicationContext()), SupportInfo("+100", "+1 00"))
    val activity = openPlaybackScreen()
    activity.homeMenu.pendingPage = page
    activity.playbackStateInteractor.postState(PlaybackViewState.State.MAIN_MENU)
    settle()
    // The window hands keys to the view holding focus: the menu's page list.
    activity.homeMenu.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
    settle()
    return activity
}

/** Runs the main looper through 3 s of frames and timers (layout, dialog animations). */
internal fun settle() = repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

/** MENU-1 on a set-top box (a 1080p screen): MAIN_MENU opens the home menu on the page asked for; DOWN moves to the next page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = "w960dp-h540dp-land-dpad")
class HomeMenuTest {

    @After
    fun tearDown() = dropAppStorage()

    @Test
    fun mainMenuOpensTheAskedPageAndDownMovesToTheNext() {
        val activity = openMenuPage(Page.SETTINGS)
        val menu = activity.homeMenu
        val pages = activity.supportFragmentManager
        assertEquals(listOf(Page.PARENT_CONTROL, Page.SETTINGS, Page.ABOUT), menu.menuItemsList.map { it.page })
        assertTrue(menu.isOpen())
        assertEquals(View.VISIBLE, menu.findViewById<View>(R.id.C6).visibility)
        assertTrue(pages.fragments.any { it is SettingsFragment })
        // DOWN, which no view takes, moves focus to the next row as the window does.
        menu.findFocus().focusSearch(View.FOCUS_DOWN).requestFocus(View.FOCUS_DOWN)
        settle()
        assertTrue(pages.fragments.any { it is AboutAppFragment })
        assertTrue(pages.fragments.none { it is SettingsFragment })
    }
}
