/*
 * Dagger member injector for CatalogEmbeddedTariffsView, holding one Provider per injected field.
 * injectMembers asks each provider for a value and hands it to the matching static inject method,
 * which writes the view's field directly. Those methods can also be called alone to set one field
 * with a ready value.
 */
package com.lorranix.ngtv.catalog.views;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.ngtv.catalog.share.presenters.CatalogEmbeddedTariffsPresenter;
import com.lorranix.ngtv.contracts.DialogsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatalogEmbeddedTariffsView_MembersInjector implements MembersInjector<CatalogEmbeddedTariffsView> {
  private final Provider<CatalogEmbeddedTariffsPresenter> presenterProvider;

  private final Provider<AppStorage> appStorageProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<DialogsContract.DialogManager> dialogManagerProvider;

  public CatalogEmbeddedTariffsView_MembersInjector(Provider<CatalogEmbeddedTariffsPresenter> presenterProvider, Provider<AppStorage> appStorageProvider, Provider<AuthConfig> authConfigProvider, Provider<DialogsContract.DialogManager> dialogManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.appStorageProvider = appStorageProvider;
    this.authConfigProvider = authConfigProvider;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  @Override
  public void injectMembers(CatalogEmbeddedTariffsView instance) {
    // Runs in a fixed order, presenter first and dialog manager last. If a provider throws, the
    // fields after it stay unset while the ones before it are already assigned.
    injectPresenter(instance, presenterProvider.get());
    injectAppStorage(instance, appStorageProvider.get());
    injectAuthConfig(instance, authConfigProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
  }

  public static void injectPresenter(CatalogEmbeddedTariffsView instance,
      CatalogEmbeddedTariffsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAppStorage(CatalogEmbeddedTariffsView instance, AppStorage appStorage) {
    instance.appStorage = appStorage;
  }

  public static void injectAuthConfig(CatalogEmbeddedTariffsView instance, AuthConfig authConfig) {
    instance.authConfig = authConfig;
  }

  /**
   * DialogsContract.DialogManager is a different type from the MediatekaContract.DialogManager
   * that CatalogFilmographyPresenter receives.
   */
  public static void injectDialogManager(CatalogEmbeddedTariffsView instance,
      DialogsContract.DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }
}
