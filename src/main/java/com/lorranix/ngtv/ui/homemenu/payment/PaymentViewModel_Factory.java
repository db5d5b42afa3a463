/*
 * Builds a PaymentViewModel on demand for Dagger from ten stored providers, although the view
 * model's constructor takes eleven arguments. get() resolves the providers and calls the
 * constructor, with the scheduler provider feeding both the first and the sixth argument. create()
 * and the constructor only store the providers, so nothing is resolved until get().
 */
package com.lorranix.ngtv.ui.homemenu.payment;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.android.ResourceProvider;
import com.lorranix.core.AuthConfig;
import com.lorranix.ngtv.contracts.DialogsContract;
import com.lorranix.ngtv.mvp.navigation.ActivityRouter;
import com.lorranix.omegatv.auth.ui.analytics.EventTracker;
import com.lorranix.omegatvb2c.domain.usecases.GetLeftDaysInTariffUseCase;
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase;
import com.lorranix.omegatvb2c.domain.usecases.SetPromocodeUseCase;
import com.lorranix.omegatvb2c.domain.usecases.SubscriptionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Generated-style factory; the graph calls create() with ten
 * providers, and the one scheduler provider serves both of the view model's scheduler parameters.
 */
public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  /**
   * One provider behind two constructor arguments. It is asked twice per get(), so whether both
   * arguments hold the same object depends on its scoping.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<GetLeftDaysInTariffUseCase> getLeftDaysInTariffUseCaseProvider;

  private final Provider<SetPromocodeUseCase> setPromocodeUseCaseProvider;

  private final Provider<SubscriptionUseCase> subscriptionUseCaseProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<DialogsContract.DialogManager> dialogManagerProvider;

  private final Provider<ActivityRouter> activityRouterProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<AuthConfig> authConfigProvider;

  /**
   * Takes ten providers in the order the fields list them. None is checked for null here.
   */
  public PaymentViewModel_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<GetLeftDaysInTariffUseCase> getLeftDaysInTariffUseCaseProvider,
      Provider<SetPromocodeUseCase> setPromocodeUseCaseProvider,
      Provider<SubscriptionUseCase> subscriptionUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<DialogsContract.DialogManager> dialogManagerProvider,
      Provider<ActivityRouter> activityRouterProvider,
      Provider<ResourceProvider> resourceProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<AuthConfig> authConfigProvider) {
    this.schedulerProvider = schedulerProvider;
    this.getLeftDaysInTariffUseCaseProvider = getLeftDaysInTariffUseCaseProvider;
    this.setPromocodeUseCaseProvider = setPromocodeUseCaseProvider;
    this.subscriptionUseCaseProvider = subscriptionUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.activityRouterProvider = activityRouterProvider;
    this.resourceProvider = resourceProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.authConfigProvider = authConfigProvider;
  }

  @Override
  public PaymentViewModel get() {
    // Example of one call: schedulerProvider.get() runs at positions 1 and 6, and every other
    // provider runs once, for eleven arguments in all. The two scheduler calls are identical, so
    // their relative order does not matter. What matters is that they sit in the first and sixth
    // slots.
    return new PaymentViewModel(schedulerProvider.get(), getLeftDaysInTariffUseCaseProvider.get(), setPromocodeUseCaseProvider.get(), subscriptionUseCaseProvider.get(), getUserInfoUseCaseProvider.get(), schedulerProvider.get(), dialogManagerProvider.get(), activityRouterProvider.get(), resourceProvider.get(), eventTrackerProvider.get(), authConfigProvider.get());
  }

  /**
   * Same as the constructor with these arguments. It returns a new factory on each call.
   */
  public static PaymentViewModel_Factory create(Provider<SchedulerProvider> schedulerProvider,
      Provider<GetLeftDaysInTariffUseCase> getLeftDaysInTariffUseCaseProvider,
      Provider<SetPromocodeUseCase> setPromocodeUseCaseProvider,
      Provider<SubscriptionUseCase> subscriptionUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<DialogsContract.DialogManager> dialogManagerProvider,
      Provider<ActivityRouter> activityRouterProvider,
      Provider<ResourceProvider> resourceProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<AuthConfig> authConfigProvider) {
    return new PaymentViewModel_Factory(schedulerProvider, getLeftDaysInTariffUseCaseProvider, setPromocodeUseCaseProvider, subscriptionUseCaseProvider, getUserInfoUseCaseProvider, dialogManagerProvider, activityRouterProvider, resourceProvider, eventTrackerProvider, authConfigProvider);
  }
}
