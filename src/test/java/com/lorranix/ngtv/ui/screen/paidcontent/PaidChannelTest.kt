package com.lorranix.ngtv.ui.screen.paidcontent

import android.os.Looper
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.R
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.ngtv.ui.screen.playback.openPlaybackScreen
import com.lorranix.omegatv.auth.ui.b2c.welcome.SupportInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** CORE-18 as the app ships (B2B): a paid channel on the playback screen shows the provider's contacts (B2B info). */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class PaidChannelTest {
    @After
    fun tearDown() = dropAppStorage()

    @Test
    fun aPaidChannelShowsTheProvidersContactsInsteadOfPlaying() {
        val activity = openPlaybackScreen()
        val paid = activity.findViewById<InfoPaidContentB2bView>(R.id.Pa)
        paid.gsonUtils.setSupportInfo(SupportInfo("+380441234567", "help@tv.example", "Provider"))
        val channel = ChannelItem().apply { id = 7; name = "Sport"; isPaidChannel = true }
        activity.screenView.setChannelPaidPreview(channel)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(paid.isShown)
        assertEquals(activity.getString(R.string.info_paid_channel_title, "Sport"), paid.binding.footerText.text.toString())
        assertEquals("help@tv.example\n+380441234567\nProvider\n", paid.binding.actionText.text.toString())
    }
}
