/*
 * Robolectric tests of LoggerManager against a StubServer on port 8089. They cover row pruning,
 * HTTP exchanges recorded through the interceptor, the overlay and history screens, and the
 * periodic send of flagged events only. Work runs off the test thread, so results are polled with
 * waitFor.
 */
package com.lorranix.debuglogger

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.debuglogger.ui.LoggerDebugActivity
import com.lorranix.debuglogger.ui.LoggerView
import org.robolectric.Robolectric
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.lorranix.debuglogger.data.Event
import com.lorranix.ngtv.HostApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class LoggerManagerTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        // Without clearing the static instance, getOrCreateInstance would keep the manager, and
        // the settings, of an earlier test.
        LoggerManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        server = StubServer.start(8089)
    }

    @After
    fun stop() = server.stop()

    /**
     * Each manager gets the critical flag through addSentOnlyByFlag and the row limit the test
     * passes in.
     */
    private fun manager(maxRows: Int) = LoggerManager.getOrCreateInstance(
        ApplicationProvider.getApplicationContext(),
        LoggerSettings.Builder().addSentOnlyByFlag(Event.Flag.criticalFlag).setMaxCountEventRowsDb(maxRows).build()
    )

    /**
     * Polls up to 200 times, each round running 50 ms of main-looper time and then sleeping 50 ms
     * for background threads. It returns the first value that done accepts, or the last read once
     * the rounds run out, leaving the failure to the assertion.
     */
    private fun <T> waitFor(read: () -> T, done: (T) -> Boolean): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            read().let { if (done(it)) return it }
            Thread.sleep(50)
        }
        return read()
    }

    @Test
    fun eventsAreStoredAndTheOldestPrunedPastTheRowLimit() {
        val logger = manager(3)
        (1..6).forEach { logger.createDefaultEvent("event $it") }
        // inserts run in parallel, so ids, not messages, follow the order; rows below latest id - 3 go
        val ids = waitFor({ logger.repository.getAll().blockingGet().map { it.rowId }.sorted() }) { it.lastOrNull() == 6L && it.size <= 4 }
        // With a limit of 3 and a latest id of 6, rows below 6 - 3 = 3 are removed, leaving ids 3
        // through 6.
        assertEquals(listOf(3L, 4L, 5L, 6L), ids)
    }

    @Test
    fun httpExchangesThroughTheInterceptorAreRecorded() {
        val logger = manager(100)
        val client = okhttp3.OkHttpClient.Builder().addInterceptor(LoggerInterceptor(logger, Event.Type.TV)).build()
        // The call runs synchronously, and the response is closed so the connection is released.
        client.newCall(okhttp3.Request.Builder().url(server.baseUrl() + "/myip.html").build()).execute().close()
        val events = waitFor({ logger.repository.getAll().blockingGet() }) { it.isNotEmpty() }
        assertEquals(Event.Type.TV, events[0].type)
        assertTrue(events[0].msg!!.startsWith("HTTP START ->  GET " + server.baseUrl() + "/myip.html"))
        assertTrue(events[0].msg!!.contains("RESPONSE  200"))
    }

    @Test
    fun theOverlayShowsNewEventsAndTheHistoryScreenListsTheStoredOnes() {
        val logger = manager(100)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        logger.loggerOverlayViewActive = true
        logger.createDefaultEvent("overlay line")
        shadowOf(Looper.getMainLooper()).idle()
        // The overlay is found as the last child added to the activity's content view.
        val overlay = activity.findViewById<ViewGroup>(android.R.id.content).let { it.getChildAt(it.childCount - 1) } as LoggerView
        waitFor({ overlay.textView.text.toString() }) { it.contains("overlay line") }
        assertTrue(overlay.textView.text.contains("overlay line"))

        val history = Robolectric.buildActivity(LoggerDebugActivity::class.java).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.logger_recycler_view)
        // The history screen's list shows exactly the one stored event.
        assertEquals(1, waitFor({ list.adapter!!.itemCount }) { it == 1 })
    }

    /** Each period (the first at once) queues the send, which WorkManager runs a few seconds later on a connected network. */
    @Test
    fun thePeriodicSendPushesCriticalAndCustomEventsToTheLogServerButNotDebugOnes() {
        val logger = manager(100)
        logger.createDefaultEvent("only local")
        logger.createLabeledEvent("playback failed", errorCode = "404", sendingStrategy = LoggerSettings.SendingStrategy.SCOPE)
        logger.createCustomFlagEvent("billing", "paid", sendingStrategy = LoggerSettings.SendingStrategy.SCOPE)
        // The server's state is read under its own lock, because the stub server adds logs from
        // its own thread.
        val logs = waitFor({ synchronized(server.state()) { server.state().logs.toList() } }) { it.isNotEmpty() }
        // A single post carries both the labelled error event and the custom flag event, while the
        // default event stays local.
        assertEquals(1, logs.size)
        assertTrue(logs[0].contains("playback failed") && logs[0].contains("\"error_code\":\"404\"") && logs[0].contains("paid"))
        assertTrue(!logs[0].contains("only local"))
    }
}
