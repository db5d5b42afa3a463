package com.lorranix.ngtv.ui.homemenu

import android.os.Looper
import android.view.View
import com.lorranix.ngtv.Host
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.R
import com.lorranix.ngtv.TV
import com.lorranix.ngtv.ui.homemenu.about.AboutAppFragment
import com.lorranix.ngtv.ui.homemenu.parental.SettingParentalControlFragment
import com.lorranix.ngtv.ui.homemenu.devices.DevicesFragment
import com.lorranix.ngtv.ui.homemenu.payment.PaymentFragment
import com.lorranix.ngtv.ui.main.PlaybackActivity
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.ngtv.ui.whatnew.WhatNewReleasePopupView
import com.lorranix.ngtv.ui.screen.signedInTvScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.time.Duration

/** The program from the README's start on a new device: the first-run offer and the age question confirmed, the What's new popup closed over the main screen. */
internal fun startOnMainScreen(host: Host = Host()): Host {
    signedInTvScreen(host.start())
    return host
}

/** The home menu's page shown, if any. */
internal fun Host.page() = (top as PlaybackActivity).supportFragmentManager.fragments.lastOrNull { it is BaseContentFragment && it.isVisible }

/** Runs the main looper through 3 s of frames and timers (layout, dialog animations). */
internal fun settle() = repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

/** By the remote: RIGHT opens the home menu; RIGHT or CENTER opens each of its pages, also after the menu was closed and opened again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = TV)
class HomeMenuTest {
    private val server = StubServer.start(8089)

    @After
    fun tearDown() { server.stop(); dropAppStorage() }

    @Test
    fun rightOpensTheMenuAndRightOrCenterOpensEachPage() {
        val host = startOnMainScreen()
        val menu = (host.top as PlaybackActivity).homeMenu
        host.key("DPAD_RIGHT")
        assertTrue(menu.isOpen())
        val titles = listOf("Devices", "Payment", "Parental control", "About")
        assertEquals(titles, host.screen().map { it.trimStart('>', ' ') }.filter { it in titles })
        host.key("DPAD_RIGHT")
        assertTrue(host.page() is DevicesFragment)
        assertEquals(View.VISIBLE, menu.findViewById<View>(R.id.C6).visibility)
        host.keys("DPAD_LEFT", "DPAD_DOWN", "DPAD_CENTER")
        assertTrue(host.page() is PaymentFragment)
        host.keys("DPAD_LEFT", "DPAD_DOWN", "DPAD_RIGHT")
        assertTrue(host.page() is SettingParentalControlFragment)
        host.keys("DPAD_LEFT", "DPAD_DOWN", "DPAD_CENTER")
        assertTrue(host.page() is AboutAppFragment)
        host.key("BACK")
        assertTrue(!menu.isOpen())
        host.keys("DPAD_RIGHT", "DPAD_RIGHT")
        assertTrue(host.page() is DevicesFragment)
    }
}
