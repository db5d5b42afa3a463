package com.lorranix.ngtv.ui.main

import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lorranix.ngtv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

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
}
