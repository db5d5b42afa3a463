package com.lorranix.ngtv.ui.screen.paidcontent

import com.lorranix.ngtv.ui.homemenu.devices.b2cServer
import com.lorranix.ngtv.ui.homemenu.devices.shows
import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.ngtv.Host
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.TV
import com.lorranix.ngtv.R
import com.lorranix.ngtv.ui.channelmenu.paidcontent.InfoPaidContentViewVerticalList
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.ngtv.ui.screen.tvMainScreen
import com.lorranix.ngtv.ui.screen.englishTv
import com.lorranix.ngtv.ui.screen.signedInTvScreen
import com.lorranix.ngtv.ui.screen.stateview.textsNotApart
import com.lorranix.omegatv.auth.ui.b2c.auth.signInByPhone
import com.lorranix.omegatv.auth.ui.b2c.payment.PaymentActivity
import stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A paid channel shows its notice on the playback screen; the channel menu shows its tariffs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class PaidChannelTest {
    @After
    fun tearDown() = dropAppStorage()

    /** From the README start on the TV, signed in by phone (Ivan: Free): CHANNEL_UP to a paid channel shows its notice in the middle of the screen, its texts apart from one another and from the rest, Choose a tariff focused; OK on it opens the home menu's tariff page in the notice's place (no banner, every text apart), the tariffs not offered for the channel dimmed; DOWN on the last card that takes focus keeps it there, not on the menu's About below it; BACK brings the notice back; RIGHT's home menu hides it as well until BACK; the same for a channel of two tariffs. */
    @Test
    @Config(qualifiers = TV)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPaidChannelSwitchedToByTheRemoteShowsItsNoticeReadable() {
        val server = b2cServer()
        try {
            val host = englishTv()
            host.signInByPhone(server, 380500000002)
            val activity = signedInTvScreen(host)
            val paid = activity.findViewById<InfoPaidContentB2bView>(R.id.Pa)
            for ((channel, tariffs) in listOf("Cinema Premium" to "Available in the Maximum tariff", "Cinema One" to "Available in the Maximum and Basic tariffs")) {
                val notice = listOf("$channel is a paid channel", tariffs, "> Choose a tariff")
                repeat(8) { if (notice[0] !in host.texts(paid)) host.key("CHANNEL_UP") }
                host.until("$channel's notice") { host.texts(paid) == notice }
                assertEquals(emptyList<String>(), textsNotApart(activity.window.decorView))
                host.key("DPAD_CENTER").until("the tariff page") { listOf("  > Maximum", "  Basic").all { it in host.screen() } }
                assertEquals(channel == "Cinema Premium", plate(activity, "Basic") != Color.WHITE) // Basic, not offered for Cinema Premium, is dimmed
                assertTrue(host.screen().toString(), !paid.isShown && host.screen().none { it.contains(channel) })
                assertEquals(emptyList<String>(), textsNotApart(activity.window.decorView))
                val last = if (channel == "Cinema Premium") listOf("  > Maximum", "  Basic") else listOf("  Maximum", "  > Basic")
                host.keys("DPAD_DOWN", "DPAD_DOWN").until("the focus kept on the last card that takes it") { host.screen().containsAll(last) }
                host.key("BACK").until("$channel's notice again") { host.texts(paid) == notice }
                host.key("DPAD_RIGHT").until("the home menu, no notice") { "  > Devices" in host.screen() && !paid.isShown }
                host.key("BACK").until("$channel's notice after the menu") { host.texts(paid) == notice }
            }
        } finally {
            server.stop()
        }
    }

    /** The colour of the tariff card [name]'s plate as drawn, beside its texts. */
    private fun plate(activity: Activity, name: String): Int {
        val found = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, name, View.FIND_VIEWS_WITH_TEXT) }
        val card = found.firstNotNullOf { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.parent is RecyclerView } }
        return card.drawToBitmap().getPixel(20, card.height / 2)
    }

    /** From the README start (B2C): a paid channel picked in the channel menu opens its tariffs beside the channels up to the screen's edge, the focused card whole; the remote reaches them and a tariff asks to be confirmed. */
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
            val list = panel.binding.getTariffsRecyclerView()
            host.key("DPAD_DOWN").until("Basic, the last card, alone in the list, no strip of Maximum above it") {
                (0 until list.childCount).count { Rect.intersects(box(list.getChildAt(it)), box(list)) } == 1 && "> Basic" in host.texts(panel).joinToString()
            }
            host.key("DPAD_UP").until("Maximum again") { "> Maximum" in host.texts(panel).joinToString() }
            host.key("DPAD_CENTER")
            assertTrue(host.screen().toString(), "  Switch to tariff Maximum?" in host.screen().dropWhile { it != "dialog:" })
            host.keys("DPAD_RIGHT", "DPAD_CENTER", "DPAD_LEFT", "DPAD_DOWN") // Cancel, back to the list, down to Toon Time
            assertTrue(host.screen().toString(), "  > Toon Time" in host.screen() && !panel.isShown)
            host.key("DPAD_CENTER").until("Toon Time's tariffs") { panel.isShown && "> Maximum" in host.texts(panel).joinToString() }
        } finally {
            server.stop()
        }
    }

    /** For a customer signed in by phone (Ivan: Free, balance 0): Confirm on Cinema One's Maximum, his balance short of a day of it, opens the payment for Maximum; so does Switch on the home menu's tariff page from a paid channel's notice (7 Cinema Premium with Maximum, 3 Cinema One with Basic), and BACK from the payment page returns to that page. */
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
            host.key("BACK").until("the main screen") { host.top === activity }
            val paid = activity.findViewById<InfoPaidContentB2bView>(R.id.Pa)
            for ((number, tariff, price) in listOf(Triple("7", "Maximum", 199), Triple("3", "Basic", 99))) {
                host.key(number).until("channel $number's notice") { "> Choose a tariff" in host.texts(paid) }
                host.key("DPAD_CENTER").until("the tariff page") { "  > Maximum" in host.screen() }
                if (tariff == "Basic") host.key("DPAD_DOWN").until("Basic") { "  > Basic" in host.screen() }
                host.key("DPAD_CENTER").until("the switch") { "  Switch to the tariff $tariff?" in host.screen() }
                host.key("DPAD_CENTER").until("the payment page") { host.top is PaymentActivity && host.shows("To pay: $price") }
                host.key("BACK").until("the tariff page again after $tariff's payment") { host.top === activity && activity.homeMenu.isShown && host.shows("Maximum") && host.shows("Basic") }
                host.key("BACK").until("the main screen, the menu closed") { !activity.homeMenu.isShown }
            }
        } finally {
            server.stop()
        }
    }
}
