/*
 * Injects the view-model factory, auth config, app storage and JSON helper into a
 * DeviceManagerFragment. injectMembers takes one value from each stored provider and passes it to
 * the static setter for that field, which writes it directly.
 */
package com.lorranix.omegatv.auth.ui.b2c.devicemanager;

import androidx.lifecycle.ViewModelProvider;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.omegatv.auth.ui.utils.GsonUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceManagerFragment_MembersInjector implements MembersInjector<DeviceManagerFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<AppStorage> appStorageProvider;

  private final Provider<GsonUtils> gsonUtilsProvider;

  /**
   * Only stores the providers; no dependency is requested until injectMembers runs.
   */
  public DeviceManagerFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AuthConfig> authConfigProvider, Provider<AppStorage> appStorageProvider, Provider<GsonUtils> gsonUtilsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.authConfigProvider = authConfigProvider;
    this.appStorageProvider = appStorageProvider;
    this.gsonUtilsProvider = gsonUtilsProvider;
  }

  @Override
  public void injectMembers(DeviceManagerFragment instance) {
    // Each injection calls get on all four providers in this order, so injecting the same fragment
    // again replaces every field with whatever the providers return at that time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAuthConfig(instance, authConfigProvider.get());
    injectAppStorage(instance, appStorageProvider.get());
    injectGsonUtils(instance, gsonUtilsProvider.get());
  }

    public static void injectViewModelFactory(DeviceManagerFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAuthConfig(DeviceManagerFragment instance, AuthConfig authConfig) {
        instance.authConfig = authConfig;
    }

    public static void injectAppStorage(DeviceManagerFragment instance, AppStorage appStorage) {
        instance.appStorage = appStorage;
    }

    /**
     * Static so that one field can be set without a provider or an injector instance.
     */
    public static void injectGsonUtils(DeviceManagerFragment instance, GsonUtils gsonUtils) {
        instance.gsonUtils = gsonUtils;
    }
}
