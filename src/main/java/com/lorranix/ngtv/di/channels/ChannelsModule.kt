/*
 * Builds the channel playback objects inside ChannelsScope. The metadata repository is created
 * from AppDatabase and passed, with the other dependencies, into ChannelsInteractor. That
 * interactor then backs PlaybackViewState.Interactor together with ChannelMenuInteractor. Every
 * binding here is scoped, so within one ChannelsScope component each object is created once and
 * shared by every dependent.
 */
package com.lorranix.ngtv.di.channels

import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.ngtv.contracts.ChannelsContract
import com.lorranix.ngtv.contracts.EpgContract
import com.lorranix.ngtv.contracts.SourceContract
import com.lorranix.ngtv.data.database.db.AppDatabase
import com.lorranix.ngtv.data.preference.SharedPrefManager
import com.lorranix.ngtv.data.repository.metadatachannel.MetadataChannelRepository
import com.lorranix.ngtv.domain.analytics.AppAnalytics
import com.lorranix.ngtv.domain.interactors.ChannelsInteractor
import com.lorranix.ngtv.domain.playlist.DownloadPlaylistManager
import com.lorranix.ngtv.misc.features.FeaturesManager
import com.lorranix.ngtv.misc.monitoring.MonitoringManager
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuInteractor
import com.lorranix.ngtv.ui.main.PlaybackViewState
import dagger.Module
import dagger.Provides

@Module
class ChannelsModule {

    /**
     * Takes the channels interactor through its contract interface, so playback state uses the
     * same scoped ChannelsInteractor instance as every other consumer in this scope.
     */
    @Provides
    @ChannelsScope
    fun providePlaybackInteractor(
        channelMenuInteractor: ChannelMenuInteractor,
        channelsInteractor: ChannelsContract.Interactor,
    ): PlaybackViewState.Interactor =
        PlaybackViewState.Interactor(channelMenuInteractor, channelsInteractor)

    /**
     * The arguments are passed by position, so any change must follow the parameter order of the
     * ChannelsInteractor constructor. The result is bound to ChannelsContract.Interactor, so
     * dependents see only the contract.
     */
    @Provides
    @ChannelsScope
    fun provideChannelsInteractor(
        playlistRepository: ChannelsContract.PlaylistRepository,
        metadataChannelRepository: MetadataChannelRepository,
        epgInteractor: EpgContract.EpgInteractor,
        sourceManager: SourceContract.SourceManager,
        downloadPlaylistManager: DownloadPlaylistManager,
        resourceProvider: ResourceProvider,
        schedulerProvider: SchedulerProvider,
        sharedPrefManager: SharedPrefManager,
        appAnalytics: AppAnalytics,
        authConfig: AuthConfig,
        featuresManager: FeaturesManager,
        appStorage: AppStorage,
        monitoringManager: MonitoringManager,
    ): ChannelsContract.Interactor =
        ChannelsInteractor(
            playlistRepository,
            metadataChannelRepository,
            epgInteractor,
            sourceManager,
            downloadPlaylistManager,
            resourceProvider,
            schedulerProvider,
            sharedPrefManager,
            appAnalytics,
            authConfig,
            featuresManager,
            appStorage,
            monitoringManager
        )

    /**
     * Scoped to ChannelsScope, so provideChannelsInteractor receives the same repository instance
     * as any other consumer in this scope.
     */
    @Provides
    @ChannelsScope
    fun provideMetadataChannelRepository(
        appDatabase: AppDatabase,
    ): MetadataChannelRepository = MetadataChannelRepository(appDatabase)
}
