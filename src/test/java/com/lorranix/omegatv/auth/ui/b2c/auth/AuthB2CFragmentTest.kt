package com.lorranix.omegatv.auth.ui.b2c.auth

import com.lorranix.ngtv.ui.homemenu.devices.b2cServer
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorranix.ngtv.R
import com.lorranix.omegatv.auth.ui.b2c.auth.views.AuthWelcomeMessageBlockView
import com.lorranix.ngtv.ui.main.PlaybackActivity
import org.robolectric.Shadows.shadowOf
import com.lorranix.ngtv.Host
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.TV
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StandInCredentialProvider
import stubserver.StubServer

/** A new device without a promo (seed setting stub.promo=off) gets the B2C sign-in page; by the remote the user picks a method and signs in by phone and SMS code or with Google. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = TV)
class AuthB2CFragmentTest {
    private val server = b2cServer()
    private val host by lazy { Host().start() }

    @After
    fun stop() { server.stop(); dropAppStorage(); System.clearProperty("host.splash"); FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.a) }

    private fun shows(text: String) = host.screen().any { it.contains(text) }

    /** The methods are buttons the remote moves through; each opens its panel, and Back returns to them. */
    @Test
    fun eachMethodOpensItsPanelByTheRemoteAndBackReturns() {
        host.until("the methods") { shows("> By phone number") }
        for ((steps, panel) in listOf(0 to "Enter your phone number", 1 to "Sign in with a code", 3 to "Scan the code")) {
            repeat(steps) { host.key("DPAD_DOWN") }
            host.key("DPAD_CENTER").until(panel) { shows(panel) }
            for (key in listOf("DPAD_DOWN", "DPAD_DOWN", "DPAD_LEFT", "DPAD_DOWN")) if (!shows("> Back")) host.key(key)
            host.key("DPAD_CENTER").until("the methods again") { shows("By phone number") }
            host.keys("DPAD_UP", "DPAD_UP", "DPAD_UP", "DPAD_UP")
        }
    }

    /** Tariffs opens the tariff block, which takes the remote's focus (its Back) and keeps it while shown; its Back closes it and gives the focus back to Tariffs. Its list keeps the tariffs of the code's ids (TariffUtils: Maximum 1, Basic 2), by id from the highest; Maximum's card has its own line. */
    @Test
    fun theTariffBlockKeepsTheRemoteAndItsBackReturnsToTariffs() {
        host.until("the methods") { shows("> By phone number") }
        val inBlock = { generateSequence(host.front().findFocus()) { it.parent as? View }.any { it.id == com.lorranix.omegatv.auth.ui.R.id.O } }
        host.keys("DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN", "DPAD_LEFT").until("Tariffs") { shows("> Tariffs") }
        host.key("DPAD_CENTER").until("the block's Back") { host.front().findFocus()?.contentDescription?.toString() == "Back" }
        host.until("the tariffs") { shows("Shuffle") && shows("Basic") }
        assertEquals(listOf("Basic", "99.0 UAH/month", "11 channels", "Maximum", "199.0 UAH/month", "12 channels, HD included", "Films, series and the most devices"),
            host.screen().map { it.trim() }.dropWhile { it != "Shuffle" }.drop(1))
        for (key in listOf("DPAD_UP", "DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN", "DPAD_RIGHT", "DPAD_UP", "DPAD_UP", "DPAD_UP")) assertTrue("$key left the block", host.key(key).let { inBlock() })
        host.key("DPAD_LEFT").until("the block's Back") { host.front().findFocus()?.contentDescription?.toString() == "Back" }
        host.key("DPAD_CENTER").until("Tariffs again") { shows("> Tariffs") }
    }

    /** The QR code's time (the stand-in's timeout, 60 s) runs out while the TV polls: the expiry message and Refresh, which asks for a new code. */
    @Test
    fun theQrCodeExpiresAndRefreshAsksForANewOne() {
        host.until("the methods") { shows("> By phone number") }
        host.keys("DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN", "DPAD_CENTER").until("the QR") { shows("Scan the code") }
        val issued = server.state().qrSessions.values.single()
        host.settle(1300) // the code's minute, as the TV polls it
        host.until("the expiry") { shows("The QR code has expired") && shows("> Back") }
        host.key("DPAD_RIGHT").key("DPAD_CENTER").until("a new code") { !shows("The QR code has expired") && server.state().qrSessions.values.single() > issued }
    }

    /** A phone number; once the SMS timer has run out, the SMS panel's Back and the number again (the phone field takes the focus); a wrong SMS code (an error; the user deletes it), then the right one signs the customer in. */
    @Test
    fun signsInByPhoneAfterAWrongSmsCode() {
        host.signInByPhone(server, 380500000001, wrongCodeFirst = true, backAfterTheTimer = true)
        host.until("the signed-in customer") { host.top.javaClass.simpleName != "AuthOmegaTvActivity" }
    }

    /** With Google the device's account (the stand-in credential provider) gives an ID token for the app's client id (R.string.Z0); the stand-in takes it as that account's customer, and this TV signs in to it. The page's welcome bars stop when it is gone. */
    @Test
    fun signsInWithTheDevicesGoogleAccount() {
        host.until("the methods") { shows("> By phone number") }
        val welcome = host.front().findViewById<AuthWelcomeMessageBlockView>(com.lorranix.omegatv.auth.ui.R.id.R)
        host.key("DPAD_DOWN").key("DPAD_DOWN").until("the Google button") { shows("> With Google") }
        host.key("DPAD_CENTER").until("the signed-in customer") { host.top.javaClass.simpleName != "AuthOmegaTvActivity" }
        val customer = server.state().customers.values.single { it.googleId == StandInCredentialProvider.ACCOUNT_ID }
        assertTrue(server.state().devices.values.any { it.customerId == customer.id })
        host.until("the sign-in page gone") { !welcome.isAttachedToWindow }
        val time = welcome.time
        assertEquals("the welcome bars tick on after the page", time, host.settle(10).let { welcome.time })
    }

    /** On the phone: With Google opens the Google panel (r2), whose tap starts the same sign-in; the age rating, then the main screen. */
    @Test
    fun signsInWithGoogleOnThePhoneByTaps() {
        val phone = Host(phone = true).start()
        phone.until("the methods") { phone.screen().any { it.contains("With Google") } }.tap("With Google")
        phone.until("the Google panel") { phone.top.findViewById<View>(R.id.r2).isShown }.tap(phone.app.getString(R.string.auth_google_sign_in))
        phone.until("the age rating") { phone.windows().size > 1 && phone.screen().any { it.endsWith("OK") } }.tap("OK")
        phone.until("the main screen") { phone.top is PlaybackActivity }
        val customer = server.state().customers.values.single { it.googleId == StandInCredentialProvider.ACCOUNT_ID }
        assertTrue(server.state().devices.values.any { it.customerId == customer.id })
    }

    /** The customer's profile offers a mediabox, so after the sign-in and the age rating the splash offer (Remote Config's splash_url, setting host.splash) opens; BACK leaves it for the main screen. */
    @Test
    fun theSplashOfferOpensAfterThePhoneSignInAndBackLeavesIt() {
        System.setProperty("host.splash", "7")
        host.signInByPhone(server, 380500000001)
        host.until("the age rating") { shows("> OK") }.key("DPAD_CENTER")
        val page = host.until("the splash page") { shadowOf(host.top.findViewById<WebView>(R.id.X8)).lastLoadedUrl?.endsWith("/splash") == true }
        page.key("BACK").until("the main screen (or, on a new TV, its first-run guide)") { host.top is PlaybackActivity || host.top is com.lorranix.ngtv.ui.activity.GuideActivity }
    }
}

