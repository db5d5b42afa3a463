/*
 * Sets four fields of a TariffFragment from Dagger providers. The constructor only stores one
 * Provider per dependency. injectMembers calls get() on each provider and passes the value to a
 * public static setter that assigns one field directly. A single field can also be set by calling
 * its setter alone.
 */
package com.lorranix.ngtv.ui.homemenu.tariff;

import androidx.lifecycle.ViewModelProvider;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.omegatv.auth.ui.utils.GsonUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TariffFragment_MembersInjector implements MembersInjector<TariffFragment> {
  public TariffFragment_MembersInjector(Provider<AppStorage> storage,
      Provider<AuthConfig> authConfigProvider, Provider<GsonUtils> gsonUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.storage = storage;
    this.authConfigProvider = authConfigProvider;
    this.gsonUtilsProvider = gsonUtilsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Assigns the fragment's appStorage field, even though the parameter and the provider are named
   * storage.
   */
  public static void injectStorage(TariffFragment instance, AppStorage storage) {
    instance.appStorage = storage;
  }

  public static void injectAuthConfig(TariffFragment instance, AuthConfig authConfig) {
    instance.authConfig = authConfig;
  }

  public static void injectGsonUtils(TariffFragment instance, GsonUtils gsonUtils) {
    instance.gsonUtils = gsonUtils;
  }

  public static void injectViewModelFactory(
      TariffFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Providers are read once each per call, in the order storage, auth config, Gson utils,
   * view-model factory. If one get() throws, the fields after it keep their earlier values.
   */
  @Override
  public void injectMembers(TariffFragment instance) {
    injectStorage(instance, this.storage.get());
    injectAuthConfig(instance, this.authConfigProvider.get());
    injectGsonUtils(instance, this.gsonUtilsProvider.get());
    injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
  }

  /**
   * Named storage although it holds a Provider; the value it yields ends up in appStorage.
   */
  private final Provider<AppStorage> storage;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<GsonUtils> gsonUtilsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
}
