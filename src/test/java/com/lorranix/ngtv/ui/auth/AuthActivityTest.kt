package com.lorranix.ngtv.ui.auth

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.TV
import com.lorranix.ngtv.ui.screen.signedInTvScreen
import com.lorranix.ngtv.R
import com.lorranix.ngtv.ui.main.PlaybackActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.time.Duration

/** The entry screen, from the launcher through the device sign-in to the main screen, and the sign-in's result codes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = TV)
class AuthActivityTest {
    private val server = StubServer.start(8089)
    private val app = ApplicationProvider.getApplicationContext<HostApp>()
    private val entry by lazy { Robolectric.buildActivity(AuthActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get() }
    private val signIn by lazy { shadowOf(entry).run { nextStartedActivity; nextStartedActivityForResult } }

    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    @After
    fun stop() { server.stop(); remoteConfig.setDefaultsAsync(R.xml.a).let { await { it.isComplete } } }

    /** On the way: with the remote flag on, the update check runs and answers "no update". */
    @Test
    fun aNewDeviceSignsInConfirmsTheAgeRatingAndReachesTheMainScreen() {
        remoteConfig.setDefaultsAsync(mapOf("internal_update_enabled" to true, "splash_url" to "null")).let { await { it.isComplete } }
        // From the launcher, by the remote (TvPlaybackStartTest); the update check answers "no update" on the way.
        signedInTvScreen()
    }

    @Test
    fun reAuthResultSignsInAgainAndExitResultClosesTheApp() {
        shadowOf(entry).receiveResult(signIn.intent, 5555555, null)
        assertEquals(signIn.intent.component, shadowOf(entry).nextStartedActivityForResult.intent.component)
        shadowOf(entry).receiveResult(signIn.intent, 7777777, null)
        assertTrue(entry.isFinishing)
    }

    /** Runs the main looper (its clock too: dialog buttons act a second after the click) until [value] is neither null nor false. */
    private fun <T> await(value: () -> T?): T {
        repeat(1500) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); value()?.takeIf { it != false }?.let { return it }; Thread.sleep(20) }
        throw AssertionError("timed out")
    }
}
