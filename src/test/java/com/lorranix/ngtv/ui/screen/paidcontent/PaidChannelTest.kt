package com.lorranix.ngtv.ui.screen.paidcontent

import com.lorranix.ngtv.ui.homemenu.devices.b2cServer
import android.graphics.Rect
import android.view.View
import android.os.Looper
import com.lorranix.ngtv.Host
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.TV
import com.lorranix.ngtv.R
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.ui.channelmenu.paidcontent.InfoPaidContentViewVerticalList
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.ngtv.ui.screen.playback.openPlaybackScreen
import com.lorranix.ngtv.ui.screen.tvMainScreen
import com.lorranix.ngtv.ui.screen.englishTv
import com.lorranix.ngtv.ui.screen.signedInTvScreen
import com.lorranix.omegatv.auth.ui.b2c.auth.signInByPhone
import com.lorranix.omegatv.auth.ui.b2c.payment.PaymentActivity
import stubserver.StubServer
import com.lorranix.omegatv.auth.ui.b2c.welcome.SupportInfo
import com.lorranix.omegatv.auth.ui.utils.GsonUtils
import com.lorranix.common.ui.AppStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** CORE-18: a paid channel shows the B2B info (the provider's contacts) on the playback screen; in the B2C build the channel menu shows its tariffs. */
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

    /** CORE-18 from the README start (B2C): a paid channel picked in the channel menu opens its tariffs beside the channels up to the screen's edge, the focused card whole; the remote reaches them and a tariff asks to be confirmed. */
    @Test
    @Config(qualifiers = TV)
    fun aPaidChannelPickedInTheChannelMenuShowsItsTariffs() {
        val server = StubServer.start(8089)
        try {
            val host = Host()
            val activity = host.tvMainScreen()
            val panel = activity.findViewById<View>(4) as InfoPaidContentViewVerticalList
            host.keys("GUIDE", "DPAD_DOWN", "DPAD_DOWN", "DPAD_CENTER")
            host.until("Cinema One's tariffs") { panel.isShown && "> Maximum" in host.texts(panel).joinToString() }
            assertEquals(listOf("Available in these tariffs", "Choose a tariff to watch it"), host.texts(panel).take(2))
            fun box(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
            val card = panel.findFocus()!!
            assertEquals(activity.window.decorView.width, box(panel).right) // the panel reaches the screen's right edge
            assertTrue(box(panel.binding.getTariffsRecyclerView()).contains(box(card))) // the focused tariff card shows whole, its New badge too
            host.key("DPAD_CENTER")
            assertTrue(host.screen().toString(), "  Switch to tariff Maximum?" in host.screen().dropWhile { it != "dialog:" })
            host.keys("DPAD_RIGHT", "DPAD_CENTER", "DPAD_LEFT", "DPAD_DOWN") // Cancel, back to the list, down to Toon Time
            assertTrue(host.screen().toString(), "  > Toon Time" in host.screen() && !panel.isShown)
            host.key("DPAD_CENTER").until("Toon Time's tariffs") { panel.isShown && "> Maximum" in host.texts(panel).joinToString() }
        } finally {
            server.stop()
        }
    }

    /** CORE-18 for a customer signed in by phone (Ivan: Free, balance 0): Confirm on Cinema One's Maximum, his balance short of a day of it, opens the payment for Maximum. */
    @Test
    @Config(qualifiers = TV)
    fun aSignedInCustomerShortOfMoneyConfirmsATariffAndIsAskedToPay() {
        val server = b2cServer()
        try {
            val host = englishTv()
            host.signInByPhone(server, 380500000002)
            val activity = signedInTvScreen(host)
            val panel = activity.findViewById<View>(4) as InfoPaidContentViewVerticalList
            host.keys("GUIDE", "DPAD_DOWN", "DPAD_DOWN", "DPAD_CENTER")
            host.until("Cinema One's tariffs") { panel.isShown && "> Maximum" in host.texts(panel).joinToString() }
            host.key("DPAD_CENTER")
            assertEquals(listOf("dialog:", "  Switch to tariff Maximum?", "  > Confirm", "  Cancel"), host.screen().dropWhile { it != "dialog:" })
            host.key("DPAD_CENTER").until("the payment page") { host.top is PaymentActivity }
            assertTrue(host.screen().toString(), host.screen().containsAll(listOf("  Maximum", "  To pay: 199")))
        } finally {
            server.stop()
        }
    }
}
