package com.lorranix.omegatv.auth.ui.b2c.auth

import android.webkit.WebView
import android.widget.EditText
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorranix.ngtv.R
import com.lorranix.ngtv.ui.main.PlaybackActivity
import org.robolectric.Shadows.shadowOf
import com.lorranix.ngtv.Host
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.TV
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** AUTH-4, AUTH-5, AUTH-17: a new device without a promo (seed setting stub.promo=off) gets the B2C sign-in page; by the remote the user picks a method and signs in by phone and SMS code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = TV)
class AuthB2CFragmentTest {
    private val server = run { System.setProperty("stub.promo", "off"); StubServer.start(8089).also { System.clearProperty("stub.promo") } }
    private val host by lazy { Host().start() }

    @After
    fun stop() { server.stop(); dropAppStorage(); System.clearProperty("host.splash"); FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.a) }

    private fun shows(text: String) = host.screen().any { it.contains(text) }

    /** The remote's DOWN until a field has the focus (a panel opens with nothing focused). */
    private fun toField() = repeat(3) { if (host.front().findFocus() !is EditText) host.key("DPAD_DOWN") }

    /** AUTH-4: the methods are buttons the remote moves through; each opens its panel, and Back returns to them. */
    @Test
    fun eachMethodOpensItsPanelByTheRemoteAndBackReturns() {
        host.until("the methods") { shows("> By phone number") }
        for ((steps, panel) in listOf(0 to "Enter your phone number", 1 to "Sign in with a code", 2 to "Scan the code")) {
            repeat(steps) { host.key("DPAD_DOWN") }
            host.key("DPAD_CENTER").until(panel) { shows(panel) }
            for (key in listOf("DPAD_DOWN", "DPAD_DOWN", "DPAD_LEFT", "DPAD_DOWN")) if (!shows("> Back")) host.key(key)
            host.key("DPAD_CENTER").until("the methods again") { shows("By phone number") }
            host.key("DPAD_UP").key("DPAD_UP").key("DPAD_UP")
        }
    }

    /** AUTH-5: a phone number, a wrong SMS code (an error; the user deletes it), then the right one signs the customer in. */
    @Test
    fun signsInByPhoneAfterAWrongSmsCode() = signInByPhone(wrongCodeFirst = true)

    /** AUTH-17: the customer's profile offers a mediabox, so after the sign-in and the age rating the splash offer (Remote Config's splash_url, setting host.splash) opens; BACK leaves it for the main screen. */
    @Test
    fun theSplashOfferOpensAfterThePhoneSignInAndBackLeavesIt() {
        System.setProperty("host.splash", "7")
        signInByPhone(wrongCodeFirst = false)
        host.until("the age rating") { shows("> OK") }.key("DPAD_CENTER")
        val page = host.until("the splash page") { shadowOf(host.top.findViewById<WebView>(R.id.X8)).lastLoadedUrl?.endsWith("/splash") == true }
        page.key("BACK").until("the main screen") { host.top is PlaybackActivity }
    }

    private fun signInByPhone(wrongCodeFirst: Boolean) {
        host.until("the methods") { shows("> By phone number") }
        host.key("DPAD_CENTER").until("the phone page") { shows("Enter your phone number") }
        toField()
        host.type("500000001")
        host.until("the SMS page") { shows("The SMS code was sent") }
        val code = server.state().smsOutbox[380500000001L]!!
        toField()
        if (wrongCodeFirst) {
            host.type(((code + 1) % 10000).toString().padStart(4, '0'))
            host.until("the wrong code's error") { shows("Wrong code") }
            host.keys("DEL", "DEL", "DEL", "DEL")
        }
        host.type(code.toString().padStart(4, '0'))
        host.until("the signed-in customer") { host.top.javaClass.simpleName != "AuthOmegaTvActivity" }
    }
}
