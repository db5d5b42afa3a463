/*
 * Robolectric test of SessionManager's lifecycle with a one-second session. Setting a session
 * tells listeners it started, and the content holder builds the channels URL from the EPG base and
 * the token. Once the timeout has passed, hasValidSession turns false and
 * SessionMonitor.expireIfNeeded reports the expiry. Listeners then hear expired, then cleared.
 */
package com.lorranix.core

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.persistence.PreferenceStoreImpl
import com.lorranix.core.session.ContentAccessToken
import com.lorranix.core.session.ContentAccessTokenProvider
import com.lorranix.core.session.Session
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionManagerTest {
    /**
     * One TestScheduler serves as both the main and the io scheduler, so work scheduled on either
     * one runs only when the test advances it.
     */
    private val scheduler = TestScheduler()
    private val schedulers = object : SchedulerProvider {
        override val mainScheduler = scheduler
        override val ioScheduler = scheduler
    }

    private fun session(timeoutSeconds: Int) = Session.Builder()
        .setContentHolder(ContentHolder(SourceType.values()[0], "http://127.0.0.1:8089/pl", "http://127.0.0.1:8089/epg/", "tk", "", "", null))
        .setUserId("user").setLastSucesfullUniq("uniq")
        .setAccessTokenProvider(object : ContentAccessTokenProvider { override fun get() = ContentAccessToken("ua|uniq tk/tk") })
        .setSessionTimeout(timeoutSeconds).build()

    @Test
    fun aSessionIsValidUntilItsTimeoutThenListenersHearItExpireAndClear() {
        val heard = mutableListOf<String>()
        val manager = SessionManager(AuthConfig(), schedulers, PreferenceStoreImpl(ApplicationProvider.getApplicationContext(), "t"))
        manager.addListener(object : SessionManager.SessionListener {
            override fun onSessionStarted(session: Session) { heard += "started" }
            override fun onSessionCleared(session: Session?) { heard += "cleared" }
            override fun onSessionExpired(session: Session) { heard += "expired" }
        })
        manager.session = session(1)
        assertTrue(manager.hasValidSession())
        assertEquals("http://127.0.0.1:8089/epg/tk/channels.json", manager.session!!.contentHolder.getChannelsUrl())
        assertEquals("ua|uniq tk/tk", manager.session!!.getContentAccessToken().token)
        // The real sleep moves the clock past the one-second timeout; advancing the TestScheduler
        // then runs any work queued on it.
        Thread.sleep(1100)
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS)
        assertFalse(manager.hasValidSession())
        assertTrue(SessionMonitor(manager, schedulers).expireIfNeeded())
        assertEquals(listOf("started", "expired", "cleared"), heard)
        // A timeout of zero does not make a newly built session expire at once.
        assertFalse(session(0).isExpired())
    }
}
