package com.lorranix.ngtv.ui.parentalcontrol

import android.content.Intent
import android.os.Looper
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.ngtv.ui.screen.playback.openPlaybackScreen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** CORE-19 on a set-top box (D-pad): a blocked channel asks for the PIN before it plays; an HDMI unplug locks again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = "dpad")
class ParentalGateTest {

    @After
    fun tearDown() = dropAppStorage()

    @Test
    fun blockedChannelPlaysAfterThePinAndLocksOnHdmiUnplug() {
        val activity = openPlaybackScreen()
        val parental = activity.parentalControlManager
        parental.setPin("1234")
        val channel = ChannelItem.emptyChannel().apply { setBlocked(true); name = "Kids" }
        val access = parental.checkChangeAccess(channel).test()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.fragmentManager.findFragmentByTag("ParentalControlDialog") as ParentalDialogFragment
        dialog.enterPasswordField.setText("9999")
        dialog.enterSubmitButton.performClick()
        access.assertNoValues()
        dialog.enterPasswordField.setText("1234")
        dialog.enterSubmitButton.performClick()
        access.assertValue(true)
        assertFalse(parental.isLocked)

        activity.sendBroadcast(Intent("android.intent.action.HDMI_PLUGGED").putExtra("state", false))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(parental.isLocked)
    }
}
