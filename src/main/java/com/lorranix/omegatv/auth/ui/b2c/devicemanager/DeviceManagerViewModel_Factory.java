/*
 * Turns fourteen javax.inject Providers into DeviceManagerViewModel instances through Dagger's
 * Factory interface. Construction and create only store the providers. In get(), each provider is
 * asked for a value and the results are passed by position to a fifteen-parameter view model
 * constructor. The argument order in get() differs from the field order: schedulerProviderProvider
 * appears sixth and again twelfth, which shifts appStorage, gsonUtils and the activation-code
 * provider one place later than in the factory's own parameter list.
 */
package com.lorranix.omegatv.auth.ui.b2c.devicemanager;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.android.ResourceProvider;
import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.omegatv.auth.domain.Authenticator;
import com.lorranix.omegatv.auth.ui.analytics.EventTracker;
import com.lorranix.omegatv.auth.ui.data.PreferencesHelper;
import com.lorranix.omegatv.auth.ui.utils.GsonUtils;
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager;
import com.lorranix.omegatvb2c.domain.usecases.ChangeTariffUseCase;
import com.lorranix.omegatvb2c.domain.usecases.GetAvailableTariffsUseCase;
import com.lorranix.omegatvb2c.domain.usecases.GetDeviceActivationCode;
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase;
import com.lorranix.omegatvb2c.domain.usecases.UnbindDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DeviceManagerViewModel on every get(), its dependencies in constructor order; the one scheduler provider serves both scheduler parameters.
 */
public final class DeviceManagerViewModel_Factory implements Factory<DeviceManagerViewModel> {
  private final Provider<B2CSessionManager> b2CSessionManagerProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<ChangeTariffUseCase> changeTariffUseCaseProvider;

  private final Provider<UnbindDeviceUseCase> unbindDeviceUseCaseProvider;

  private final Provider<GetAvailableTariffsUseCase> getAvailableTariffsUseCaseProvider;

  /**
   * Read twice per get(). The two get() calls are separate, so unless the binding is scoped, the
   * view model's two SchedulerProvider parameters may receive distinct instances.
   */
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<AppStorage> appStorageProvider;

  private final Provider<GsonUtils> gsonUtilsProvider;

  private final Provider<GetDeviceActivationCode> getDeviceActivationCodeProvider;

  /**
   * Stores the providers without calling them and without null checks; a null provider fails only
   * when get() reaches it.
   */
  public DeviceManagerViewModel_Factory(Provider<B2CSessionManager> b2CSessionManagerProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<ChangeTariffUseCase> changeTariffUseCaseProvider,
      Provider<UnbindDeviceUseCase> unbindDeviceUseCaseProvider,
      Provider<GetAvailableTariffsUseCase> getAvailableTariffsUseCaseProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<Authenticator> authenticatorProvider,
      Provider<AppStorage> appStorageProvider,
      Provider<GsonUtils> gsonUtilsProvider,
      Provider<GetDeviceActivationCode> getDeviceActivationCodeProvider) {
    // The fields are final and assigned once, so the wiring is fixed for the factory's lifetime.
    this.b2CSessionManagerProvider = b2CSessionManagerProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.changeTariffUseCaseProvider = changeTariffUseCaseProvider;
    this.unbindDeviceUseCaseProvider = unbindDeviceUseCaseProvider;
    this.getAvailableTariffsUseCaseProvider = getAvailableTariffsUseCaseProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.authConfigProvider = authConfigProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.appStorageProvider = appStorageProvider;
    this.gsonUtilsProvider = gsonUtilsProvider;
    this.getDeviceActivationCodeProvider = getDeviceActivationCodeProvider;
  }

  @Override
  public DeviceManagerViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in this order,
    // schedulerProviderProvider twice; a provider that throws stops the rest and no view model is
    // built. Example of the shift: authenticatorProvider is eleventh in the factory and eleventh
    // here, then comes the second scheduler, which pushes appStorage to thirteenth place.
    return new DeviceManagerViewModel(b2CSessionManagerProvider.get(), getUserInfoUseCaseProvider.get(), changeTariffUseCaseProvider.get(), unbindDeviceUseCaseProvider.get(), getAvailableTariffsUseCaseProvider.get(), schedulerProviderProvider.get(), resourceProviderProvider.get(), preferencesHelperProvider.get(), eventTrackerProvider.get(), authConfigProvider.get(), authenticatorProvider.get(), schedulerProviderProvider.get(), appStorageProvider.get(), gsonUtilsProvider.get(), getDeviceActivationCodeProvider.get());
  }

  /**
   * Takes the same fourteen parameters in the same order as the constructor; since every Provider
   * type argument differs, a swapped pair fails to compile rather than miswiring.
   */
  public static DeviceManagerViewModel_Factory create(Provider<B2CSessionManager> b2CSessionManagerProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<ChangeTariffUseCase> changeTariffUseCaseProvider,
      Provider<UnbindDeviceUseCase> unbindDeviceUseCaseProvider,
      Provider<GetAvailableTariffsUseCase> getAvailableTariffsUseCaseProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<Authenticator> authenticatorProvider,
      Provider<AppStorage> appStorageProvider,
      Provider<GsonUtils> gsonUtilsProvider,
      Provider<GetDeviceActivationCode> getDeviceActivationCodeProvider) {
    // Each call yields a new factory that holds only these providers.
    return new DeviceManagerViewModel_Factory(b2CSessionManagerProvider, getUserInfoUseCaseProvider, changeTariffUseCaseProvider, unbindDeviceUseCaseProvider, getAvailableTariffsUseCaseProvider, schedulerProviderProvider, resourceProviderProvider, preferencesHelperProvider, eventTrackerProvider, authConfigProvider, authenticatorProvider, appStorageProvider, gsonUtilsProvider, getDeviceActivationCodeProvider);
  }
}
