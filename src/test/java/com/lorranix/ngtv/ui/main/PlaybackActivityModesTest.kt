package com.lorranix.ngtv.ui.main

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.lorranix.common.ui.AppStorage
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.R
import com.lorranix.ngtv.ui.bottommenu.HomeMenuViewPortrait
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** CORE-8: the main screen follows the posted mode; on a phone the tariffs mode opens the portrait home menu and TV mode closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class PlaybackActivityModesTest {

    @Test
    fun tariffsModeOpensThePortraitHomeMenuAndTvModeClosesIt() {
        AppStorage.getInstance(ApplicationProvider.getApplicationContext()).putString(AppStorage.appLanguage, "en")
        val activity = Robolectric.buildActivity(PlaybackActivity::class.java).setup().get()
        val menu = activity.findViewById<HomeMenuViewPortrait>(R.id.g4)
        assertTrue(activity.hasPortraitMenu())

        activity.playbackStateInteractor.postState(PlaybackViewState.State.TARRIFS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PlaybackViewState.State.TARRIFS, activity.state)
        assertTrue(menu.menuIsOpen)

        activity.playbackStateInteractor.postState(PlaybackViewState.State.TV)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PlaybackViewState.State.TV, activity.state)
        assertFalse(menu.menuIsOpen)
    }
}
