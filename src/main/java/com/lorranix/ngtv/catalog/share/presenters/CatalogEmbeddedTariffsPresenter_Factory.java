/*
 * Builds the CatalogEmbeddedTariffsPresenter used by the catalog's embedded tariffs view, filling
 * thirteen constructor slots from twelve Providers. get() pulls the router, channels interactor,
 * tariff and user-info use cases, event tracker, resources, playback navigator, storage, Mediateka
 * interactor and auth config in constructor order, and returns a new presenter. The argument list
 * has the same types in the same order as the one AppModule receives for
 * provideInfoPaidContentPresenter, so the two presenters are wired identically.
 */
package com.lorranix.ngtv.catalog.share.presenters;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.android.ResourceProvider;
import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.ngtv.contracts.ChannelsContract;
import com.lorranix.ngtv.contracts.PlaybackNavigatorContract;
import com.lorranix.ngtv.mediateka.MediatekaContract;
import com.lorranix.ngtv.mvp.navigation.ActivityRouter;
import com.lorranix.omegatv.auth.ui.analytics.EventTracker;
import com.lorranix.omegatvb2c.domain.usecases.ChangeTariffUseCase;
import com.lorranix.omegatvb2c.domain.usecases.GetAvailableTariffsUseCase;
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CatalogEmbeddedTariffsPresenter; the one SchedulerProvider fills both of its scheduler parameters.
 */
public final class CatalogEmbeddedTariffsPresenter_Factory implements Factory<CatalogEmbeddedTariffsPresenter> {
  /**
   * First constructor argument.
   */
  private final Provider<ActivityRouter> activityRouterProvider;

  private final Provider<ChannelsContract.Interactor> channelsInteractorProvider;

  /**
   * The tariff-listing and user-info use cases fill slots three and four. The tariff-change use
   * case comes later, in slot seven, after the scheduler and the event tracker.
   */
  private final Provider<GetAvailableTariffsUseCase> getAvailableTariffsUseCaseProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  /**
   * Read twice per get(), for the fifth and eighth arguments. With an unscoped binding, the two
   * calls may return two different SchedulerProvider objects.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ChangeTariffUseCase> changeTariffUseCaseProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Tenth argument, placed between the resource provider and app storage.
   */
  private final Provider<PlaybackNavigatorContract> playbackNavigatorProvider;

  private final Provider<AppStorage> appStorageProvider;

  /**
   * Twelfth argument. The Mediateka interactor is followed only by auth config, which closes the
   * list.
   */
  private final Provider<MediatekaContract.MediatekaInteractor> mediatekaInteractorProvider;

  private final Provider<AuthConfig> authConfigProvider;

  /**
   * Keeps the twelve Providers without calling them. The parameter list differs from get()'s
   * argument list only in that the scheduler is not repeated.
   */
  public CatalogEmbeddedTariffsPresenter_Factory(Provider<ActivityRouter> activityRouterProvider, Provider<ChannelsContract.Interactor> channelsInteractorProvider, Provider<GetAvailableTariffsUseCase> getAvailableTariffsUseCaseProvider, Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider, Provider<SchedulerProvider> schedulerProvider, Provider<EventTracker> eventTrackerProvider, Provider<ChangeTariffUseCase> changeTariffUseCaseProvider, Provider<ResourceProvider> resourceProvider, Provider<PlaybackNavigatorContract> playbackNavigatorProvider, Provider<AppStorage> appStorageProvider, Provider<MediatekaContract.MediatekaInteractor> mediatekaInteractorProvider, Provider<AuthConfig> authConfigProvider) {
    this.activityRouterProvider = activityRouterProvider;
    this.channelsInteractorProvider = channelsInteractorProvider;
    this.getAvailableTariffsUseCaseProvider = getAvailableTariffsUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.changeTariffUseCaseProvider = changeTariffUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.playbackNavigatorProvider = playbackNavigatorProvider;
    this.appStorageProvider = appStorageProvider;
    this.mediatekaInteractorProvider = mediatekaInteractorProvider;
    this.authConfigProvider = authConfigProvider;
  }

  @Override
  public CatalogEmbeddedTariffsPresenter get() {
    // Example: if the scheduler binding makes a new object on each call, one get() yields two
    // SchedulerProvider instances, one in slot five and one in slot eight, plus one value from
    // each of the other eleven Providers.
    return new CatalogEmbeddedTariffsPresenter(activityRouterProvider.get(), channelsInteractorProvider.get(), getAvailableTariffsUseCaseProvider.get(), getUserInfoUseCaseProvider.get(), schedulerProvider.get(), eventTrackerProvider.get(), changeTariffUseCaseProvider.get(), schedulerProvider.get(), resourceProvider.get(), playbackNavigatorProvider.get(), appStorageProvider.get(), mediatekaInteractorProvider.get(), authConfigProvider.get());
  }

  /**
   * Forwards to the constructor by position. It takes twelve Providers even though the presenter
   * needs thirteen values.
   */
  public static CatalogEmbeddedTariffsPresenter_Factory create(Provider<ActivityRouter> activityRouterProvider, Provider<ChannelsContract.Interactor> channelsInteractorProvider, Provider<GetAvailableTariffsUseCase> getAvailableTariffsUseCaseProvider, Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider, Provider<SchedulerProvider> schedulerProvider, Provider<EventTracker> eventTrackerProvider, Provider<ChangeTariffUseCase> changeTariffUseCaseProvider, Provider<ResourceProvider> resourceProvider, Provider<PlaybackNavigatorContract> playbackNavigatorProvider, Provider<AppStorage> appStorageProvider, Provider<MediatekaContract.MediatekaInteractor> mediatekaInteractorProvider, Provider<AuthConfig> authConfigProvider) {
    return new CatalogEmbeddedTariffsPresenter_Factory(activityRouterProvider, channelsInteractorProvider, getAvailableTariffsUseCaseProvider, getUserInfoUseCaseProvider, schedulerProvider, eventTrackerProvider, changeTariffUseCaseProvider, resourceProvider, playbackNavigatorProvider, appStorageProvider, mediatekaInteractorProvider, authConfigProvider);
  }
}