/** By the remote on the B2C sign-in page: the phone method, [phone]'s number (again after the SMS panel's Back once its timer ran out, if asked), then the SMS code that the stand-in sent (a wrong one first, deleted, if asked). */
internal fun Host.signInByPhone(server: StubServer, phone: Long, wrongCodeFirst: Boolean = false, backAfterTheTimer: Boolean = false) {
    val shows = { text: String -> screen().any { it.contains(text) } }
    until("the methods") { shows("> By phone number") }
    key("DPAD_CENTER").until("the phone page, its field focused") { shows("Enter your phone number") && front().findFocus() is EditText }
    type(phone.toString().removePrefix("380"))
    until("the SMS page, its field focused") { shows("The SMS code was sent") && front().findFocus() is EditText }
    if (backAfterTheTimer) {
        settle(1300) // the SMS timer's minute
        key("DPAD_DOWN").until("the SMS panel's Back") { shows("> Back") }
        key("DPAD_CENTER").until("the phone page, its field focused") { shows("Enter your phone number") && front().findFocus() is EditText }
        type(phone.toString().removePrefix("380"))
        until("the SMS page again, its field focused") { shows("The SMS code was sent") && front().findFocus() is EditText }
    }
    val code = server.state().smsOutbox[phone]!!
    if (wrongCodeFirst) {
        type(((code + 1) % 10000).toString().padStart(4, '0'))
        until("the wrong code's error") { shows("Wrong code") }
        keys("DEL", "DEL", "DEL", "DEL")
    }
    type(code.toString().padStart(4, '0'))
}
