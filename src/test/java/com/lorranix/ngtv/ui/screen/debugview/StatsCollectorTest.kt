/*
 * Drives StatsCollector by direct calls under Robolectric's shadowed clock and reads back the
 * messages logged under the tag Analytics. A watch of 59 s sends nothing. A second start, three
 * errors, finished tuning and two more minutes send one watching_tv event, and stopping the
 * session sends one tv_session event.
 */
package com.lorranix.ngtv.ui.screen.debugview

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lorranix.ngtv.AppConfig
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.data.preference.SharedPrefManager
import com.lorranix.ngtv.domain.analytics.AppAnalytics
import java.io.IOException
import java.net.UnknownHostException
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock

/** The stats collector reports a channel watched for a minute or more, with its own error count. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatsCollectorTest {

    /**
     * Re-read on each call, so every query sees all messages logged so far.
     */
    private fun events() = ShadowLog.getLogsForTag("Analytics").map { it.msg }

    @Test
    fun watchedChannelIsReportedAfterAMinuteWithItsErrors() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val stats = StatsCollector(AppAnalytics(context, SharedPrefManager(context), "user", AppConfig(true, false, false, false)))
        val channel = ChannelItem().apply { name = "News"; url = "http://127.0.0.1/1.m3u8" }

        stats.startWatchingChannel(channel)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(59))
        stats.reportWatchedChannel()
        assertTrue("under a minute nothing is sent", events().none { it.startsWith("watching_tv") })

        stats.onPlaybackError(channel, IOException("broken"))
        // The second start restarts the count, so the 59 s before it are not in duration_sec.
        stats.startWatchingChannel(channel)
        stats.onPlaybackError(channel, UnknownHostException("offline"))
        stats.onPlaybackError(channel, IOException("broken"))
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500))
        stats.finishTuning()
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2))
        stats.reportWatchedChannel()
        val watched = events().single { it.startsWith("watching_tv") }
        assertTrue(watched, watched.contains("channel_title=News"))
        // 1.5 s plus 2 min since the second start is 121.5 s, expected here as 121.
        assertTrue(watched, watched.contains("duration_sec=121"))
        assertTrue(watched, watched.contains("tuning_ms=1500"))
        // Three errors were reported, two of them after the second start; this event expects 1 and
        // the session event below expects 2.
        assertTrue("only this channel's counted error: $watched", watched.contains("error=1"))

        stats.stopTvSession()
        val session = events().single { it.startsWith("tv_session") }
        assertTrue(session, session.contains("error=2") && session.contains("watched=1"))
        // Exactly two messages in all, so the report at 59 s logged nothing under the tag.
        assertEquals(2, events().size)
    }
}
