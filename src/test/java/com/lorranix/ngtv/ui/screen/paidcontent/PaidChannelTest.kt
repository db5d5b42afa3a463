package com.lorranix.ngtv.ui.screen.paidcontent

import android.os.Bundle
import android.os.Looper
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.R
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.ui.channelmenu.paidcontent.InfoPaidContentViewVerticalList
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.ngtv.ui.screen.playback.openPlaybackScreen
import com.lorranix.omegatv.auth.ui.b2c.welcome.SupportInfo
import com.lorranix.omegatv.auth.ui.utils.GsonUtils
import com.lorranix.common.ui.AppStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** CORE-18 as the app ships (B2B): a paid channel shows the B2B info (the provider's contacts) on the playback screen and from the channel menu. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class PaidChannelTest {
    @After
    fun tearDown() = dropAppStorage()

    /** The playback screen, with the provider's contacts stored (the entry screen stores them before it). */
    private fun open() = openPlaybackScreen().also {
        GsonUtils(it, AppStorage.getInstance(it)).setSupportInfo(SupportInfo("+380441234567", "help@tv.example", "Provider"))
    }

    @Test
    fun aPaidChannelsPreviewShowsTheProvidersContacts() {
        val activity = open()
        val paid = activity.findViewById<InfoPaidContentB2bView>(R.id.Pa)
        val channel = ChannelItem().apply { id = 7; name = "Sport"; isPaidChannel = true }
        activity.screenView.setChannelPaidPreview(channel)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(paid.isShown)
        assertEquals(activity.getString(R.string.info_paid_channel_title, "Sport"), paid.binding.footerText.text.toString())
        assertEquals("help@tv.example\n+380441234567\nProvider\n", paid.binding.actionText.text.toString())
    }

    /** The channel menu's paid-content level (as ChannelMenu builds it) shows the B2B notice; its skip button closes it. */
    @Test
    fun aPaidChannelInTheChannelMenuOpensTheB2bNotice() {
        val activity = open()
        InfoPaidContentViewVerticalList(activity).setData(Bundle().apply { putInt("channel_id", 7) })
        shadowOf(Looper.getMainLooper()).idle()
        val notice = activity.supportFragmentManager.findFragmentByTag("InfoPaidContentB2bDialog") as InfoPaidContentB2bDialog
        val view = notice.requireView() as InfoPaidContentB2bView
        assertEquals(activity.getString(R.string.info_paid_channel_title_default), view.binding.footerText.text.toString())
        view.binding.dividerView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("InfoPaidContentB2bDialog"))
    }
}
