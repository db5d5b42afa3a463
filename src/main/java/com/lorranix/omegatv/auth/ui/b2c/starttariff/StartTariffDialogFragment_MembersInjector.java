/*
 * Fills four dependency fields of a StartTariffDialogFragment. It calls each stored Provider's get
 * once and passes the result to a static setter that assigns the field directly. Because the
 * setters are static, a caller can set one field alone without an injector instance.
 */
package com.lorranix.omegatv.auth.ui.b2c.starttariff;

import androidx.lifecycle.ViewModelProvider;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.omegatv.auth.ui.utils.GsonUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartTariffDialogFragment_MembersInjector
    implements MembersInjector<StartTariffDialogFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<GsonUtils> gsonUtilsProvider;

  private final Provider<AppStorage> appStorageProvider;

  private final Provider<AuthConfig> authConfigProvider;

  /**
   * Only keeps the providers; nothing is fetched until injectMembers.
   */
  public StartTariffDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<GsonUtils> gsonUtilsProvider, Provider<AppStorage> appStorageProvider,
      Provider<AuthConfig> authConfigProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.gsonUtilsProvider = gsonUtilsProvider;
    this.appStorageProvider = appStorageProvider;
    this.authConfigProvider = authConfigProvider;
  }

  @Override
  public void injectMembers(StartTariffDialogFragment instance) {
    // Fields are filled in the order shown; if a provider throws, the later fields keep their
    // previous values.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectGsonUtils(instance, gsonUtilsProvider.get());
    injectAppStorage(instance, appStorageProvider.get());
    injectAuthConfig(instance, authConfigProvider.get());
  }

  /**
   * Writing the field directly needs the fragment's fields to be reachable from this package; null
   * is stored unchanged.
   */
  public static void injectViewModelFactory(StartTariffDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectGsonUtils(StartTariffDialogFragment instance, GsonUtils gsonUtils) {
    instance.gsonUtils = gsonUtils;
  }

  public static void injectAppStorage(StartTariffDialogFragment instance, AppStorage appStorage) {
    instance.appStorage = appStorage;
  }

  public static void injectAuthConfig(StartTariffDialogFragment instance, AuthConfig authConfig) {
    instance.authConfig = authConfig;
  }
}
