/*
 * Builds the HTTP stack for the default source: three OkHttp clients (playlist, EPG, timeshift)
 * and the repositories that wrap them. Each client starts from provideHttpClientBuilder, which
 * installs the auth interceptor and an unqualified Interceptor. The client's provider then adds
 * its own @Named header logger, a read timeout where one is set, and every interceptor in the
 * multibound Set. None of these providers is scoped, so Dagger calls provideHttpClientBuilder anew
 * for each client and the in-place apply calls never carry one client's settings into another. The
 * playlist and EPG clients then feed repositories exposed only through their contract interfaces.
 */
package com.lorranix.ngtv.di

import android.content.Context
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.core.SessionManager
import com.lorranix.ngtv.api.timeshift.DefaultTimeshiftClient
import com.lorranix.ngtv.contracts.DialogsContract
import com.lorranix.ngtv.contracts.EpgContract
import com.lorranix.ngtv.contracts.PlaylistContract
import com.lorranix.ngtv.contracts.PreferencesContract
import com.lorranix.ngtv.contracts.SourceContract
import com.lorranix.ngtv.data.network.DefaultEpgClient
import com.lorranix.ngtv.data.network.DefaultPlaylistClient
import com.lorranix.ngtv.data.network.interceptors.AuthContentInterceptor
import com.lorranix.ngtv.data.repository.epg.DefaultEpgRepository
import com.lorranix.ngtv.data.repository.playlist.DefaultPlaylistRepository
import com.lorranix.ngtv.domain.helpers.ScreenHelper
import com.lorranix.ngtv.domain.playlist.SourcesConfig
import com.lorranix.ngtv.misc.features.FeaturesManager
import com.lorranix.omegatv.auth.misc.UserAgentProvider
import com.lorranix.omegatvb2c.domain.repositories.TariffRepository
import dagger.Module
import dagger.Provides
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Named

@Module
class DefaultSourceModule {

    /**
     * Binds the playlist provider contract to DefaultPlaylistRepository; the arguments are
     * positional, so their order here must follow that constructor's parameter order.
     */
    @Provides
    fun provideDefaultPlaylistProvider(
        defaultPlaylistClient: DefaultPlaylistClient,
        tariffRepository: TariffRepository,
        sourceManager: SourceContract.SourceManager,
        screenHelper: ScreenHelper,
        authConfig: AuthConfig,
        appStorage: AppStorage,
        sourcesConfig: SourcesConfig,
        featuresManager: FeaturesManager,
        sessionManager: SessionManager,
        sharedPrefManager: PreferencesContract.PlaybackPreferences,
        dialogManager: DialogsContract.DialogManager
    ): PlaylistContract.DefaultPlaylistProvider {
        return DefaultPlaylistRepository(
            defaultPlaylistClient,
            tariffRepository,
            sourceManager,
            screenHelper,
            authConfig, appStorage, sourcesConfig, featuresManager, sessionManager,
            sharedPrefManager, dialogManager
        )
    }

    /**
     * HEADERS level logs request and response lines plus headers but no bodies; each line goes to
     * Timber under playlistTag, which keeps playlist traffic apart from the other two clients'
     * logs.
     */
    @Provides
    @Named("playlistLogger")
    fun providePlaylistLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor { m -> Timber.tag(playlistTag).d(m) }
            .setLevel(HttpLoggingInterceptor.Level.HEADERS)

    /**
     * Interceptors run in the order they are added, so the loggers added after the auth
     * interceptor see each request as the auth interceptor has changed it.
     */
    @Provides
    fun provideHttpClientBuilder(
        context: Context,
        sessionManager: SessionManager,
        appStorage: AppStorage,
        userAgentProvider: UserAgentProvider,
        loggerInterceptor: Interceptor
    ): OkHttpClient.Builder = OkHttpClient.Builder().apply {
        addInterceptor(AuthContentInterceptor(sessionManager, appStorage, userAgentProvider, context))
        addInterceptor(loggerInterceptor)
    }

    @Provides
    fun providePlaylistClient(
        builder: OkHttpClient.Builder,
        @Named("playlistLogger") httpLoggingInterceptor: HttpLoggingInterceptor,
        interceptors: Set<@JvmSuppressWildcards Interceptor>
    ): DefaultPlaylistClient = DefaultPlaylistClient(
        builder.apply {
            addInterceptor(httpLoggingInterceptor)
            // A read that waits more than 15 seconds for data fails the call.
            readTimeout(playlistTimeoutSeconds, TimeUnit.SECONDS)
            // interceptors() is the builder's mutable application-interceptor list, so addAll
            // appends the whole set after the named logger; an empty set adds nothing.
            interceptors().addAll(interceptors)
        }.build()
    )

    @Provides
    @Named("epgLogger")
    fun provideEpgLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor { m -> Timber.tag(epgTag).d(m) }
            .setLevel(HttpLoggingInterceptor.Level.HEADERS)

    @Provides
    fun provideEpgClient(
        builder: OkHttpClient.Builder,
        @Named("epgLogger") httpLoggingInterceptor: HttpLoggingInterceptor,
        interceptors: Set<@JvmSuppressWildcards Interceptor>
    ): DefaultEpgClient = DefaultEpgClient(
        builder.apply {
            addInterceptor(httpLoggingInterceptor)
            // 20 seconds is the longest timeout in this module and allows five seconds more wait
            // between reads than the playlist client.
            readTimeout(epgTimeoutSeconds, TimeUnit.SECONDS)
            interceptors().addAll(interceptors)
        }.build()
    )

    /**
     * Wraps the EPG client in DefaultEpgRepository and exposes it only as
     * EpgContract.DefaultEpgProvider, which EpgModule's provideEpgRepository consumes.
     */
    @Provides
    fun provideDefaultEpgProvider(
        defaultEpgClient: DefaultEpgClient,
        sourceManager: SourceContract.SourceManager,
        sourcesConfig: SourcesConfig
    ): EpgContract.DefaultEpgProvider =
        DefaultEpgRepository(defaultEpgClient, sourceManager, sourcesConfig)

    @Provides
    @Named("timeshiftLogger")
    fun provideTimeshiftLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor { m -> Timber.tag(timeshiftTag).d(m) }
            .setLevel(HttpLoggingInterceptor.Level.HEADERS)

    /**
     * Unlike the other two clients, this one is built together with the SessionManager, which is
     * passed to DefaultTimeshiftClient alongside the client.
     */
    @Provides
    fun provideTimeshiftClient(
        builder: OkHttpClient.Builder,
        @Named("timeshiftLogger") httpLoggingInterceptor: HttpLoggingInterceptor,
        interceptors: Set<@JvmSuppressWildcards Interceptor>,
        sessionManager: SessionManager
    ): DefaultTimeshiftClient = DefaultTimeshiftClient(
        builder.apply {
            addInterceptor(httpLoggingInterceptor)
            interceptors().addAll(interceptors)
        }.build(),
        sessionManager
    )

    /**
     * Timeout values are in seconds and are paired with TimeUnit.SECONDS at each readTimeout call;
     * the tags label each client's Timber log lines.
     */
    companion object {
        private const val epgTimeoutSeconds = 20L
        private const val playlistTimeoutSeconds = 15L
        private const val timeshiftTimeoutSeconds = 5L

        val epgTag = "EPG -> HTTP"
        val playlistTag = "PLAYLIST -> HTTP"
        val timeshiftTag = "TIMESHIFT -> HTTP"
    }
}
