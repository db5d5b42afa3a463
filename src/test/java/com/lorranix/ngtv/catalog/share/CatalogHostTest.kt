/*
 * Drives a test launcher activity whose content is a column of buttons and presses each button by
 * its label. After each press it checks that a dialog fragment of the expected type is visible
 * under the expected tag. A stub server is started on port 8089 with each test instance and
 * stopped after the test.
 */
package com.lorranix.ngtv.catalog.share

import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.catalog.filmontv.FilmOnTvDialogFragment
import com.lorranix.ngtv.catalog.kinozal.KinozalDialogFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** Test launcher, under the manifest's App graph and the stand-in server at the settings' port. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class CatalogHostTest {
    private val server = StubServer.start(8089)
    private val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
    /**
     * Assumes the content view's first child is the LinearLayout of buttons; any other layout
     * makes this cast fail when the test instance is built.
     */
    private val buttons = (activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout)

    @After
    fun tearDown() = server.stop()

    /**
     * single() throws unless exactly one button carries the label, so the labels must be unique.
     */
    private fun press(text: String) {
        (0 until buttons.childCount).map { buttons.getChildAt(it) as Button }.single { it.text == text }.performClick()
        // Twenty rounds of main-looper idling plus 25 ms sleeps, about half a second in all, give
        // work that posts back to the main looper time to finish before the assertion.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
    }

    @Test
    fun theButtonsOpenTheFilmOnTvAndKinozalCatalogs() {
        press("FilmOnTv")
        assertTrue((activity.supportFragmentManager.findFragmentByTag("filmOnTv") as FilmOnTvDialogFragment).isVisible)
        press("Kinozal")
        assertTrue((activity.supportFragmentManager.findFragmentByTag("kinozal") as KinozalDialogFragment).isVisible)
    }
}
