/*
 * Dagger module that wires the player screen. It builds the screen presenter, the playback
 * controller that presenter receives, the audio and resolution track managers with their name
 * provider, a stats collector, and a playback-state presenter exposed under two contract
 * interfaces. None of the methods carries a scope, so Dagger calls a method again for each request
 * of its type. The class and createScreenPresenter are open, so a subclass module can supply a
 * different presenter.
 */
package com.lorranix.ngtv.ui.screen

import android.content.Context
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ConnectionChecker
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.device.DeviceConfigHolder
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.core.SessionManager
import com.lorranix.ngtv.contracts.ChannelsContract
import com.lorranix.ngtv.contracts.DialogsContract
import com.lorranix.ngtv.contracts.ParentalControl
import com.lorranix.ngtv.contracts.PreferencesContract
import com.lorranix.ngtv.contracts.TimeshiftContract
import com.lorranix.ngtv.domain.analytics.AppAnalytics
import com.lorranix.ngtv.domain.catchup.CatchUpManager
import com.lorranix.ngtv.domain.epg.EpgHolder
import com.lorranix.ngtv.exoplayer.multi_language.AudioChangeManager
import com.lorranix.ngtv.exoplayer.multi_language.CustomTrackNameProvider
import com.lorranix.ngtv.exoplayer.multi_language.ExtendedTrackNameProvider
import com.lorranix.ngtv.exoplayer.multi_resolution.VideoResolutionChangeManager
import com.lorranix.ngtv.kinozal.data.service.KinozalInteractor
import com.lorranix.ngtv.kinozal.player.KinozalSerialController
import com.lorranix.ngtv.mediateka.FilmOnTvController
import com.lorranix.ngtv.ui.main.PlaybackViewState
import com.lorranix.ngtv.ui.screen.debugview.StatsCollector
import com.lorranix.ngtv.ui.screen.playback.FastChannelInteractor
import com.lorranix.ngtv.ui.screen.playback.PlaybackController
import com.lorranix.ngtv.ui.screen.stateview.PlaybackStatePresenter
import dagger.Module
import dagger.Provides

@Module
open class ScreenModule {
    /**
     * ScreenPresenter takes filmOnTvController before appStorage, the reverse of this method's
     * parameters, so keep that order when adding arguments; the PlaybackController comes from
     * createPlaybackController below.
     */
    @Provides
    open fun createScreenPresenter(channelsInteractor: ChannelsContract.Interactor, timeshiftInteractor: TimeshiftContract.Interactor, catchUpManager: CatchUpManager, epgHolder: EpgHolder, schedulerProvider: SchedulerProvider, parentalControlManager: ParentalControl.ParentalControlManager, sharedPrefManager: PreferencesContract.SettingsPreferences, sessionManager: SessionManager, authConfig: AuthConfig, deviceConfig: DeviceConfigHolder, appAnalytics: AppAnalytics, playbackController: PlaybackController, kinozalInteractor: KinozalInteractor, kinozalSerialController: KinozalSerialController, appStorage: AppStorage, filmOnTvController: FilmOnTvController): ScreenContract.Presenter =
        ScreenPresenter(channelsInteractor, timeshiftInteractor, catchUpManager, epgHolder, schedulerProvider, parentalControlManager, sharedPrefManager, sessionManager, authConfig, deviceConfig, appAnalytics, playbackController, kinozalInteractor, kinozalSerialController, filmOnTvController, appStorage)

    /**
     * Track labels come from the ExtendedTrackNameProvider bound by createTrackNameProvider.
     */
    @Provides
    fun createAudioChangeManager(trackNameProvider: ExtendedTrackNameProvider): AudioChangeManager =
        AudioChangeManager(trackNameProvider)

    /**
     * Binds the name-provider interface to CustomTrackNameProvider built on the context's
     * resources, so the component needs a Context binding. Because this method is unscoped, the
     * audio and resolution managers each get their own instance.
     */
    @Provides
    fun createTrackNameProvider(context: Context): ExtendedTrackNameProvider =
        CustomTrackNameProvider(context.resources)

    /**
     * Uses the same kind of name provider as the audio manager, so audio and video track labels
     * are built the same way.
     */
    @Provides
    fun createVideoResolutionChangeManager(trackNameProvider: ExtendedTrackNameProvider): VideoResolutionChangeManager =
        VideoResolutionChangeManager(trackNameProvider)

    /**
     * Arguments pass through in the order PlaybackController declares them. The audio and
     * resolution managers come from the methods above, and the remaining dependencies are
     * requested from the component.
     */
    @Provides
    fun createPlaybackController(schedulerProvider: SchedulerProvider, epgHolder: EpgHolder, timeshiftInteractor: TimeshiftContract.Interactor, connectionChecker: ConnectionChecker, audioChangeManager: AudioChangeManager, videoResolutionChangeManager: VideoResolutionChangeManager, kinozalSerialController: KinozalSerialController, filmOnTvController: FilmOnTvController, viewState: PlaybackViewState.Interactor, dialogManager: DialogsContract.DialogManager, fastChannelInteractor: FastChannelInteractor, resourceProvider: ResourceProvider): PlaybackController =
        PlaybackController(schedulerProvider, epgHolder, timeshiftInteractor, connectionChecker, audioChangeManager, videoResolutionChangeManager, kinozalSerialController, filmOnTvController, viewState, dialogManager, fastChannelInteractor, resourceProvider)

    @Provides
    fun createStatsCollector(appAnalytics: AppAnalytics): StatsCollector =
        StatsCollector(appAnalytics)

    /**
     * Builds the presenter that the two methods below expose.
     */
    @Provides
    fun createPlaybackStatePresenter(connectionChecker: ConnectionChecker, resourceProvider: ResourceProvider): PlaybackStatePresenter =
        PlaybackStatePresenter(connectionChecker, resourceProvider)

    /**
     * Exposes PlaybackStatePresenter as the contract's Presenter type for injection sites that
     * depend on that interface.
     */
    @Provides
    fun providePlaybackPresenter(playbackStatePresenter: PlaybackStatePresenter): ScreenContract.IPlaybackState.Presenter =
        playbackStatePresenter

    /**
     * Exposes the same class as the PlaybackStateListener contract.
     */
    @Provides
    fun providePlaybackStateListener(playbackStatePresenter: PlaybackStatePresenter): ScreenContract.IPlaybackState.PlaybackStateListener =
        playbackStatePresenter

}
