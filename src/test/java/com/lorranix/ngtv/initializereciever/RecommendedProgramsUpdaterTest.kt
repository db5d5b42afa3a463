/*
 * Runs under HostApp with the TV qualifier and an in-memory TvProvider registered for the TV
 * authority. A launcher INITIALIZE_PROGRAMS broadcast must enqueue RecommendedProgramsUpdater's
 * unique work. The worker is then run by hand on a single-thread executor against StubServer on
 * port 8089, with a session set through PaymentChecker. It is expected to publish two channels,
 * with five fixed titles in the second and two tagged programs in the first, and to enqueue its
 * delayed run. Finally the intent URI stored on one preview row is launched through Host, which
 * steps past intermediate screens until PlaybackActivity shows that program.
 */
package com.lorranix.ngtv.initializereciever

import android.app.UiModeManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.database.MatrixCursor
import android.media.tv.TvContract
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.common.util.concurrent.Futures
import com.google.gson.JsonParser
import com.lorranix.core.ContentHolder
import com.lorranix.core.SourceType
import com.lorranix.core.session.ContentAccessToken
import com.lorranix.core.session.ContentAccessTokenProvider
import com.lorranix.core.session.Session
import com.lorranix.core.session.SessionType
import com.lorranix.ngtv.App
import com.lorranix.ngtv.Host
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.TV
import com.lorranix.ngtv.ui.activity.GuideActivity
import com.lorranix.ngtv.ui.main.PlaybackActivity
import com.lorranix.ngtv.di.paymentchecker.PaymentChecker
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.State
import stubserver.StubServer
import java.util.UUID
import java.util.concurrent.Executors

