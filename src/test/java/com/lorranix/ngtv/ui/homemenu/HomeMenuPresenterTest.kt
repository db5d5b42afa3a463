package com.lorranix.ngtv.ui.homemenu

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorranix.ngtv.Host
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.R
import com.lorranix.ngtv.TV
import com.lorranix.ngtv.ui.homemenu.devices.b2cMainScreen
import com.lorranix.ngtv.ui.homemenu.devices.b2cServer
import com.lorranix.ngtv.ui.homemenu.devices.shows
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * By the remote: a B2C customer signed in by phone opens the home menu (RIGHT); its user card,
 * filled from the server, reads whole: its caption, the name's initial, the name, tariff, phone and the account's id
 * after its caption, each text inside the screen and apart from the others.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = TV)
class HomeMenuPresenterTest {
    private val server = b2cServer()

    @After
    fun tearDown() { server.stop(); dropAppStorage() }

    private fun shown(v: View): List<TextView> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v).filter { it.text.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun userCardShowsTheAccountWhole() {
        val host = Host()
        val screen = host.b2cMainScreen(server)
        host.key("DPAD_RIGHT").until("the user card") { host.shows("Olena Test") }
        val customer = server.state().customers.values.first { it.phone == 380500000001L }
        val texts = shown(screen.findViewById(R.id.h4))
        assertEquals(listOf("Profile", "O", "Olena Test", "Basic", "380500000001", "ID: ${customer.id}"), texts.map { it.text.toString() })
        val rects = texts.map { t -> IntArray(2).also { t.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + t.width, it[1] + t.height) } }
        rects.forEach { assertTrue("$it is at the screen's edge", it.left >= 8 && it.top >= 8) }
        rects.forEachIndexed { i, a -> rects.drop(i + 1).forEach { b -> assertFalse("$a covers $b", Rect.intersects(a, b)) } }
    }
}
