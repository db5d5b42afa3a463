package com.lorranix.ngtv.ui.main

import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lorranix.ngtv.Host
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.R
import com.lorranix.ngtv.TV
import com.lorranix.ngtv.ui.activity.GuideActivity
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The channel-list download state on the main screen switches between loading and error views. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadPlaylistStateViewTest {

    @Test
    fun loadingHidesTheErrorAndClosingHidesTheView() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_MaterialComponents_NoActionBar)
        val state = DownloadPlaylistStateView(activity)
        activity.setContentView(state)

        state.open()
        assertTrue(state.isOpen())
        state.btnAction.visibility = View.VISIBLE
        state.showProgress()
        assertEquals(View.VISIBLE, state.progressBar.visibility)
        assertEquals(View.GONE, state.btnAction.visibility)
        assertEquals(View.GONE, state.tvErrorMsg.visibility)
        state.hideProgress()
        assertEquals(View.GONE, state.progressBar.visibility)
        state.close()
        assertFalse(state.isOpen())
    }

    /**
     * By the remote on a new TV whose channel list can't be downloaded (none cached): the error shows with What's new;
     * BACK closes What's new in front, and the error's Exit, focused (the hidden second button held the focus), closes the program.
     */
    @Test
    @Config(application = HostApp::class, qualifiers = TV)
    fun theDownloadErrorsExitTakesTheRemoteOnceWhatsNewCloses() {
        val server = StubServer.start(8089).apply { state().playlistDownAt = 0 }
        try {
            val host = Host().start()
            host.until("the error and What's new") {
                if (host.top !is PlaybackActivity && host.windows().size > 1) host.key("DPAD_CENTER") // the first-run offer, the age rating, Yes to skipping the guide
                else if (host.top is GuideActivity) host.key("BACK")
                val dialogs = host.windows().drop(1).map { host.texts(it) }
                dialogs.size == 2 && dialogs.any { "Could not download the channel list" in it } && dialogs.any { "Version 4.2.1.1" in it }
            }
            // The download's error and What's new race; BACK closes What's new when it came last
            if ("Version 4.2.1.1" in host.texts(host.front())) host.key("BACK")
            assertTrue(host.screen().toString(), "> Exit" in host.texts(host.front()))
            host.key("DPAD_CENTER").until("the program closed") { host.activities.isEmpty() }
        } finally {
            server.stop()
            dropAppStorage()
        }
    }
}
