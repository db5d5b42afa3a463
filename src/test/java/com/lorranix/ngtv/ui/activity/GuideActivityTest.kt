package com.lorranix.ngtv.ui.activity

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.R
import com.lorranix.ngtv.ui.main.PlaybackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** CORE-4: the first-run guide lists its steps, back asks to skip, and completing it turns the guide off and opens the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class GuideActivityTest {

    @Test
    fun guideListsItsStepsAndCompletingItOpensPlayback() {
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        guide.guidePreferences.setGuideEnabled(true)
        assertTrue(guide.findViewById<RecyclerView>(R.id.y8).adapter!!.itemCount >= 5)

        guide.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(guide.supportFragmentManager.findFragmentByTag("MESSAGE"))

        guide.completeTutorial()
        val next = shadowOf(guide).nextStartedActivity ?: shadowOf(guide.application).nextStartedActivity
        assertEquals(PlaybackActivity::class.java.name, next.component!!.className)
        assertFalse(guide.guidePreferences.isGuideEnabled())
        assertTrue(guide.isFinishing)
    }
}
