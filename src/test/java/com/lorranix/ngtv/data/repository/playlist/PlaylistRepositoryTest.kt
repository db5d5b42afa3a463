/*
 * Assembles the full playlist stack by hand. It uses a SessionManager on the stub server, a
 * default source manager, and an HTTP client whose interceptor rewrites each request's port. On
 * top sit DefaultPlaylistRepository, a download-resolution check, and a PlaylistRepository over an
 * in-memory Room database. Collaborators the tested paths do not need are dynamic proxies that
 * return null from every call. The tests check the downloaded order and per-transcoder copies, the
 * cache, a company's extra paid channels, the fallback to the cache when the server fails, and a
 * refused token.
 */
package com.lorranix.ngtv.data.repository.playlist

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.lorranix.common.android.ConnectionChecker
import com.lorranix.common.persistence.PreferenceStoreImpl
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.core.ContentHolder
import com.lorranix.core.SessionManager
import com.lorranix.core.SourceType
import com.lorranix.core.session.CompanyInfo
import com.lorranix.core.session.ContentAccessToken
import com.lorranix.core.session.ContentAccessTokenProvider
import com.lorranix.core.session.Session
import com.lorranix.core.session.SessionType
import com.lorranix.ngtv.contracts.DialogsContract
import com.lorranix.ngtv.contracts.PermissionContract
import com.lorranix.ngtv.contracts.PlaylistContract
import com.lorranix.ngtv.data.database.db.AppDatabase
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.data.network.DefaultPlaylistClient
import com.lorranix.ngtv.data.preference.SharedPrefManager
import com.lorranix.ngtv.domain.exceptions.HttpForbiddenException
import com.lorranix.ngtv.domain.helpers.ScreenHelper
import com.lorranix.ngtv.domain.playlist.DownloadPlaylistResolution
import com.lorranix.ngtv.domain.playlist.SourcesConfig
import com.lorranix.ngtv.feature.DefaultSourceManager
import com.lorranix.ngtv.initializereciever.ChannelWorker
import com.lorranix.ngtv.initializereciever.RecommendChannelHelper
import com.lorranix.ngtv.misc.features.FeaturesManager
import com.lorranix.ngtv.utils.TestSchedulerProvider
import com.lorranix.omegatvb2c.domain.repositories.TariffRepository
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.State
import stubserver.StubServer
import java.lang.reflect.Proxy

