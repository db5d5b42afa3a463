/*
 * Wires timeshift playback in layers. DefaultTimeshiftRepository wraps the DefaultTimeshiftClient
 * from DefaultSourceModule. TimeshiftInteractor builds on that repository together with the
 * channel, EPG and fast-channel interactors. CatchUpManager sits on top of the timeshift, channel
 * and EPG interactors, plus dialogs, preferences and auth config. The repository is bound as its
 * concrete class rather than an interface, so consumers inject DefaultTimeshiftRepository
 * directly. No provider is scoped, so each CatchUpManager gets its own interactor chain.
 */
package com.lorranix.ngtv.di

import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.core.AuthConfig
import com.lorranix.core.SessionManager
import com.lorranix.ngtv.api.timeshift.DefaultTimeshiftClient
import com.lorranix.ngtv.contracts.ChannelsContract
import com.lorranix.ngtv.contracts.DialogsContract
import com.lorranix.ngtv.contracts.EpgContract
import com.lorranix.ngtv.contracts.PreferencesContract
import com.lorranix.ngtv.contracts.SourceContract
import com.lorranix.ngtv.contracts.TimeshiftContract
import com.lorranix.ngtv.data.repository.timeshift.DefaultTimeshiftRepository
import com.lorranix.ngtv.domain.catchup.CatchUpManager
import com.lorranix.ngtv.domain.helpers.ScreenHelper
import com.lorranix.ngtv.domain.interactors.EpgInteractor
import com.lorranix.ngtv.domain.interactors.TimeshiftInteractor
import com.lorranix.ngtv.domain.playlist.SourcesConfig
import com.lorranix.ngtv.ui.screen.playback.FastChannelInteractor
import dagger.Module
import dagger.Provides

@Module
class TimeshiftModule {

    /**
     * SessionManager is passed here too, in addition to the one the client already received in
     * provideTimeshiftClient.
     */
    @Provides
    fun provideTimeshiftRepository(
        defaultTimeshiftClient: DefaultTimeshiftClient,
        resourceProvider: ResourceProvider,
        sourceManager: SourceContract.SourceManager,
        screenHelper: ScreenHelper,
        sourcesConfig: SourcesConfig,
        sessionManager: SessionManager
    ): DefaultTimeshiftRepository =
        DefaultTimeshiftRepository(defaultTimeshiftClient, resourceProvider, sourceManager, screenHelper, sourcesConfig, sessionManager)

    /**
     * The constructor arguments follow TimeshiftInteractor's own order, which differs from this
     * parameter list: the scheduler goes after the channel and EPG interactors.
     */
    @Provides
    fun provideTimeshiftInteractor(
        defaultTimeshiftRepository: DefaultTimeshiftRepository,
        defaultTimeshiftClient: DefaultTimeshiftClient,
        sessionManager: SessionManager,
        schedulerProvider: SchedulerProvider,
        channelsInteractor: ChannelsContract.Interactor,
        epgInteractor: EpgInteractor,
        fastChannelInteractor: FastChannelInteractor
    ): TimeshiftContract.Interactor =
        TimeshiftInteractor(
            defaultTimeshiftRepository, channelsInteractor, epgInteractor, schedulerProvider, fastChannelInteractor
        )

    /**
     * The timeshift interactor is passed before the channels interactor, and the dialog manager
     * before playback preferences, which reverses both pairs from the parameter list. This
     * positional order must match CatchUpManager's constructor.
     */
    @Provides
    fun provideCatchUpManager(
        channelsInteractor: ChannelsContract.Interactor,
        timeshiftInteractor: TimeshiftContract.Interactor,
        epgInteractor: EpgContract.EpgInteractor,
        playbackPreferences: PreferencesContract.PlaybackPreferences,
        dialogManager: DialogsContract.DialogManager,
        resourceProvider: ResourceProvider,
        authConfig: AuthConfig,
        schedulerProvider: SchedulerProvider
    ): CatchUpManager = CatchUpManager(
        timeshiftInteractor,
        channelsInteractor,
        epgInteractor,
        dialogManager,
        playbackPreferences,
        resourceProvider,
        authConfig,
        schedulerProvider,
    )

}
