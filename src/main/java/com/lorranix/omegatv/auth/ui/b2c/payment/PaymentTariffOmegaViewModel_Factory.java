/*
 * Defers building PaymentTariffOmegaViewModel until asked. The constructor, or the static create,
 * only keeps ten javax.inject Providers, and get() is where each one is resolved and handed to the
 * view model's constructor. No state is shared between calls apart from the stored providers, so
 * the factory can be held and called many times. Fields, constructor parameters and the argument
 * list in get() follow one order. That order must match the view model's constructor parameters
 * whenever one is added, removed or moved.
 */
package com.lorranix.omegatv.auth.ui.b2c.payment;

import com.lorranix.common.android.ResourceProvider;
import com.lorranix.common.device.DeviceConfigHolder;
import com.lorranix.common.ui.AppStorage;
import com.lorranix.omegatv.auth.ui.data.PreferencesHelper;
import com.lorranix.omegatv.auth.ui.utils.GsonUtils;
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager;
import com.lorranix.omegatvb2c.domain.usecases.GetAvailableTariffsUseCase;
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase;
import com.lorranix.omegatvb2c.domain.usecases.LiqpayUseCase;
import com.lorranix.omegatvb2c.domain.usecases.SubscriptionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new PaymentTariffOmegaViewModel on every get(), its dependencies in constructor order.
 */
public final class PaymentTariffOmegaViewModel_Factory implements Factory<PaymentTariffOmegaViewModel> {
  /**
   * Each field holds the Provider for one view model dependency, and each is read only inside
   * get(), never in the constructor.
   */
  private final Provider<SubscriptionUseCase> subscriptionUseCaseProvider;

  private final Provider<LiqpayUseCase> liqpayUseCaseProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<DeviceConfigHolder> deviceConfigHolderProvider;

  private final Provider<GetAvailableTariffsUseCase> getAvailableTariffsUseCaseProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<GsonUtils> gsonUtilsProvider;

  private final Provider<AppStorage> appStorageProvider;

  private final Provider<B2CSessionManager> b2CSessionManagerProvider;

  /**
   * Stores the providers as given, with no null check and no get() call, so building the factory
   * triggers no dependency lookup. A null provider shows up only as a NullPointerException in
   * get().
   */
  public PaymentTariffOmegaViewModel_Factory(Provider<SubscriptionUseCase> subscriptionUseCaseProvider,
      Provider<LiqpayUseCase> liqpayUseCaseProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<DeviceConfigHolder> deviceConfigHolderProvider,
      Provider<GetAvailableTariffsUseCase> getAvailableTariffsUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GsonUtils> gsonUtilsProvider,
      Provider<AppStorage> appStorageProvider,
      Provider<B2CSessionManager> b2CSessionManagerProvider) {
    this.subscriptionUseCaseProvider = subscriptionUseCaseProvider;
    this.liqpayUseCaseProvider = liqpayUseCaseProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.deviceConfigHolderProvider = deviceConfigHolderProvider;
    this.getAvailableTariffsUseCaseProvider = getAvailableTariffsUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.gsonUtilsProvider = gsonUtilsProvider;
    this.appStorageProvider = appStorageProvider;
    this.b2CSessionManagerProvider = b2CSessionManagerProvider;
  }

  @Override
  public PaymentTariffOmegaViewModel get() {
    // Calls each provider's get() once, left to right in Java's argument order, and then the
    // constructor. Whether a dependency is a fresh or a shared object depends on how its provider
    // is bound, not on this method.
    return new PaymentTariffOmegaViewModel(subscriptionUseCaseProvider.get(), liqpayUseCaseProvider.get(), preferencesHelperProvider.get(), resourceProviderProvider.get(), deviceConfigHolderProvider.get(), getAvailableTariffsUseCaseProvider.get(), getUserInfoUseCaseProvider.get(), gsonUtilsProvider.get(), appStorageProvider.get(), b2CSessionManagerProvider.get());
  }

  public static PaymentTariffOmegaViewModel_Factory create(Provider<SubscriptionUseCase> subscriptionUseCaseProvider,
      Provider<LiqpayUseCase> liqpayUseCaseProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<DeviceConfigHolder> deviceConfigHolderProvider,
      Provider<GetAvailableTariffsUseCase> getAvailableTariffsUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GsonUtils> gsonUtilsProvider,
      Provider<AppStorage> appStorageProvider,
      Provider<B2CSessionManager> b2CSessionManagerProvider) {
    // Static entry with the same parameters as the constructor; it adds nothing but the new call,
    // so both ways build an equal factory.
    return new PaymentTariffOmegaViewModel_Factory(subscriptionUseCaseProvider, liqpayUseCaseProvider, preferencesHelperProvider, resourceProviderProvider, deviceConfigHolderProvider, getAvailableTariffsUseCaseProvider, getUserInfoUseCaseProvider, gsonUtilsProvider, appStorageProvider, b2CSessionManagerProvider);
  }
}