/**
 * The channel list of the device's tariff is downloaded from the playlist CDN, each channel of the
 * two-transcoder list is split into one channel per transcoder, and the result is cached in Room, which stands in
 * (paid and adult-only marks kept) when the playlist fails. The
 * two-transcoder list has a fixed address on this machine (LOCAL_SERVER_URL): the client sends it to the server's port.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlaylistRepositoryTest {
    private lateinit var server: StubServer
    private lateinit var db: AppDatabase
    private lateinit var repository: PlaylistRepository

    /**
     * Works only for interface types, and a proxied method returning a primitive would fail on the
     * null, so these proxies serve only where the tested paths make no such calls.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private fun repositoryFor(token: String, company: CompanyInfo? = null): PlaylistRepository {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val sessionManager = SessionManager(AuthConfig(), TestSchedulerProvider(), PreferenceStoreImpl(context, "test"))
        val base = server.baseUrl()
        // company goes into the session; a non-null CompanyInfo is what brings in the upsale
        // tariff's channels in the second test.
        sessionManager.session = Session(
            ContentHolder(SourceType.DEFAULT, "$base/playlist/$token/list.json", "$base/epg/", token, "", base, null),
            "user", "uniq-pl", null, company,
            object : ContentAccessTokenProvider { override fun get() = ContentAccessToken("tk") },
            SessionType.FULL, 0, 0
        )
        // The same settings as defaultSources: default source on, custom off, cache on.
        val sources = object : SourcesConfig {
            override fun isDefaultSourceEnabled() = true
            override fun isCustomSourceEnabled() = false
            override fun isCacheEnabled() = true
        }
        val prefs = SharedPrefManager(context)
        val sourceManager = DefaultSourceManager(sessionManager)
        // The server's port, read from its base URL.
        val port = base.toHttpUrl().port
        // Every request is sent to the server's port while keeping its host and path, so a fixed
        // address on this machine with another port still reaches the server.
        val client = DefaultPlaylistClient(OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url
            chain.proceed(chain.request().newBuilder().url(url.newBuilder().port(port).build()).build())
        }.build())
        // The tariff repository and the dialog manager are null-returning proxies.
        val provider = DefaultPlaylistRepository(
            client, unused<TariffRepository>(), sourceManager, ScreenHelper(context), AuthConfig(),
            AppStorage.getInstance(context), sources, FeaturesManager(context), sessionManager, prefs,
            unused<DialogsContract.DialogManager>()
        )
        val resolution = DownloadPlaylistResolution(ConnectionChecker(context), unused<PermissionContract.PermissionManager>(), sources)
        // The same client serves both the provider and PlaylistFilter.
        return PlaylistRepository(
            db, prefs, TestSchedulerProvider(), sourceManager, provider, unused<PlaylistContract.CustomPlaylistProvider>(),
            resolution, sources, RecommendChannelHelper(context, db, ChannelWorker(context)), context,
            PlaylistFilter(client, AuthConfig())
        )
    }

    @Before
    fun setUp() {
        server = StubServer.start(0)
        // The device the session's uniq-pl names, accepted only with token tokenpl; any other
        // token is refused, as in the last test.
        server.state().devices["uniq-pl"] = State.Device().apply { uniq = "uniq-pl"; playlistToken = "tokenpl" }
        // In-memory and rebuilt before each test, so the cache starts empty every time.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun tearDown() {
        db.close()
        server.stop()
        // AppStorage is a process-wide singleton bound to this test's application
        AppStorage::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun tariffChannelsAreDownloadedSplitByTranscoderAndCached() {
        repository = repositoryFor("tokenpl")
        // The server's default tariff lists nine channel ids.
        val tariff = server.state().tariffs[server.state().defaultTariff]!!
        assertEquals(listOf(1, 2, 5, 6, 4706, 4709, 244, 206, 307), tariff.channels)
        val channels = repository.loadPlaylist().blockingGet()
        // Ten ids come back: 100006 follows 6 as channel 6's second transcoder copy, and the rest
        // keep tariff order.
        assertEquals(listOf(1, 2, 5, 6, 100006, 4706, 4709, 244, 206, 307), channels.map { it.id })
        val fast = server.state().channels[6]!!.name
        // drop(2) skips channels 1 and 2; the map is keyed by name, so the two copies of channel 6
        // are told apart by their HD and SD suffixes.
        val copies = channels.drop(2).associateBy({ it.name }, { it.url })
        // The HD copy plays the plain live URL, and the SD copy plays the same URL with q=sd.
        assertEquals("${server.baseUrl()}/hls/live/6/index.m3u8", copies["$fast HD"])
        assertEquals("${server.baseUrl()}/hls/live/6/index.m3u8?q=sd", copies["$fast SD"])
        assertEquals(server.state().channels[1]!!.name, channels[0].name)
        // After the load, the cache holds the same ids in the same order.
        assertEquals(channels.map { it.id }, repository.getCachedPlaylist().blockingGet().map { it.id })
    }

    @Test
    fun channelsOfTheCompanysUpsaleTariffAreAppendedAsPaid() {
        // The company id is the server's own company id, which ties this session to the server's
        // upsale tariff.
        val company = CompanyInfo("Co", arrayOf(), "", false, false, server.state().company.companyId, null, 1)
        val channels = repositoryFor("tokenpl", company).loadPlaylist().blockingGet()
        // Channels 3, 4 and 7 are appended after the own tariff's ten, and only they are marked
        // paid.
        assertEquals(listOf(1, 2, 5, 6, 100006, 4706, 4709, 244, 206, 307, 3, 4, 7), channels.map { it.id })
        assertEquals(listOf(3, 4, 7), channels.filter { it.isPaidChannel }.map { it.id })

        server.state().playlistDownAt = 0 // the playlist answers 500: the cached list stands in, with the same gates
        // A new repository over the same database reads the cache written by the first load.
        val cached = repositoryFor("tokenpl", company).loadPlaylist().blockingGet()
        // Compares id, paid mark and adult-only mark for each channel, so the cache must keep both
        // marks and the order.
        fun gates(list: List<ChannelItem>) = list.map { Triple(it.id, it.isPaidChannel, it.isAdultOnly) }
        assertEquals(gates(channels), gates(cached))
    }

    @Test
    fun unknownPlaylistTokenSendsBackToSignIn() {
        repository = repositoryFor("nosuchtoken")
        // No device holds this token, so the server's refusal surfaces as a single
        // HttpForbiddenException.
        val error = repository.loadPlaylist().test().await().errors().single()
        assertTrue(error is HttpForbiddenException)
    }
}
