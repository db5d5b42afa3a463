package com.lorranix.ngtv.ui.clock

import android.app.Application
import android.view.View
import android.widget.FrameLayout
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

/** CORE-25: the clock overlay of the main screen opens and closes through its presenter. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClockTest {

    @Test
    fun presenterOpensAndClosesTheClockOverlay() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_MaterialComponents_NoActionBar)
        val root = FrameLayout(activity)
        activity.layoutInflater.inflate(R.layout.clock_layout, root, true)
        val clock = root.findViewById<View>(R.id.timerTvView)
        val presenter = ClockPresenter()
        presenter.bindView(ClockView(clock))

        assertFalse(presenter.isOpen())
        presenter.open()
        assertEquals(View.VISIBLE, clock.visibility)
        assertTrue(presenter.isOpen())
        presenter.close()
        assertEquals(View.GONE, clock.visibility)
        assertFalse(presenter.isOpen())

        presenter.unbindView()
        presenter.open()
        assertFalse("an unbound presenter reaches no view", clock.visibility == View.VISIBLE)
    }
}
