/*
 * Supplies a catalog-specific paid-content presenter that behaves exactly like
 * InfoPaidContentPresenter, because it adds no members and overrides nothing. Its constructor
 * takes the routing, channel, tariff, user, scheduling, tracking, resource, playback, storage,
 * program and auth dependencies and forwards all thirteen to the parent in the same order.
 */
package com.lorranix.ngtv.catalog.share.presenters

import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.ngtv.contracts.ChannelsContract
import com.lorranix.ngtv.contracts.PlaybackNavigatorContract
import com.lorranix.ngtv.mediateka.MediatekaContract
import com.lorranix.ngtv.mvp.navigation.ActivityRouter
import com.lorranix.ngtv.ui.channelmenu.paidcontent.InfoPaidContentPresenter
import com.lorranix.omegatv.auth.ui.analytics.EventTracker
import com.lorranix.omegatvb2c.domain.usecases.ChangeTariffUseCase
import com.lorranix.omegatvb2c.domain.usecases.GetAvailableTariffsUseCase
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase
import javax.inject.Singleton

/**
 * The javax.inject Singleton scope lets an injection component keep a single instance; the two
 * SchedulerProvider arguments arrive separately and reach the parent exactly as given.
 */
@Singleton
class CatalogEmbeddedTariffsPresenter(
    activityRouter: ActivityRouter,
    channelsInteractor: ChannelsContract.Interactor,
    getAvailableTariffsUseCase: GetAvailableTariffsUseCase,
    getUserInfoUseCase: GetUserInfoUseCase,
    schedulerProvider: SchedulerProvider,
    eventTracker: EventTracker,
    changeTariffUseCase: ChangeTariffUseCase,
    rxSchedulerProvider: SchedulerProvider,
    resourceProvider: ResourceProvider,
    playbackNavigatorContract: PlaybackNavigatorContract,
    appStorage: AppStorage,
    programsRepository: MediatekaContract.MediatekaInteractor,
    authConfig: AuthConfig
) : InfoPaidContentPresenter(
    activityRouter,
    channelsInteractor,
    getAvailableTariffsUseCase,
    getUserInfoUseCase,
    schedulerProvider,
    eventTracker,
    changeTariffUseCase,
    rxSchedulerProvider,
    resourceProvider,
    playbackNavigatorContract,
    appStorage,
    programsRepository,
    authConfig
) {

}