/** On a TV: the launcher's INITIALIZE_PROGRAMS starts the updater, which sets up the home-screen channels with five fixed items and the top archive programs, and runs again in 24 h; a program picked on the home screen opens in the app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = TV)
class RecommendedProgramsUpdaterTest {
    /** The system TV provider: rows of channels and preview programs by id. */
    class TvProvider : ContentProvider() {
        /**
         * Rows are keyed by the URI's first path segment (such as channel or preview_program) and
         * then by id. LinkedHashMap keeps insertion order, which the channel-order assertion below
         * relies on.
         */
        val tables = HashMap<String, LinkedHashMap<Long, ContentValues>>()
        /**
         * One counter shared by all tables and starting at 1, so every inserted row gets an id
         * unused in any table.
         */
        private var next = 1L
        private fun table(uri: Uri) = tables.getOrPut(uri.pathSegments[0]) { LinkedHashMap() }
        override fun onCreate() = true
        @Synchronized fun rows(table: String) = tables[table].orEmpty().map { it.key to ContentValues(it.value) }
        /**
         * Stores a copy of the values and returns the table URI with the new id appended; update
         * and delete later parse that id back out of the URI.
         */
        @Synchronized override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, next).also { table(uri)[next++] = ContentValues(values) }
        /**
         * Merges the values into an existing row and reports 1, or reports 0 when the id is
         * unknown; selection is ignored.
         */
        @Synchronized override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = table(uri)[ContentUris.parseId(uri)]?.run { putAll(values); 1 } ?: 0
        @Synchronized override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = if (table(uri).remove(ContentUris.parseId(uri)) != null) 1 else 0
        /**
         * Returns every row of the table whatever the selection, with these five columns only. A
         * value missing from a row comes back as null.
         */
        @Synchronized override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
            MatrixCursor(arrayOf("_id", "type", "display_name", "channel_id", "title")).apply {
                table(uri).forEach { (id, v) -> addRow(arrayOf(id, v.get("type"), v.get("display_name"), v.get("channel_id"), v.get("title"))) }
            }
        override fun getType(uri: Uri): String? = null
    }

    @After
    fun tearDown() = dropAppStorage()

    @Test
    fun theLauncherGetsTheChannelsWithFixedItemsAndTopArchivePrograms() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // UiModeManager's mode type is set to television explicitly, alongside the TV qualifier on
        // the class.
        shadowOf(app.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION)
        val tv = Robolectric.setupContentProvider(TvProvider::class.java, TvContract.AUTHORITY)
        // Broadcast delivery is posted to the main looper, so it is idled before the work queue is
        // checked.
        app.sendBroadcast(Intent("android.media.tv.action.INITIALIZE_PROGRAMS"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(queued(app, RecommendedProgramsUpdater.workName))

        // Started on the fixed port 8089, and stopped in the finally block whatever happens in
        // between.
        val server = StubServer.start(8089)
        try {
            val state = server.state()
            // The device's uniq "tv" and playlist token "tvlist" match those in the session set
            // below.
            state.devices["tv"] = State.Device().apply { uniq = "tv"; playlistToken = "tvlist" }
            // Tag 4 is added and then given to every mediateka program; the first channel is later
            // expected to hold exactly "Ocean Life" and "Mountains".
            state.mediateka.tags.add(JsonParser.parseString("""{"id": 4, "name": "Films", "priority": 3}"""))
            state.mediateka.programs.forEach { it.tags = it.tags + 4 }
            val executor = Executors.newSingleThreadExecutor()
            // Parameters are built by hand so workers can be constructed outside WorkManager. Both
            // tasks and WorkManager's internal executor run on the one executor, and the progress
            // and foreground updaters complete at once.
            val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
                executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> Futures.immediateVoidFuture() }, { _, _, _ -> Futures.immediateVoidFuture() })
            // The graph's session, as the sign-in leaves it (reached through the payment checker's injection).
            val base = server.baseUrl()
            // PaymentChecker is built only to reach its injected sessionManager. The session's
            // content holder points at the server's base URL and the tvlist playlist, and carries
            // uniq "tv" for the device registered above.
            PaymentChecker(app, params).sessionManager.session = Session(
                ContentHolder(SourceType.DEFAULT, "$base/playlist/tvlist/list.json", "$base/epg/", "tvlist", "", base, null), "user", "tv", null, null,
                object : ContentAccessTokenProvider { override fun get() = ContentAccessToken("tk") }, SessionType.FULL, 0, 0)
            // doWork runs on the executor so this thread stays free to idle the main looper while
            // the worker runs.
            val run = executor.submit { RecommendedProgramsUpdater(app, params).doWork() }
            // Groups preview titles by channel_id, recomputed from a fresh copy of the rows on
            // every call.
            val previews = { tv.rows("preview_program").groupBy({ it.second.getAsLong("channel_id") }, { it.second.getAsString("title") }) }
            // Polls up to 300 times: each pass idles the main looper and sleeps 20 ms while the
            // worker is still running or fewer than seven previews exist (five fixed items plus
            // two programs). Once both conditions hold, the remaining passes do nothing. At most
            // this waits about 6 s plus the idle time.
            repeat(300) { if (!run.isDone || previews().values.sumOf { it.size } < 7) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
            // Channel ids in insertion order, mapped to their display names; keys.first() is then
            // FilmOnTV and keys.last() is TV channels.
            val channels = tv.rows("channel").toMap().mapValues { it.value.getAsString("display_name") }
            assertEquals(listOf("FilmOnTV", "TV channels"), channels.values.toList())
            // The five fixed items are expected in exactly this order under the channel inserted
            // last.
            assertEquals(listOf("News", "Movies", "Sport", "Kids", "Music"), previews()[channels.keys.last()])
            // Compared as a set, since the order of the two programs is not asserted.
            assertEquals(setOf("Ocean Life", "Mountains"), previews()[channels.keys.first()]!!.toSet())
            assertTrue(queued(app, RecommendedProgramsUpdater.delayedWorkName))

            // The launcher opens a published program with the intent it holds: signed in, the main screen shows the program in FilmOnTV.
            val row = tv.rows("preview_program").first { it.second.getAsString("title") == "Ocean Life" }.second
            // The stored intent_uri is parsed with URI_INTENT_SCHEME and started through Host, as
            // the launcher would start it.
            val host = Host().start(Intent.parseUri(row.getAsString("intent_uri"), Intent.URI_INTENT_SCHEME))
            // The lambda's last expression is the condition being waited for, and each pass
            // presses at most one key.
            host.until("Ocean Life on the main screen") {
                // Texts of the front window with a leading "> " removed, so a marked entry still
                // matches by its bare title.
                val front = host.texts(host.front()).map { it.removePrefix("> ") }
                if (host.top is GuideActivity && host.windows().size == 1) host.key("BACK") // the first-run guide asks to be skipped
                else if (host.windows().size > 1 && ("Version 4.2.1.1" in front || host.top !is PlaybackActivity)) host.key(if (host.top is PlaybackActivity) "BACK" else "DPAD_CENTER")
                host.top is PlaybackActivity && "Ocean Life" in front
            }
        } finally {
            // Stopped even when an assertion fails, so the port is released for later runs.
            server.stop()
        }
    }

    /**
     * True when any work under the unique name is ENQUEUED; get() blocks until WorkManager
     * answers.
     */
    private fun queued(app: App, name: String) = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().any { it.state == WorkInfo.State.ENQUEUED }
}
