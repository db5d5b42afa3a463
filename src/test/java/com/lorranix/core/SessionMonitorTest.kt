/*
 * Robolectric test of the twelve-hour limit that SessionMonitor puts on a session whose own
 * timeout is zero. The clock offset set through SystemGapTime makes the session look older: an
 * offset of eleven hours leaves it valid, and just over twelve hours expires it.
 */
package com.lorranix.core

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.persistence.PreferenceStoreImpl
import com.lorranix.common.utils.SystemGapTime
import com.lorranix.core.session.ContentAccessToken
import com.lorranix.core.session.ContentAccessTokenProvider
import com.lorranix.core.session.Session
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A session without its own timeout still ends after 12 hours, and the app signs in again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionMonitorTest {
    /**
     * SystemGapTime holds the offset statically, so it is reset after the test and later tests
     * read the plain clock.
     */
    @After
    fun resetClock() = SystemGapTime.setGapTime(0)

    @Test
    fun aSessionIsExpiredOnceItIsOlderThanTwelveHours() {
        // Trampoline schedulers run scheduled work at once on the calling thread, so
        // expireIfNeeded needs no waiting.
        val schedulers = object : SchedulerProvider {
            override val mainScheduler = Schedulers.trampoline()
            override val ioScheduler = Schedulers.trampoline()
        }
        val manager = SessionManager(AuthConfig(), schedulers, PreferenceStoreImpl(ApplicationProvider.getApplicationContext(), "s12"))
        manager.session = Session.Builder()
            .setContentHolder(ContentHolder(SourceType.values()[0], "http://127.0.0.1:8089/pl", "http://127.0.0.1:8089/epg/", "tk", "", "", null))
            .setUserId("user").setLastSucesfullUniq("uniq")
            .setAccessTokenProvider(object : ContentAccessTokenProvider { override fun get() = ContentAccessToken("t") })
            .setSessionTimeout(0).build()
        val monitor = SessionMonitor(manager, schedulers)
        SystemGapTime.setGapTime(-TimeUnit.HOURS.toMillis(11))
        assertFalse(monitor.expireIfNeeded())
        // Two seconds past twelve hours puts the check clearly on the expired side.
        SystemGapTime.setGapTime(-TimeUnit.HOURS.toMillis(12) - 2000)
        assertTrue(monitor.expireIfNeeded())
        // Expiry through the monitor also ends the manager's session.
        assertFalse(manager.hasValidSession())
    }
}
