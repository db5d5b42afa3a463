package com.lorranix.ngtv.ui.homemenu

import android.os.Looper
import android.view.KeyEvent
import androidx.test.core.app.ApplicationProvider
import com.lorranix.common.ui.AppStorage
import com.lorranix.ngtv.R
import com.lorranix.ngtv.ui.homemenu.HomeMenuContract.View.Page
import com.lorranix.ngtv.ui.main.PlaybackActivity
import com.lorranix.ngtv.ui.main.PlaybackViewState
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.ngtv.ui.screen.playback.openPlaybackScreen
import java.time.Duration
import com.lorranix.omegatv.auth.ui.b2c.welcome.SupportInfo
import com.lorranix.omegatv.auth.ui.utils.SupportInfoUtils
import org.robolectric.Shadows.shadowOf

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
