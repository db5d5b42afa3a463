/*
 * Sends HDMI plug broadcasts with a boolean state extra and checks what the LiveData delivers. A
 * state reaches the observer only between observeForever and removeObserver, and the LiveData's
 * value keeps the last state delivered.
 */
package com.lorranix.ngtv.catalog.share

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Observer
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** HDMI_PLUGGED broadcasts reach observers only while they observe. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HdmiOutStateLiveDataTest {
    @Test
    fun pluggedBroadcastsGiveTheStateWhileObserved() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val hdmi = HdmiOutStateLiveData(context)
        val seen = ArrayList<Boolean?>()
        val observer = Observer<Boolean> { seen.add(it) }
        fun send(state: Boolean) {
            context.sendBroadcast(Intent(HdmiOutStateLiveData.pluggedAction).putExtra("state", state))
            // Idling the main looper lets each broadcast be handled before the next one is sent.
            shadowOf(Looper.getMainLooper()).idle()
        }
        hdmi.observeForever(observer)
        send(true)
        send(false)
        hdmi.removeObserver(observer)
        send(true)
        assertEquals(listOf(true, false), seen)
        // The true sent after removal changed neither the list nor the value, which stays at the
        // last observed false.
        assertEquals(false, hdmi.value)
    }
}
