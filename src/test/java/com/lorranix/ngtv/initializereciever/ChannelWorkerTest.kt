/*
 * Registers a ContentProvider under the TV provider authority and checks how ChannelWorker uses
 * it. The provider answers channel queries with two channels (ids 4 and 5), answers any other
 * query with three preview programs, and records each URI it is asked to delete. ChannelWorker is
 * expected to look up a channel by display name and return -1 when no name matches. It should also
 * delete only the previews whose channel_id is 5, one URI per program.
 */
package com.lorranix.ngtv.initializereciever

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.media.tv.TvContract
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Home-screen channels: ChannelWorker finds the app's channels and clears their previews in the TV provider. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelWorkerTest {
    /** The system TV provider as the host holds it: two channels, three preview programs. */
    class TvProvider : ContentProvider() {
        /**
         * URIs passed to delete, in call order; the test compares the whole list, so both order
         * and count matter.
         */
        val deleted = mutableListOf<Uri>()
        override fun onCreate() = true
        /**
         * Only the URI is checked and selection and arguments are ignored. Since every preview
         * comes back whatever the query asks, keeping the deletes to channel 5 has to happen in
         * ChannelWorker.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            if (uri == TvContract.Channels.CONTENT_URI) MatrixCursor(arrayOf("_id", "type", "display_name")).apply {
                addRow(arrayOf(4L, "TYPE_PREVIEW", "FilmOnTV"))
                addRow(arrayOf(5L, "TYPE_PREVIEW", "TV channels"))
            } else MatrixCursor(arrayOf("_id", "channel_id")).apply {
                addRow(arrayOf(40L, 4L)); addRow(arrayOf(50L, 5L)); addRow(arrayOf(51L, 5L))
            }
        /**
         * Reports one deleted row on every call, whatever the URI.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 1.also { deleted += uri }
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        override fun getType(uri: Uri): String? = null
    }

    @Test
    fun findsChannelsByNameAndDeletesOnlyTheirPreviews() {
        val provider = Robolectric.setupContentProvider(TvProvider::class.java, TvContract.AUTHORITY)
        val worker = ChannelWorker(ApplicationProvider.getApplicationContext())

        assertEquals(5L, worker.findChannelIdByName("TV channels"))
        // No display_name equals "Radio", so -1 is the expected not-found result.
        assertEquals(-1L, worker.findChannelIdByName("Radio"))
        worker.deletePreviewProgramsForChannel(5L)
        assertEquals(listOf(TvContract.buildPreviewProgramUri(50), TvContract.buildPreviewProgramUri(51)), provider.deleted)
    }
}
