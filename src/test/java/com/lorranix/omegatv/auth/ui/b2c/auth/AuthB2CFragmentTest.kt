package com.lorranix.omegatv.auth.ui.b2c.auth

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.lorranix.ngtv.App
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.ui.auth.AuthActivity
import com.lorranix.omegatv.auth.ui.AuthOmegaTvActivity
import com.lorranix.omegatv.auth.ui.check.CheckFragmentDirections
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** AUTH-4: after the entry screen, the check's edge opens the B2C sign-in page in the graph's sign-in activity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = "land")
class AuthB2CFragmentTest {
    @After
    fun tearDown() = dropAppStorage()

    private fun openPage(): AuthB2CFragment {
        val app = ApplicationProvider.getApplicationContext<App>()
        Robolectric.buildActivity(AuthActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val activity = Robolectric.buildActivity(AuthOmegaTvActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.fragments.first() as NavHostFragment
        host.navController.navigate(CheckFragmentDirections.actionToMain())
        idle()
        return host.childFragmentManager.fragments.first() as AuthB2CFragment
    }

    /** On a TV each method opens its panel, Google only with Play services. */
    @Test
    fun eachSignInMethodOpensItsPanelAndBackReturnsToTheSelector() {
        val page = openPage()
        val b = page.binding!!
        val selector = b.selectorView!!
        assertEquals(View.VISIBLE, selector.visibility)
        assertEquals(View.GONE, selector.authByGoogleBt!!.visibility) // no Play services here
        for ((button, panel) in listOf(selector.authByPhoneBt to b.phoneView, selector.authByCodeBt to b.codeView, selector.authByQrBt to b.qrView)) {
            button!!.performClick()
            idle()
            assertEquals(View.VISIBLE, panel!!.visibility)
            assertEquals(View.GONE, selector.visibility)
            page.viewModel.backToSelect()
            idle()
            assertEquals(View.VISIBLE, selector.visibility)
        }
    }

    /** On a phone the method panel starts on phone input by itself; choosing code moves the selection. */
    @Test
    @Config(qualifiers = "port")
    fun onAPhoneThePanelStartsOnPhoneInputAndMovesToCode() {
        val b = openPage().binding!!
        val panel = b.selectorView2!!
        assertEquals(View.VISIBLE, b.phoneView!!.visibility)
        assertTrue(panel.authByPhoneBt!!.isSelected)
        panel.authByCodeBt!!.performClick()
        idle()
        assertEquals(View.VISIBLE, b.codeView!!.visibility)
        assertFalse(panel.authByPhoneBt!!.isSelected)
    }

    /** Runs the main looper while the page's 200-300 ms steps (some posted from a worker thread) come in. */
    private fun idle() = repeat(5) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }
}
