/*
 * Builds the whole Kinozal stack for each test: a SessionManager holding a fixed session,
 * KinozalClient's API over OkHttp, KinozalLoaderImpl, KinozalDb on an in-memory Room database,
 * KinozalRepository, and KinozalInteractor with a page size of 10. These run against a StubServer
 * whose state each test edits before building the stack. Main-thread Rx work is trampolined so
 * blockingGet returns without a looper. Some tests stop the server before a call that is expected
 * to answer empty without any request.
 */
package com.lorranix.ngtv.kinozal.data.service

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.persistence.PreferenceStoreImpl
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.core.ContentHolder
import com.lorranix.core.EndpointConfig
import com.lorranix.core.SessionManager
import com.lorranix.core.SourceType
import com.lorranix.core.session.ContentAccessToken
import com.lorranix.core.session.ContentAccessTokenProvider
import com.lorranix.core.session.Session
import com.lorranix.core.session.SessionType
import androidx.room.Room
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.data.database.db.AppDatabase
import com.lorranix.ngtv.kinozal.data.model.KinozalPosition
import com.lorranix.ngtv.kinozal.data.model.Country
import com.lorranix.ngtv.kinozal.data.model.KinozalSortType
import com.lorranix.ngtv.kinozal.data.model.YearsPeriod
import com.lorranix.ngtv.kinozal.repository.KinozalDb
import com.lorranix.ngtv.utils.TestSchedulerProvider
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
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
import stubserver.State
import stubserver.StubServer

