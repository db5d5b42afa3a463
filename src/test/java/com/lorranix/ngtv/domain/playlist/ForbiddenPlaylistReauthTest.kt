/*
 * Builds AuthActivity from the package's launch intent under HostApp and drains the activities it
 * starts. It then feeds a single HttpForbiddenException through
 * DownloadPlaylistManager.handleErrorAndRetryIfNeeded, using that screen's activity router and
 * permission manager. The stream is expected to fail with the same exception type and, along the
 * way, to start AuthActivity again.
 */
package com.lorranix.ngtv.domain.playlist

import androidx.test.core.app.ApplicationProvider
import com.lorranix.ngtv.App
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.domain.exceptions.HttpForbiddenException
import com.lorranix.ngtv.ui.auth.AuthActivity
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** 403 re-auth: a refused playlist (403) opens the entry screen to sign in again, and the download still ends in that error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class ForbiddenPlaylistReauthTest {
    @Test
    fun aForbiddenPlaylistOpensTheEntryScreen() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val screen = Robolectric.buildActivity(AuthActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // Empties the queue of started activities so the final check sees only what the error
        // handling starts.
        while (shadowOf(app).nextStartedActivity != null) Unit
        val manager = DownloadPlaylistManager(screen.activityRouter, screen.permissionManager)
        Flowable.fromPublisher(manager.handleErrorAndRetryIfNeeded(Flowable.just(HttpForbiddenException()))).test()
            .assertError(HttpForbiddenException::class.java)
        assertEquals(AuthActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
