/*
 * Two paths by which a link reaches the app's QR sign-in. In the first, a VIEW intent for a TV's
 * QR link opens AuthActivity on a signed-in phone, and the test waits until the stub server
 * records the TV as the phone customer's. In the second, a fake install-referrer service answers a
 * link= parameter with a click time, and DeeplinkHandler's result is checked for a recent and an
 * old click. Both wait by idling the main looper in short rounds until a condition holds, and app
 * storage is dropped after each test.
 */
package com.lorranix.ngtv.deeplink

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.QrAuthEndpointConfig
import com.lorranix.ngtv.App
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.ui.auth.AuthActivity
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.ngtv.ui.screen.playback.openPlaybackScreen
import com.lorranix.omegatvb2c.domain.session.B2CSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.State
import stubserver.StubServer

/** Links that open the app (VIEW intent, install referrer) reach the QR sign-in of the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class DeeplinkTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    @After
    fun tearDown() = dropAppStorage()

    /** A TV's QR link opened on a signed-in phone: the entry screen takes it, the main screen approves the TV at the server. */
    @Test
    fun aQrLinkOpenedOnThePhoneApprovesTheTv() {
        val server = StubServer.start(8089)
        try {
            val state = server.state()
            val customer = state.customers.values.first()
            // A token for that customer whose expiry lies far beyond any test run; the session
            // saved below signs in with it.
            state.tokens["phone"] = State.Token().apply { customerId = customer.id; expiresAt = Long.MAX_VALUE / 2 }
            // TV1 has no customer yet, and the test waits for one to be set.
            state.devices["TV1"] = State.Device().apply { uniq = "TV1" }
            val entry = Robolectric.buildActivity(AuthActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:8089/qr/TV1"))).setup().get()
            // Signs the phone in as the customer with the token above, then puts storage into b2c
            // mode.
            entry.sessionManager.saveSession(B2CSession(customer.phone, "phone", 0))
            entry.appStorage.putBoolean(AppStorage.b2cMode, true)
            // Waits until the entry screen's handler has published a result for the link.
            idleUntil { entry.deepLinkHandler.getResults().value != null }
            // Opening the main screen leads to the approval; the server's device record is then
            // polled for the change.
            openPlaybackScreen()
            idleUntil { state.devices["TV1"]!!.customerId != null }
            assertEquals(customer.id, state.devices["TV1"]!!.customerId)
        } finally {
            // Stopped in finally so that a failure does not leave port 8089 bound.
            server.stop()
        }
    }

    /** The install referrer's link= opens only when the store link was clicked less than a day ago. */
    @Test
    fun anInstallReferrerLinkOpensOnlyWithinADayOfTheClick() {
        // One hour ago is within the day, so the result is a Success carrying the link= URL.
        assertEquals(Uri.parse("http://127.0.0.1:8089/qr/TV1"), (referredLink(3600) as DeeplinkHandler.Result.Success).uri)
        // Twenty-five hours is past the window, so the value is still null after all the waits.
        assertNull(referredLink(25 * 3600))
    }

    /** A device with Play services and a store whose referrer service answers the app's link, clicked that many seconds ago. */
    private fun referredLink(clickedSecondsAgo: Long): DeeplinkHandler.Result? {
        // The service the referrer client binds to; both packages are installed and the service is
        // registered with the bind action, so the client can find and bind it.
        val store = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        shadowOf(app.packageManager).apply {
            for (name in listOf(store.packageName, "com.google.android.gms"))
                installPackage(PackageInfo().apply { packageName = name; @Suppress("DEPRECATION") versionCode = 80837300 })
            addServiceIfNotPresent(store)
            addIntentFilterForService(store, IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        }
        // Binding that component returns this stub in place of a real service.
        shadowOf(app).setComponentNameAndServiceForBindService(store, object : IGetInstallReferrerService.Stub() {
            // The override ignores the request bundle and replies with the referrer string and a
            // click time clickedSecondsAgo before now.
            override fun c(request: Bundle) = Bundle().apply {
                putString("install_referrer", "utm_source=site&link=http://127.0.0.1:8089/qr/TV1")
                putLong("referrer_click_timestamp_seconds", System.currentTimeMillis() / 1000 - clickedSecondsAgo)
            }
        })
        // Set to false before each lookup, because both lookups in one test share this singleton
        // storage.
        val storage = AppStorage.getInstance(app).apply { putBoolean("skip_uses_referrer_url", false) }
        val handler = DeeplinkHandler(QrAuthEndpointConfig("http", "127.0.0.1:8089", "/app", "/qr", "", "", null), storage)
        // Constructing the provider is enough to start the lookup; its result is read only through
        // handler.
        ReferrerLinkProvider(storage, app, handler)
        idleUntil { handler.getResults().value != null }
        return handler.getResults().value
    }

    /**
     * Up to 100 rounds of idling plus a 20 ms sleep, about two seconds in all; once done() holds,
     * the remaining rounds do nothing. If done() never holds it returns anyway, leaving the
     * caller's assertion to fail.
     */
    private fun idleUntil(done: () -> Boolean) =
        repeat(100) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
}
