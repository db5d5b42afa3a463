/*
 * Assembles the playlist layer around PlaylistRepository, which draws on the database,
 * preferences, the default and custom playlist providers, DownloadPlaylistResolution,
 * RecommendChannelHelper and PlaylistFilter. RecommendChannelHelper in turn needs the
 * ChannelWorker provided here. DownloadPlaylistResolution shares the permission manager and
 * SourcesConfig with other bindings. None of the providers is scoped, so each request for a
 * repository also builds a fresh helper, worker and resolution.
 */
package com.lorranix.ngtv.di

import android.content.Context
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ConnectionChecker
import com.lorranix.ngtv.contracts.ChannelsContract
import com.lorranix.ngtv.contracts.PermissionContract
import com.lorranix.ngtv.contracts.PlaylistContract
import com.lorranix.ngtv.contracts.PreferencesContract
import com.lorranix.ngtv.contracts.SourceContract
import com.lorranix.ngtv.data.database.db.AppDatabase
import com.lorranix.ngtv.data.repository.playlist.PlaylistFilter
import com.lorranix.ngtv.data.repository.playlist.PlaylistRepository
import com.lorranix.ngtv.domain.playlist.DownloadPlaylistManager
import com.lorranix.ngtv.domain.playlist.DownloadPlaylistResolution
import com.lorranix.ngtv.domain.playlist.SourcesConfig
import com.lorranix.ngtv.initializereciever.ChannelWorker
import com.lorranix.ngtv.initializereciever.RecommendChannelHelper
import com.lorranix.ngtv.mvp.navigation.ActivityRouter
import dagger.Module
import dagger.Provides

@Module
open class PlaylistModule {

    /**
     * The arguments go in positionally and mirror this parameter list one to one; both must keep
     * following PlaylistRepository's constructor order.
     */
    @Provides
    fun providePlaylistRepository(
        appDatabase: AppDatabase,
        sharedPrefManager: PreferencesContract.PlaybackPreferences,
        schedulerProvider: SchedulerProvider,
        sourceManager: SourceContract.SourceManager,
        defaultPlaylistProvider: PlaylistContract.DefaultPlaylistProvider,
        customPlaylistProvider: PlaylistContract.CustomPlaylistProvider,
        downloadPlaylistResolution: DownloadPlaylistResolution,
        sourcesConfig: SourcesConfig,
        recommendChannelHelper: RecommendChannelHelper,
        context : Context,
        playlistFilter: PlaylistFilter
    ): ChannelsContract.PlaylistRepository = PlaylistRepository(
        appDatabase,
        sharedPrefManager,
        schedulerProvider,
        sourceManager,
        defaultPlaylistProvider,
        customPlaylistProvider,
        downloadPlaylistResolution,
        sourcesConfig,
        recommendChannelHelper,
        context,
        playlistFilter
    )

    /**
     * DownloadPlaylistManager gets only the router and the permission manager; nothing else in
     * this module depends on it.
     */
    @Provides
    fun provideDownloadPlaylistManager(
        activityRouter: ActivityRouter,
        permissionManager: PermissionContract.PermissionManager
    ): DownloadPlaylistManager =
        DownloadPlaylistManager(
            activityRouter, permissionManager
        )

    /**
     * Combines connectivity, permissions and SourcesConfig; PlaylistRepository above receives the
     * instance built here.
     */
    @Provides
    fun provideDownloadPlaylistResolution(
        connectionChecker: ConnectionChecker,
        permissionManager: PermissionContract.PermissionManager,
        sourcesConfig: SourcesConfig
    ): DownloadPlaylistResolution =
        DownloadPlaylistResolution(
            connectionChecker, permissionManager, sourcesConfig
        )

    @Provides
    fun provideChannelWorker(context: Context): ChannelWorker =
        ChannelWorker(context)

    /**
     * The ChannelWorker comes from provideChannelWorker, and since that provider is unscoped, each
     * helper gets its own worker.
     */
    @Provides
    fun provideRecommendChannelHelper(
        context: Context,
        appDatabase: AppDatabase,
        channelWorker: ChannelWorker
    ): RecommendChannelHelper =
        RecommendChannelHelper(context, appDatabase, channelWorker)
}
