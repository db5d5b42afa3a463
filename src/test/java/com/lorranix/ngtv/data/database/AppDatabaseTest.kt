/*
 * Round-trips entities through an in-memory Room database that is rebuilt before each test and
 * closed after it. The entities are channels with an embedded category, video and series
 * positions, and recommended programs. Reads go through the DAOs' RxJava types with blocking
 * calls, so each assertion sees a finished query.
 */
package com.lorranix.ngtv.data.database

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.lorranix.ngtv.data.database.db.AppDatabase
import com.lorranix.ngtv.data.models.categories.PlaylistCategory
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.data.models.channel.RecommendedProgram
import com.lorranix.ngtv.kinozal.data.model.KinozalPosition
import com.lorranix.ngtv.kinozal.data.model.SeriesPosition
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Round trips of the entities through the hand-written Room DAOs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDatabaseTest {
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        // Main-thread queries are allowed because every DAO call here runs synchronously on the
        // test thread.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    @Test
    fun channelsKeepTheirCategoryAndGetFreshUids() {
        val channels = (1..2).map { n ->
            ChannelItem().apply { id = n; name = "Ch$n"; category = PlaylistCategory("News", 7); preferAudioLang = "uk" }
        }
        db.channelDao.insertAll(channels)
        val stored = db.channelDao.allChannels.blockingFirst()
        // The fresh database hands out uids 1 and 2 in insert order, separately from the ids set
        // on the items.
        assertEquals(listOf(1, 2), stored.map { it.uid })
        assertEquals(listOf("Ch1", "Ch2"), stored.map { it.name })
        // The category's id 7 comes back, so the category is stored with the channel and not
        // dropped.
        assertEquals(7, stored[0].category!!.id)
        assertEquals("uk", stored[1].preferAudioLang)
        db.channelDao.deleteAll()
        // After deleteAll the query still emits, as an empty list, so blockingFirst returns a
        // value of size 0.
        assertEquals(0, db.channelDao.allChannels.blockingFirst().size)
    }

    @Test
    fun kinozalAndSeriesPositions() {
        val position = KinozalPosition().apply { id = 42; seen = true; seenDot = 600; seasons = arrayListOf(1, 2) }
        db.kinozalDao.savePosition(position).blockingAwait()
        // The seasons list [1, 2] reads back equal, so the list field survives conversion to
        // storage and back.
        assertEquals(listOf(1, 2), db.kinozalDao.getPosition(42).blockingGet().seasons)
        assertEquals(listOf(42), db.kinozalDao.observePositions().blockingFirst().map { it.id })
        db.kinozalDao.setFavorites(42, 99)
        // setFavorites(42, 99) updates the stored row in place: there is still exactly one
        // position, now with favorites 99.
        assertEquals(99L, db.kinozalDao.getAllPositions().blockingGet().single().favorites)

        db.seriesDao.saveSeriesPosition(SeriesPosition().apply { idSeries = 5; idVideo = 42; seenDot = 30 }).blockingAwait()
        db.seriesDao.saveSeriesPosition(SeriesPosition().apply { idSeries = 6; idVideo = 42 }).blockingAwait()
        // Both positions share idVideo 42 but differ in idSeries, and both come back as distinct
        // rows; sorting makes the check independent of query order.
        assertEquals(listOf(5, 6), db.seriesDao.getSeriesPosition(42).blockingGet().map { it.idSeries }.sorted())
    }

    @Test
    fun recommendedProgramsAreReplacedAndFoundById() {
        db.recommendChannelDao.insertPrograms(listOf(RecommendedProgram().apply { programId = 1; title = "Old" }))
        db.recommendChannelDao.replacePrograms(listOf(RecommendedProgram().apply { programId = 2; title = "New"; startAtMs = 1000L }))
        // replacePrograms removed program 1, which was inserted before it, rather than only adding
        // program 2.
        assertEquals(0, db.recommendChannelDao.getProgramsById(1).blockingGet().size)
        val found = db.recommendChannelDao.getProgramsById(2).blockingGet().single()
        assertEquals("New", found.title)
        assertEquals(1000L, found.startAtMs)
    }
}
