package com.lorranix.ngtv.data.repository.epg

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lorranix.common.persistence.PreferenceStoreImpl
import com.lorranix.core.AuthConfig
import com.lorranix.core.ContentHolder
import com.lorranix.core.SessionManager
import com.lorranix.core.SourceType
import com.lorranix.core.session.ContentAccessToken
import com.lorranix.core.session.ContentAccessTokenProvider
import com.lorranix.core.session.Session
import com.lorranix.core.session.SessionType
import com.lorranix.ngtv.contracts.EpgContract
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.data.network.DefaultEpgClient
import com.lorranix.ngtv.domain.epg.EpgMode
import com.lorranix.ngtv.domain.epg.exception.EmptySourceEpgException
import com.lorranix.ngtv.domain.exceptions.HttpForbiddenException
import com.lorranix.ngtv.domain.playlist.SourcesConfig
import com.lorranix.ngtv.feature.DefaultSourceManager
import com.lorranix.ngtv.utils.TestSchedulerProvider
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
import java.time.LocalDate
import java.time.ZoneId

/** CORE-12: the EPG of all channels (mode from the EPG_MODE header) and a channel's day range from its archive depth. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EpgRepositoryTest {
    private lateinit var server: StubServer
    private lateinit var sessionManager: SessionManager
    private lateinit var repository: EpgRepository

    @Before
    fun setUp() {
        server = StubServer.start(0)
        server.state().devices["uniq-epg"] = State.Device().apply { uniq = "uniq-epg"; playlistToken = "tokenepg" }
        val context = ApplicationProvider.getApplicationContext<Context>()
        sessionManager = SessionManager(AuthConfig(), TestSchedulerProvider(), PreferenceStoreImpl(context, "test"))
        val base = server.baseUrl()
        sessionManager.session = Session(
            ContentHolder(SourceType.DEFAULT, "$base/playlist/tokenepg/list.json", "$base/epg/", "tokenepg", "", base, null),
            "user", "uniq-epg", null, null,
            object : ContentAccessTokenProvider { override fun get() = ContentAccessToken("tk") },
            SessionType.FULL, 0, 0
        )
        val sources = object : SourcesConfig {
            override fun isDefaultSourceEnabled() = true
            override fun isCustomSourceEnabled() = false
            override fun isCacheEnabled() = true
        }
        val sourceManager = DefaultSourceManager(sessionManager)
        val custom = EpgContract.CustomEpgProvider { throw UnsupportedOperationException() }
        repository = EpgRepository(sourceManager, DefaultEpgRepository(DefaultEpgClient(OkHttpClient()), sourceManager, sources), custom)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun allChannelsEpgAndChannelDayRange() {
        val all = repository.epg.blockingGet()
        assertEquals(EpgMode.FULL, all.epgMode)
        assertEquals(server.state().tariffs[server.state().defaultTariff]!!.channels, all.epgList!!.map { it.channelId })

        val today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond()
        val channel = ChannelItem().apply { id = 2; storageTimeSec = 3 * 86400L; forwardTimeSec = 86400L }
        val programs = repository.getEpgFor(channel).blockingGet().programList
        assertEquals(today - 3 * 86400, programs.first().startAt)
        assertEquals(today + 2 * 86400, programs.last().stopAt)
    }

    @Test
    fun refusedOrMissingSourceErrors() {
        server.state().devices.clear()
        assertTrue(repository.epg.test().await().errors().single() is HttpForbiddenException)
        sessionManager.session = null
        assertTrue(repository.epg.test().await().errors().single() is EmptySourceEpgException)
    }
}
