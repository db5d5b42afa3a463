package com.lorranix.ngtv.mediateka

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.persistence.PreferenceStoreImpl
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.core.ContentHolder
import com.lorranix.core.SessionManager
import com.lorranix.core.SourceType
import com.lorranix.core.session.ContentAccessToken
import com.lorranix.core.session.ContentAccessTokenProvider
import com.lorranix.core.session.Session
import com.lorranix.core.session.SessionType
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.contracts.ChannelsContract
import androidx.room.Room
import com.lorranix.ngtv.data.database.db.AppDatabase
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.mediateka.data.AllFiltersMediateka
import com.lorranix.ngtv.mediateka.data.model.MediatekaEpisode
import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram
import com.lorranix.ngtv.mediateka.data.repository.MediatekaInteractor
import com.lorranix.ngtv.mediateka.data.repository.ProgramsGenreItemsHolder
import com.lorranix.ngtv.mediateka.data.repository.ProgramsRepository
import com.lorranix.ngtv.mediateka.data.repository.WatchedMeRepository
import com.lorranix.ngtv.mediateka.data.service.MediatekaClient
import com.lorranix.ngtv.mediateka.data.service.MediatekaProgramsLoader
import com.lorranix.ngtv.mediateka.ui.program_detail.FilmOnTvProgramItem
import com.lorranix.ngtv.utils.TestSchedulerProvider
import com.squareup.picasso.Picasso
import io.reactivex.Single
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.lang.reflect.Proxy

/** The FilmOnTV archive (Mediateka) data layer against the stand-in server, joined as MediatekaModule joins it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MediatekaArchiveTest {
    private lateinit var server: StubServer
    private lateinit var db: AppDatabase
    private lateinit var filters: AllFiltersMediateka
    private lateinit var interactor: MediatekaInteractor
    private var paidChannels = setOf<Int>()

    @Before
    fun setUp() {
        server = StubServer.start(0)
        val context = ApplicationProvider.getApplicationContext<Context>()
        if (runCatching { Picasso.get() }.isFailure) Picasso.setSingletonInstance(Picasso.Builder(context).build())
        val sessionManager = SessionManager(AuthConfig(), TestSchedulerProvider(), PreferenceStoreImpl(context, "test"))
        val base = server.baseUrl()
        sessionManager.session = Session(
            ContentHolder(SourceType.DEFAULT, "$base/playlist/t/list.json", "$base/epg/", "t", "", base, null),
            "user", "uniq", null, null,
            object : ContentAccessTokenProvider { override fun get() = ContentAccessToken("tk") },
            SessionType.FULL, 0, 0
        )
        val playlist = proxy<ChannelsContract.PlaylistRepository> {
            Single.fromCallable {
                server.state().channels.values.map { c ->
                    ChannelItem().apply { id = c.id; hd = c.hd; storageTimeSec = c.storageTime; isPaidChannel = c.id in paidChannels }
                }
            }
        }
        val appStorage = AppStorage.getInstance(context)
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val schedulers = TestSchedulerProvider()
        val loader = MediatekaProgramsLoader(MediatekaClient(OkHttpClient(), sessionManager, appStorage), context, schedulers)
        filters = AllFiltersMediateka(appStorage)
        val repository = ProgramsRepository(context, loader, playlist, appStorage, filters, db.recommendChannelDao)
        val watched = WatchedMeRepository(db)
        val seasons = SeasonsSeriesHolder(repository, proxy { null }, ResourceProvider(context))
        interactor = MediatekaInteractor(
            ProgramsGenreItemsHolder(repository, watched), loader, watched, schedulers,
            proxy { null }, seasons, filters
        )
    }

    @After
    fun tearDown() {
        db.close()
        server.stop()
        // AppStorage keeps its first context in a static; the next test class gets a fresh one
        AppStorage::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private inline fun <reified T> proxy(crossinline answer: () -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> answer() } as T

    private fun genre(id: Int) = interactor.getProgramsHolder().findGenreById(id)!!

    private fun titles(genre: CatalogMenuItem) =
        interactor.loadGenreSeries(genre, 20).blockingGet().map { it.fullName }

    @Test
    fun genresComeFromTheServerAfterAllWithTheServerSortings() {
        val genres = interactor.getListGenre(true).blockingGet()
        assertEquals(CatalogMenuItem.All, genres[0])
        assertEquals(listOf("Documentary", "Series"), genres.drop(1).map { it.title })
        assertEquals(listOf("new", "rating", "title"), filters.sortTypes.map { it.typeName })
    }

    @Test
    fun genreListsArchivedProgramsAndFiltersHdAndPaidChannels() {
        paidChannels = setOf(1)
        interactor.getListGenre(true).blockingGet()
        val documentary = genre(1)
        assertEquals(listOf("Ocean Life", "Mountains"), titles(documentary))
        assertTrue(interactor.isGenreVisible(documentary))

        filters.setOnlyHd(true)
        interactor.clear()
        assertEquals(listOf("Mountains"), titles(documentary))

        filters.setOnlyHd(false)
        filters.setOnlyAvailable(true)
        interactor.clear()
        assertEquals(listOf("Ocean Life"), titles(documentary))
    }

    @Test
    fun chosenSortGoesToTheServerAndIsKeptForTheNextStart() {
        interactor.getListGenre(true).blockingGet()
        interactor.setSortType(filters.sortTypes.first { it.typeName == "title" })
        interactor.clear()
        assertEquals(listOf("Mountains", "Ocean Life"), titles(genre(1)))
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals("title", AllFiltersMediateka(AppStorage.getInstance(context)).sortType.typeName)
    }

    @Test
    fun paidArchiveProgramOffersTariffsInsteadOfWatch() {
        paidChannels = setOf(1)
        interactor.getListGenre(true).blockingGet()
        val (paid, free) = interactor.loadGenreSeries(genre(1), 20).blockingGet().partition { it.isPaidContent }
        fun detail(program: MediatekaProgram, show: Boolean = false) =
            FilmOnTvProgramItem.Builder().withProgramItem(program).withShows(show).build()
        assertTrue(detail(free.single()).isSeries)
        assertTrue(paid.single().showTariffs())
        assertFalse(detail(paid.single()).isSeries)
        assertFalse(detail(free.single(), show = true).isSeries)
    }

    @Test
    fun nextAndPreviousEpisodesComeFromTheSeriesList() {
        interactor.getListGenre(true).blockingGet()
        val series = interactor.loadGenreSeries(genre(2), 20).blockingGet()
        val first = series.first { it.programPartId == 511 }
        val next = interactor.seasonsHolder.getNextSeries(first).blockingGet()
        assertEquals(512, next.programPartId)
        assertTrue(next is MediatekaEpisode)
        assertEquals(511, interactor.seasonsHolder.getPrevEpisode(next).blockingGet().programPartId)
    }

    @Test
    fun watchedProgramComesBackUnderWatchedMe() {
        interactor.getListGenre(true).blockingGet()
        val program = interactor.loadGenreSeries(genre(1), 20).blockingGet().first()
        assertEquals(false, interactor.watchedRepository.getWatchedPrograms().blockingGet())
        interactor.addProgramToFavorites(program).blockingAwait()
        assertEquals(true, interactor.watchedRepository.getWatchedPrograms().blockingGet())
        val resume = interactor.loadGenreSeries(CatalogMenuItem.WatchedMe, 20).blockingGet()
        assertEquals(listOf("Ocean Life"), resume.map { it.title })
    }
}
