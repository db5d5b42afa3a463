/*
 * Turns nine javax.inject Providers into FreeExpiredViewModel instances through Dagger's Factory
 * interface. The providers are only stored at construction. In get(), each one is asked for a
 * value in field order and the results go by position to the view model constructor, so the
 * argument order there matches the factory's parameter order one to one.
 */
package com.lorranix.omegatv.auth.ui.b2c.freeexpired;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.android.ResourceProvider;
import com.lorranix.core.AuthConfig;
import com.lorranix.omegatv.auth.domain.Authenticator;
import com.lorranix.omegatv.auth.ui.analytics.EventTracker;
import com.lorranix.omegatv.auth.ui.data.PreferencesHelper;
import com.lorranix.omegatvb2c.PhoneAuthMethod;
import com.lorranix.omegatvb2c.domain.usecases.GetDeviceActivationCode;
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new FreeExpiredViewModel on every get(), its dependencies in constructor order.
 */
public final class FreeExpiredViewModel_Factory implements Factory<FreeExpiredViewModel> {
  private final Provider<AuthConfig> authConfigProvider;

  /**
   * Supplies the PhoneAuthMethod argument, which is second in the view model constructor.
   */
  private final Provider<PhoneAuthMethod> authMethodProvider;

  private final Provider<GetDeviceActivationCode> getDeviceActivationCodeProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<Authenticator> authenticatorProvider;

  /**
   * Supplies the SchedulerProvider argument, which is sixth in both the factory and the view model
   * constructor.
   */
  private final Provider<SchedulerProvider> rxSchedulerProviderProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * No null checks; a null provider shows up only as a NullPointerException once get() calls it.
   */
  public FreeExpiredViewModel_Factory(Provider<AuthConfig> authConfigProvider,
      Provider<PhoneAuthMethod> authMethodProvider,
      Provider<GetDeviceActivationCode> getDeviceActivationCodeProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<Authenticator> authenticatorProvider,
      Provider<SchedulerProvider> rxSchedulerProviderProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.authConfigProvider = authConfigProvider;
    this.authMethodProvider = authMethodProvider;
    this.getDeviceActivationCodeProvider = getDeviceActivationCodeProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.rxSchedulerProviderProvider = rxSchedulerProviderProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public FreeExpiredViewModel get() {
    // Providers are queried left to right; one that throws stops the rest, and each successful
    // call returns a new view model.
    return new FreeExpiredViewModel(authConfigProvider.get(), authMethodProvider.get(), getDeviceActivationCodeProvider.get(), getUserInfoUseCaseProvider.get(), authenticatorProvider.get(), rxSchedulerProviderProvider.get(), resourceProviderProvider.get(), preferencesHelperProvider.get(), eventTrackerProvider.get());
  }

  /**
   * Mirrors the constructor's parameter order; with nine distinct Provider types, a swapped pair
   * fails to compile.
   */
  public static FreeExpiredViewModel_Factory create(Provider<AuthConfig> authConfigProvider,
      Provider<PhoneAuthMethod> authMethodProvider,
      Provider<GetDeviceActivationCode> getDeviceActivationCodeProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<Authenticator> authenticatorProvider,
      Provider<SchedulerProvider> rxSchedulerProviderProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new FreeExpiredViewModel_Factory(authConfigProvider, authMethodProvider, getDeviceActivationCodeProvider, getUserInfoUseCaseProvider, authenticatorProvider, rxSchedulerProviderProvider, resourceProviderProvider, preferencesHelperProvider, eventTrackerProvider);
  }
}
