package com.lorranix.ngtv

import androidx.test.core.app.ApplicationProvider
import com.lorranix.ngtv.ui.auth.AuthActivity
import com.lorranix.omegatv.auth.ui.AuthOmegaTvActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class AppStartTest {

    @Test
    fun startBuildsTheGraphPlantsTheTreesAndOpensTheEntryScreen() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // onCreate built the graph and injected App through it: the release tree is planted.
        assertTrue(Timber.treeCount > 0)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(AuthActivity::class.java.name, launch.component!!.className)
        val entry = Robolectric.buildActivity(AuthActivity::class.java, launch).setup().get()
        assertFalse(entry.isDestroyed)
        assertTrue(app.appComponent === app.getAppComponent())
    }

    @Test
    fun theSignInScreenGetsItsViewModelsFromTheGraph() {
        // The check page's view model comes from the graph's factory map (AuthViewModel_Factory
        // with its remote-config lookup); a wrongly typed provider throws here.
        val signIn = Robolectric.buildActivity(AuthOmegaTvActivity::class.java).setup().get()
        assertFalse(signIn.isDestroyed)
    }
}
