/*
 * Builds a TariffViewModel on demand for Dagger. The constructor or create() stores eight
 * providers, and each get() resolves all eight, in order, into a new view model. Here the use
 * cases come first and the scheduler provider is seventh, unlike the other view model factories,
 * so read the order from this file rather than assuming it.
 */
package com.lorranix.ngtv.ui.homemenu.tariff;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.android.ResourceProvider;
import com.lorranix.ngtv.mvp.navigation.ActivityRouter;
import com.lorranix.omegatv.auth.ui.analytics.EventTracker;
import com.lorranix.omegatvb2c.domain.usecases.ChangeTariffUseCase;
import com.lorranix.omegatvb2c.domain.usecases.GetAvailableTariffsUseCase;
import com.lorranix.omegatvb2c.domain.usecases.GetListChannelsForTariffUseCase;
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Generated-style factory; the graph calls create() with the
 * providers in constructor order.
 */
public final class TariffViewModel_Factory implements Factory<TariffViewModel> {
  /**
   * The field order matches the constructor, create() and the view model's parameters.
   */
  private final Provider<GetAvailableTariffsUseCase> getAvailableTariffsUseCaseProvider;

  private final Provider<GetListChannelsForTariffUseCase> getListChannelsForTariffUseCaseProvider;

  private final Provider<ChangeTariffUseCase> changeTariffUseCaseProvider;

  private final Provider<ActivityRouter> activityRouterProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * This provider is last everywhere; the view model receives it right after the scheduler
   * provider.
   */
  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  /**
   * Stores the providers without resolving them or checking for null, so a missing provider fails
   * only at get().
   */
  public TariffViewModel_Factory(
      Provider<GetAvailableTariffsUseCase> getAvailableTariffsUseCaseProvider,
      Provider<GetListChannelsForTariffUseCase> getListChannelsForTariffUseCaseProvider,
      Provider<ChangeTariffUseCase> changeTariffUseCaseProvider,
      Provider<ActivityRouter> activityRouterProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider) {
    this.getAvailableTariffsUseCaseProvider = getAvailableTariffsUseCaseProvider;
    this.getListChannelsForTariffUseCaseProvider = getListChannelsForTariffUseCaseProvider;
    this.changeTariffUseCaseProvider = changeTariffUseCaseProvider;
    this.activityRouterProvider = activityRouterProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.resourceProvider = resourceProvider;
    this.schedulerProvider = schedulerProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
  }

  @Override
  public TariffViewModel get() {
    // Calls get() once per provider per call, so each call yields a new view model. The eight
    // provided types are distinct, so a misplaced argument compiles only if its new slot accepts
    // that type.
    return new TariffViewModel(getAvailableTariffsUseCaseProvider.get(), getListChannelsForTariffUseCaseProvider.get(), changeTariffUseCaseProvider.get(), activityRouterProvider.get(), eventTrackerProvider.get(), resourceProvider.get(), schedulerProvider.get(), getUserInfoUseCaseProvider.get());
  }

  /**
   * Returns a new factory on each call, the same as using the constructor.
   */
  public static TariffViewModel_Factory create(
      Provider<GetAvailableTariffsUseCase> getAvailableTariffsUseCaseProvider,
      Provider<GetListChannelsForTariffUseCase> getListChannelsForTariffUseCaseProvider,
      Provider<ChangeTariffUseCase> changeTariffUseCaseProvider,
      Provider<ActivityRouter> activityRouterProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider) {
    return new TariffViewModel_Factory(getAvailableTariffsUseCaseProvider, getListChannelsForTariffUseCaseProvider, changeTariffUseCaseProvider, activityRouterProvider, eventTrackerProvider, resourceProvider, schedulerProvider, getUserInfoUseCaseProvider);
  }
}
