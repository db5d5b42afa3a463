package com.lorranix.ngtv.ui.bottommenu

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.ngtv.App
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.R
import com.lorranix.ngtv.ui.homemenu.settle
import com.lorranix.ngtv.ui.homemenu.settings.SettingsFragment
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.ngtv.ui.screen.playback.openPlaybackScreen
import com.lorranix.omegatvb2c.domain.session.B2CSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.State
import stubserver.StubServer

/** CORE-24 on a phone: the bottom bar's menu item opens the general menu with the B2C account's card; a row opens its page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class PortraitHomeMenuTest {
    private val server = StubServer.start(8089)

    @After
    fun tearDown() {
        server.stop()
        dropAppStorage()
    }

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun menuItemShowsTheAccountAndTheGeneralMenuWhoseRowOpensItsPage() {
        val customer = server.state().customers.values.first()
        server.state().tokens["phone-token"] = State.Token().apply { customerId = customer.id; expiresAt = Long.MAX_VALUE / 2 }
        val activity = openPlaybackScreen()
        // Signed in by phone: the graph's B2C session (the settings page has it injected).
        SettingsFragment().apply { (activity.application as App).appComponent.inject(this) }.b2cSessionManager
            .saveSession(B2CSession(customer.phone, "phone-token", 0))
        activity.authConfig.isOmegaB2c = true // as AuthActivity sets it in B2C mode
        val menu = activity.findViewById<HomeMenuViewPortrait>(R.id.g4)

        activity.findViewById<View>(R.id.O).performClick()
        settle()
        assertTrue(menu.menuIsOpen)
        val tariff = server.state().tariffs[customer.tariff]!!.name
        for (i in 0 until 100) { if (tariff in texts(menu)) break; Thread.sleep(50); settle() }
        assertTrue(tariff in texts(menu))
        val rows = activity.findViewById<RecyclerView>(R.id.z3)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { activity.getString(R.string.settings) in texts(it) }
            .findViewById<View>(R.id.menuLayout).performClick()
        settle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is SettingsFragment })
        assertEquals(activity.getString(R.string.settings), menu.findViewById<TextView>(R.id.titleView).text.toString())
    }
}
