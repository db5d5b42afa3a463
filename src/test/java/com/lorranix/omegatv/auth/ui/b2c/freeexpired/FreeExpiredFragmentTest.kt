package com.lorranix.omegatv.auth.ui.b2c.freeexpired

import com.lorranix.ngtv.HostApp
import com.lorranix.omegatv.auth.ui.AuthOmegaTvActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A stub (orphan, started directly): the graph injects the screen in the sign-in activity and its view model starts loading. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class FreeExpiredFragmentTest {
    @Test
    fun theGraphBuildsTheScreenWhichStartsLoading() {
        val activity = Robolectric.buildActivity(AuthOmegaTvActivity::class.java).setup().get()
        val screen = FreeExpiredFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        assertTrue(screen.requireView().isShown)
        assertEquals(true, screen.viewModel.loading.value)
    }
}
