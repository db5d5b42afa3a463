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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** AUTH-4 on a TV: after the entry screen, the check's edge opens the B2C sign-in page in the graph's sign-in activity; each method opens its panel, Google only with Play services. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = "land")
class AuthB2CFragmentTest {
    @After
    fun tearDown() = dropAppStorage()

    @Test
    fun eachSignInMethodOpensItsPanelAndBackReturnsToTheSelector() {
        val app = ApplicationProvider.getApplicationContext<App>()
        Robolectric.buildActivity(AuthActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val activity = Robolectric.buildActivity(AuthOmegaTvActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.fragments.first() as NavHostFragment
        host.navController.navigate(CheckFragmentDirections.actionToMain())
        idle()
        val page = host.childFragmentManager.fragments.first() as AuthB2CFragment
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

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
}
