/*
 * Dagger module that builds the playback presenter from channel, EPG, source, scheduler, session,
 * routing, preferences, resource and dialog dependencies, all taken from the graph. The provider
 * has no scope annotation, so Dagger creates a new PlaybackPresenter for each injection request.
 */
package com.lorranix.ngtv.ui.main

import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.core.SessionManager
import com.lorranix.core.SessionMonitor
import com.lorranix.ngtv.contracts.ChannelsContract
import com.lorranix.ngtv.contracts.DialogsContract
import com.lorranix.ngtv.contracts.EpgContract
import com.lorranix.ngtv.contracts.SourceContract
import com.lorranix.ngtv.mvp.navigation.ActivityRouter
import com.lorranix.omegatv.auth.ui.data.PreferencesHelper
import dagger.Provides

@dagger.Module
class PlaybackModule {
    @Provides
    fun providePlaybackPresenter(
        interactor: ChannelsContract.Interactor,
        epgInteractor: EpgContract.EpgInteractor,
        sourceInteractor: SourceContract.Interactor,
        schedulerProvider: SchedulerProvider,
        sessionMonitor: SessionMonitor,
        sessionManager: SessionManager,
        activityRouter: ActivityRouter,
        preferencesHelper: PreferencesHelper,
        resourceProvider: ResourceProvider,
        dialogManager: DialogsContract.DialogManager
    ): PlaybackContract.Presenter {
        // Arguments are positional, so their order must follow the PlaybackPresenter constructor's
        // parameter order.
        return PlaybackPresenter(
            interactor,
            epgInteractor,
            sourceInteractor,
            schedulerProvider,
            sessionMonitor,
            sessionManager,
            activityRouter,
            preferencesHelper,
            resourceProvider,
            dialogManager
        )
    }
}
