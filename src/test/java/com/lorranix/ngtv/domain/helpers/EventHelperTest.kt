/*
 * Drives EventHelper's toasts under Robolectric: a channel-block notice shows the channel name
 * centred, and a later RESET_SETTINGS event cancels that toast and shows its own. EventHelper is
 * initialised with the application context first. The main looper is idled after each event, and
 * only then does the test read the latest toast.
 */
package com.lorranix.ngtv.domain.helpers

import android.app.Application
import android.os.Looper
import android.view.Gravity
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventHelperTest {

    @Test
    fun blockingAChannelShowsItsNameCentredAndTheNextNoticeReplacesIt() {
        EventHelper.init(ApplicationProvider.getApplicationContext())

        EventHelper.notifyChannelBlockChange("CHANNEL_BLOCKED", "News")
        shadowOf(Looper.getMainLooper()).idle()
        // The first toast is kept in a variable so its cancellation can still be checked after a
        // newer toast has replaced it as the latest.
        val blocked = ShadowToast.getLatestToast()
        assertEquals("Channel News is blocked", (blocked.view as TextView).text.toString())
        assertEquals(Gravity.CENTER, blocked.gravity)

        EventHelper.handleEvent("RESET_SETTINGS")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(blocked).isCancelled)
        assertEquals("Settings reset", (ShadowToast.getLatestToast().view as TextView).text.toString())
    }
}
