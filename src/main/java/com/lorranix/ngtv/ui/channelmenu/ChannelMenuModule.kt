/*
 * Dagger module that builds the channel menu stack: the interactor from its data sources, the
 * ChannelMenu view as the header variant, a portrait menu and the presenter that joins a menu with
 * an interactor. The presenter's ChannelMenu comes from createChannelMenu, and every
 * ChannelMenuInteractor parameter here comes from createChannelMenuInteractor. None of the
 * providers carries a scope annotation, so Dagger calls each one anew for every request of its
 * type.
 */
package com.lorranix.ngtv.ui.channelmenu

import android.content.Context
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.ui.AppStorage
import com.lorranix.ngtv.catalog.data.CatalogInteractor
import com.lorranix.ngtv.contracts.ChannelsContract
import com.lorranix.ngtv.contracts.EpgContract
import com.lorranix.ngtv.contracts.ParentalControl
import com.lorranix.ngtv.contracts.TimeshiftContract
import com.lorranix.ngtv.domain.analytics.AppAnalytics
import com.lorranix.ngtv.domain.catchup.CatchUpManager
import com.lorranix.ngtv.domain.epg.EpgHolder
import com.lorranix.ngtv.mediateka.MediatekaContract
import com.lorranix.ngtv.mediateka.ui.ChannelMenuComplex
import com.lorranix.ngtv.mediateka.ui.ChannelMenuWithHeader
import com.lorranix.ngtv.misc.features.FeaturesManager
import com.lorranix.ngtv.ui.homemenu.settings.SettingsContract
import com.lorranix.ngtv.ui.main.PlaybackViewState
import com.lorranix.ngtv.ui.portraitmenu.presenters.ChannelMenuPortrait
import dagger.Module
import dagger.Provides

@Module
class ChannelMenuModule {
    /**
     * Binds the ChannelMenu interface to ChannelMenuWithHeader, which gets the interactor plus
     * parental control, settings, feature, resource, storage and mediateka dependencies.
     */
    @Provides
    fun createChannelMenu(
        channelMenuInteractor: ChannelMenuInteractor,
        parentalControlManager: ParentalControl.ParentalControlManager,
        settingsInteractor: SettingsContract.SettingsInteractor,
        schedulerProvider: SchedulerProvider,
        appAnalytics: AppAnalytics,
        featuresManager: FeaturesManager,
        resourceProvider: ResourceProvider,
        appStorage: AppStorage,
        mediatekaInteractor: MediatekaContract.MediatekaInteractor,
        dialogManager: MediatekaContract.DialogManager
    ): ChannelMenu =
        ChannelMenuWithHeader(
            channelMenuInteractor,
            parentalControlManager,
            settingsInteractor,
            schedulerProvider,
            appAnalytics,
            featuresManager,
            resourceProvider,
            appStorage,
            mediatekaInteractor,
            dialogManager
        )

    /**
     * Builds the presenter as ChannelMenuComplex from the menu, the interactor, the context,
     * playback state and the two catalog interactors, passed in the order of its parameters.
     */
    @Provides
    fun createChannelMenuPresenter(
        channelMenu: ChannelMenu,
        channelMenuInteractor: ChannelMenuInteractor,
        context: Context,
        playbackStateInteractor: PlaybackViewState.Interactor,
        kinozalInteractor: CatalogInteractor,
        filmOnTvInteractor: CatalogInteractor
    ): ChannelsContract.ChannelMenuPresenter {

        return ChannelMenuComplex(
            channelMenu,
            channelMenuInteractor,
            context,
            playbackStateInteractor,
            kinozalInteractor,
            filmOnTvInteractor
        )
    }

    /**
     * Returned as the concrete portrait type rather than as ChannelMenu, so it does not compete
     * with the ChannelMenu binding above.
     */
    @Provides
    fun createChannelMenuPortrait(
        channelMenuInteractor: ChannelMenuInteractor,
        parentalControlManager: ParentalControl.ParentalControlManager,
        settingsInteractor: SettingsContract.SettingsInteractor,
        schedulerProvider: SchedulerProvider,
        appAnalytics: AppAnalytics
    ): ChannelMenuPortrait {
        return ChannelMenuPortrait(
            channelMenuInteractor,
            parentalControlManager,
            settingsInteractor,
            schedulerProvider,
            appAnalytics
        )
    }

    /**
     * The only provider of ChannelMenuInteractor in this module; its constructor arguments are
     * passed in declaration order.
     */
    @Provides
    fun createChannelMenuInteractor(
        channelsInteractor: ChannelsContract.Interactor,
        epgInteractor: EpgContract.EpgInteractor,
        timeshiftInteractor: TimeshiftContract.Interactor,
        catchUpManager: CatchUpManager,
        epgHolder: EpgHolder,
        schedulerProvider: SchedulerProvider,
        appAnalytics: AppAnalytics,
    ): ChannelMenuInteractor {
        return ChannelMenuInteractor(
            channelsInteractor,
            epgInteractor,
            timeshiftInteractor,
            catchUpManager,
            epgHolder,
            schedulerProvider,
            appAnalytics,
        )
    }
}