/** Against the stand-in server: category pages, sort and filter parameters, search, paid gating, favourites. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KinozalCatalogServerTest {
    /**
     * Started fresh in setUp for each test and stopped in tearDown.
     */
    private lateinit var server: StubServer
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Every interactor in a test shares this AppStorage instance, so a tariff stored before
     * building one stays visible to later ones.
     */
    private val storage = AppStorage.getInstance(context)

    /**
     * One in-memory database per test instance, shared by every interactor that test builds.
     * Main-thread queries are allowed so the test thread can poll the DAO directly.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()

    @Before
    fun setUp() {
        // Trampoline runs main-thread scheduled work at once on the calling thread, so results are
        // ready when blockingGet returns.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Port 0; the address actually used is read back through baseUrl().
        server = StubServer.start(0)
        val device = State.Device().apply { uniq = "uniq-kz"; playlistToken = "tokenkz" }
        // Registered under its uniq, which the session built in interactor() also uses, together
        // with playlist token tokenkz.
        server.state().devices[device.uniq] = device
    }

    @After
    fun tearDown() {
        server.stop()
        database.close()
        RxAndroidPlugins.reset()
        // AppStorage keeps its first context in a static; the next test class gets a fresh one
        AppStorage::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Each call builds a new stack over the same server, database and storage. Two interactors in
     * one test therefore share favourites, seen items and the stored tariff.
     */
    private fun interactor(authConfig: AuthConfig = AuthConfig()): KinozalInteractor {
        val base = server.baseUrl()
        val sessionManager = SessionManager(authConfig, TestSchedulerProvider(), PreferenceStoreImpl(context, "test"))
        // The content holder points the playlist and EPG at the server and ends with the kinozal
        // URL under the same base.
        sessionManager.session = Session(
            ContentHolder(SourceType.DEFAULT, "$base/playlist/tokenkz/list.json", "$base/epg/", "tokenkz", "", base, "$base/kinozal"),
            "user", "uniq-kz", null, null,
            object : ContentAccessTokenProvider { override fun get() = ContentAccessToken("tk") },
            SessionType.FULL, 0, 0
        )
        val db = KinozalDb(database)
        // Every endpoint, including the CMS, is the server's base URL.
        val endpoints = EndpointConfig(false, base, base, base, base, base, base, cmsUrl = base)
        val loader = KinozalLoaderImpl(KinozalClient(OkHttpClient(), sessionManager).createApi(), sessionManager, db, endpoints)
        val repository = KinozalRepository(loader, db, arrayOf("en"), ResourceProvider(context), storage, authConfig)
        // 10 is the page size: the category test below receives 10 items, then the remaining 2.
        return KinozalInteractor(repository, TestSchedulerProvider(), 10)
    }

    /**
     * Throws unless exactly one genre is titled "Films".
     */
    private fun films(interactor: KinozalInteractor): CatalogMenuItem =
        interactor.loadGenres().blockingGet().single { it.title == "Films" }

    @Test
    fun categoryPagesUntilTheLastThenAnswersEmptyWithoutACall() {
        // Nine extra videos are added in category 16. Films is then expected to yield 10 and then
        // 2 items, 12 in all.
        val extra = (1..9).map { n -> State.Video().apply { id = 300 + n; title = "Extra $n"; rating = "5.0"; categories = listOf(16) } }
        server.state().kinozal.videos = server.state().kinozal.videos + extra
        val interactor = interactor()
        val films = films(interactor)
        assertEquals(10, interactor.loadCategoryItems(films).blockingGet().size)
        assertFalse(interactor.isCategoryExhausted(films))
        assertEquals(2, interactor.loadCategoryItems(films).blockingGet().size)
        assertTrue(interactor.isCategoryExhausted(films))
        // With the server stopped, an exhausted category must still answer empty, so no request
        // can be involved.
        server.stop()
        assertTrue(interactor.loadCategoryItems(films).blockingGet().isEmpty())
    }

    @Test
    fun sortAndFiltersGoToTheServerAsQueryParameters() {
        val interactor = interactor()
        val films = films(interactor)
        // RATE orders the category as 103, 101, 102. Country 2 then drops 101, and the 2010–2019
        // period leaves only 102.
        interactor.setSortType(KinozalSortType.RATE)
        assertEquals(listOf(103, 101, 102), interactor.loadCategoryItems(films).blockingGet().map { it.id })
        interactor.setCountryFilter(Country().apply { id = 2 })
        assertEquals(listOf(103, 102), interactor.loadCategoryItems(films).blockingGet().map { it.id })
        interactor.setYearsPeriodFilter(YearsPeriod().apply { id = 2; yearFrom = 2010; yearTo = 2019 })
        assertEquals(listOf(102), interactor.loadCategoryItems(films).blockingGet().map { it.id })
    }

    @Test
    fun searchNeedsThreeCharactersAndShorterQueriesCallNothing() {
        val interactor = interactor()
        // A five-letter query reaches the server and finds only video 101.
        assertEquals(listOf(101), interactor.searchItems("quiet", null).blockingGet().map { it.id })
        // With the server stopped, a two-letter query is expected to answer empty without making a
        // request.
        server.stop()
        assertTrue(interactor.searchItems("qu", null).blockingGet().isEmpty())
    }

    @Test
    fun freeTariffB2cUsersSeeKinozalItemsAsPaidContent() {
        // Stores a current tariff priced at zero. Combined with isOmegaB2c, every item is expected
        // to be paid content that shows tariffs.
        storage.putString(AppStorage.currentTariff, """{"id":3,"name":"Free","pricePerMonth":0,"pricePerDay":0,"maxCountDevices":1,"currentCountBoundDevices":1}""")
        val free = interactor(AuthConfig(isOmegaB2c = true))
        assertTrue(free.loadCategoryItems(films(free)).blockingGet().all { it.isPaidContent1() && it.showTariffs() })
        // The default AuthConfig with the same tariff still stored: no item is expected to be
        // marked paid.
        val b2b = interactor()
        assertFalse(b2b.loadCategoryItems(films(b2b)).blockingGet().any { it.isPaidContent1() })
    }

    /**
     * Polls the DAO every 20 ms, for at most 5 s, until a position with this id is stored. On
     * timeout it simply returns, and the next assertion reports the failure.
     */
    private fun awaitStored(id: Int) {
        val deadline = System.currentTimeMillis() + 5000
        while (database.kinozalDao.getAllPositions().blockingGet().none { it?.id == id } && System.currentTimeMillis() < deadline) Thread.sleep(20)
    }

    /**
     * Builds a KinozalPosition from the Films item with this id, with season and series 0, empty
     * lists, no language and not blocked.
     */
    private fun position(interactor: KinozalInteractor, id: Int) = KinozalPosition().create(
        interactor.loadCategoryItems(films(interactor)).blockingGet().single { it.id == id },
        season = 0, seasons = arrayListOf(), seria = 0, series = arrayListOf(), languageSelect = null, blocked = false)

    @Test
    fun aFavouriteIsStoredLocallyAndListedInTheFavouritesCategory() {
        val interactor = interactor()
        interactor.repository.db.addFavorite(position(interactor, 101))
        awaitStored(101)
        // A stored favourite appears under Favorite and not under WatchedMe.
        assertEquals(listOf(101), interactor.loadCategoryItems(CatalogMenuItem.Favorite).blockingGet().map { it.id })
        assertTrue(interactor.loadCategoryItems(CatalogMenuItem.WatchedMe).blockingGet().isEmpty())
    }

    @Test
    fun aSeenFilmIsListedUnderWatchedWithItsResumeProgress() {
        val interactor = interactor()
        // seenDot 360000 with durationVideoSec 7200 is expected to give progress1 of 49.
        interactor.repository.db.markSeen(position(interactor, 102).apply { seenDot = 360_000; durationVideoSec = 7200 })
        awaitStored(102)
        val watched = interactor.loadCategoryItems(CatalogMenuItem.WatchedMe).blockingGet().single()
        assertEquals(102, watched.id)
        assertEquals(49, watched.progress1())
    }

    @Test
    fun detailCarriesLookedUpNamesPeopleAndTheEpisodeToStartWith() {
        val interactor = interactor()
        // Genres are loaded first; the detail's country names are then expected to resolve to
        // "Ukraine".
        interactor.loadGenres().blockingGet()
        val detail = interactor.loadVideo(201).blockingGet()
        assertEquals("City Detective", detail.title1())
        assertEquals(listOf("Ukraine"), detail.countryNames)
        assertEquals(listOf(3), detail.languages.map { it.id1() })
        // Seasons 2011 and 2012 are expected, and the episode to start with is 20111.
        assertEquals(listOf(2011, 2012), detail.seasons.map { it.id })
        assertEquals(20111, detail.selectedEpisode!!.id)
    }
}
