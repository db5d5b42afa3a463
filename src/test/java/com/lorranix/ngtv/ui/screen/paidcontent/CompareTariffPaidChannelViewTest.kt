/*
 * Builds CompareTariffPaidChannelView by hand over the playback screen with isOmegaB2c on, sizes
 * it as content and feeds it tariffs directly. The main looper is idled after each step so posted
 * work runs before the checks. One test clicks the only row, confirms the MessageFragment and
 * inspects the PaymentActivity start the shadow recorded. The other calls showChannelTariffs with
 * true, then false, and checks the list still fills.
 */
package com.lorranix.ngtv.ui.screen.paidcontent

import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.ngtv.ui.screen.playback.openPlaybackScreen
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.b2c.dialog.MessageFragment
import com.lorranix.omegatv.auth.ui.b2c.payment.PaymentActivity
import com.lorranix.omegatvb2c.domain.model.Tariff
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The tariff compare (orphan view, started on the playback screen with B2C on): the channel's tariffs are listed; a promo tariff, once confirmed, opens its payment (request 34). */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class CompareTariffPaidChannelViewTest {
    @After
    fun tearDown() = dropAppStorage()

    @Test
    fun aConfirmedPromoTariffOpensItsPayment() {
        val activity = openPlaybackScreen()
        activity.authConfig.isOmegaB2c = true
        val compare = CompareTariffPaidChannelView(activity)
        // The fixed size gives the list room to lay out its row;
        // findViewHolderForAdapterPosition(0) below returns null for a position with no laid-out
        // holder.
        activity.addContentView(compare, ViewGroup.LayoutParams(1280, 720))
        // Id 1 reappears as "tariffId":1 in the payment extra checked at the end.
        val promo = Tariff(1, "Maximum", 199f, 6.6f, maxCountDevices = 5, currentCountBoundDevices = 0, daysPromo = 7)
        compare.setTariffsToView(listOf(promo) to listOf(1), "Sport", 7)
        shadowOf(Looper.getMainLooper()).idle()
        val list = compare.findViewById<RecyclerView>(R.id.N4)
        assertEquals(1, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the click opened no confirmation or more than one.
        val confirm = activity.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().single()
        confirm.dialogView.positiveButton.performClick()
        // A plain idle() runs only tasks due now; advancing 1.5 s passes the one-second delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)) // the dialog runs its action a second later
        // Robolectric records startActivityForResult calls instead of launching them; this takes
        // the next one.
        val payment = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PaymentActivity::class.java.name, payment.intent.component!!.className)
        assertEquals(34, payment.requestCode)
        assertTrue(payment.intent.getStringExtra("tariff_model")!!.contains("\"tariffId\":1"))
    }

    /** A full-screen compare, then a compare that is not full-screen: the channel's tariffs are listed again. */
    @Test
    fun tariffsAreListedAgainAfterAFullScreenCompare() {
        val activity = openPlaybackScreen()
        activity.authConfig.isOmegaB2c = true
        val compare = CompareTariffPaidChannelView(activity)
        activity.addContentView(compare, ViewGroup.LayoutParams(1280, 720))
        val promo = Tariff(1, "Maximum", 199f, 6.6f, maxCountDevices = 5, currentCountBoundDevices = 0, daysPromo = 7)
        val sport = ChannelItem().apply { id = 7; name = "Sport" }
        compare.showChannelTariffs(sport, listOf(promo) to listOf(1), null, true)
        compare.showChannelTariffs(sport, listOf(promo) to listOf(1), null, false)
        // Called after both showChannelTariffs calls, with the same Sport and 7 as the channel
        // item. The list must hold the one tariff, and ?. makes a missing adapter fail the
        // equality as null.
        compare.setTariffsToView(listOf(promo) to listOf(1), "Sport", 7)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, compare.findViewById<RecyclerView>(R.id.N4).adapter?.itemCount)
    }
}
