/*
 * Fills six dependency fields of a SelectTariffFragment. injectMembers takes one object from each
 * stored Provider and hands it to a matching static setter, which writes it straight into the
 * fragment's field. The setters are public and static, so a single field can be set without
 * building an injector. Each injectMembers call assigns every field again, so a fragment injected
 * twice gets a fresh lookup from each provider.
 */
package com.lorranix.omegatv.auth.ui.b2c.selecttariff;

import androidx.lifecycle.ViewModelProvider;

import com.lorranix.common.android.ResourceProvider;
import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.omegatv.auth.ui.utils.GsonUtils;
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectTariffFragment_MembersInjector
    implements MembersInjector<SelectTariffFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<B2CSessionManager> sessionManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GsonUtils> gsonUtilsProvider;

  private final Provider<AppStorage> appStorageProvider;

  private final Provider<AuthConfig> authConfigProvider;

  /**
   * Only stores the providers and never calls get here, so every lookup waits until injectMembers
   * runs.
   */
  public SelectTariffFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<B2CSessionManager> sessionManagerProvider, Provider<ResourceProvider> resourceProvider,
      Provider<GsonUtils> gsonUtilsProvider, Provider<AppStorage> appStorageProvider,
      Provider<AuthConfig> authConfigProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.resourceProvider = resourceProvider;
    this.gsonUtilsProvider = gsonUtilsProvider;
    this.appStorageProvider = appStorageProvider;
    this.authConfigProvider = authConfigProvider;
  }

  @Override
  public void injectMembers(SelectTariffFragment instance) {
    // Each provider's get is called once per injection, in the order shown; if one throws, the
    // fields after it are left unassigned.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectGsonUtils(instance, gsonUtilsProvider.get());
    injectAppStorage(instance, appStorageProvider.get());
    injectAuthConfig(instance, authConfigProvider.get());
  }

  /**
   * The static setters assign directly to the fragment's fields, so those fields must be visible
   * from this package; a null argument is stored as is.
   */
  public static void injectViewModelFactory(SelectTariffFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSessionManager(SelectTariffFragment instance,
      B2CSessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectResourceProvider(SelectTariffFragment instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectGsonUtils(SelectTariffFragment instance, GsonUtils gsonUtils) {
    instance.gsonUtils = gsonUtils;
  }

  public static void injectAppStorage(SelectTariffFragment instance, AppStorage appStorage) {
    instance.appStorage = appStorage;
  }

  public static void injectAuthConfig(SelectTariffFragment instance, AuthConfig authConfig) {
    instance.authConfig = authConfig;
  }
}
