package com.lorranix.ngtv.ui.screen.stateview

import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lorranix.common.android.ConnectionChecker
import com.lorranix.common.android.ResourceProvider
import com.lorranix.ngtv.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** CORE-7 state overlay: the presenter switches the playback state view between spinner, hidden and seek progress. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaybackStateTest {

    @Test
    fun overlayFollowsPlaybackAndASeekLocksItUntilBuffering() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_MaterialComponents_NoActionBar)
        val view = PlaybackStateView(activity)
        val presenter = PlaybackStatePresenter(ConnectionChecker(activity), ResourceProvider(activity))
        presenter.attachView(view)

        presenter.onPlaybackPrepared()
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(View.VISIBLE, view.progressBar.visibility)
        assertEquals("a spinner without overlay", View.GONE, view.frOverlay.visibility)

        presenter.onPlaybackStarted()
        assertEquals(View.GONE, view.visibility)

        presenter.onSeekStarted()
        presenter.onProgressUpdate(65_000, 10_000, false)
        assertEquals(View.VISIBLE, view.stateSeekProgressView.visibility)
        assertEquals(View.GONE, view.progressBar.visibility)
        presenter.onPlaybackStarted()
        assertEquals("a seek locks the overlay", View.VISIBLE, view.visibility)

        presenter.onBuffering()
        assertEquals(View.GONE, view.visibility)
        presenter.onPlaybackEnded()
        assertEquals(View.VISIBLE, view.tvMessage.visibility)
        assertEquals(activity.getString(R.string.p), view.tvMessage.text.toString())
    }
}
