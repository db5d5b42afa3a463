/*
 * Holds six javax.inject Providers for SelectTariffViewModel and resolves them only when get()
 * runs, passing each result straight to the view model's constructor. The constructor and the
 * static create() just record the providers, and get() is the only place any of them is read. The
 * shared order of fields, parameters and arguments must track the view model's constructor.
 */
package com.lorranix.omegatv.auth.ui.b2c.selecttariff;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.android.ResourceProvider;
import com.lorranix.omegatv.auth.ui.analytics.EventTracker;
import com.lorranix.omegatvb2c.domain.usecases.ChangeTariffUseCase;
import com.lorranix.omegatvb2c.domain.usecases.GetAvailableTariffsUseCase;
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SelectTariffViewModel on every get(), its dependencies in constructor order.
 */
public final class SelectTariffViewModel_Factory implements Factory<SelectTariffViewModel> {
  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  /**
   * Its value becomes the view model's second constructor argument, the SchedulerProvider.
   */
  private final Provider<SchedulerProvider> rxSchedulerProviderProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<GetAvailableTariffsUseCase> getAvailableTariffsUseCaseProvider;

  private final Provider<ChangeTariffUseCase> changeTariffUseCaseProvider;

  /**
   * Only assigns the six fields and calls no provider here, so a null provider fails only when
   * get() is called.
   */
  public SelectTariffViewModel_Factory(Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<SchedulerProvider> rxSchedulerProviderProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<GetAvailableTariffsUseCase> getAvailableTariffsUseCaseProvider,
      Provider<ChangeTariffUseCase> changeTariffUseCaseProvider) {
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.rxSchedulerProviderProvider = rxSchedulerProviderProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.getAvailableTariffsUseCaseProvider = getAvailableTariffsUseCaseProvider;
    this.changeTariffUseCaseProvider = changeTariffUseCaseProvider;
  }

  @Override
  public SelectTariffViewModel get() {
    // Resolves the six providers left to right and builds one view model. Repeated calls build
    // separate view models, while each dependency is whatever its provider returns.
    return new SelectTariffViewModel(getUserInfoUseCaseProvider.get(), rxSchedulerProviderProvider.get(), resourceProviderProvider.get(), eventTrackerProvider.get(), getAvailableTariffsUseCaseProvider.get(), changeTariffUseCaseProvider.get());
  }

  public static SelectTariffViewModel_Factory create(Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<SchedulerProvider> rxSchedulerProviderProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<GetAvailableTariffsUseCase> getAvailableTariffsUseCaseProvider,
      Provider<ChangeTariffUseCase> changeTariffUseCaseProvider) {
    // Takes the same parameters in the same order as the constructor, which it simply calls.
    return new SelectTariffViewModel_Factory(getUserInfoUseCaseProvider, rxSchedulerProviderProvider, resourceProviderProvider, eventTrackerProvider, getAvailableTariffsUseCaseProvider, changeTariffUseCaseProvider);
  }
}
