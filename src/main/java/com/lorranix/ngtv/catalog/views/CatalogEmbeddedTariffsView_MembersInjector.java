package com.lorranix.ngtv.catalog.views;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.ngtv.catalog.share.presenters.CatalogEmbeddedTariffsPresenter;
import com.lorranix.ngtv.contracts.DialogsContract;

import dagger.MembersInjector;

/**
 * Assigns presenter, appStorage, authConfig and dialogManager of the view directly, so those
 * fields must stay visible from this package.
 */
public final class CatalogEmbeddedTariffsView_MembersInjector implements MembersInjector<CatalogEmbeddedTariffsView> {
  /**
   * None of these methods reads another field, so they can run in any order.
   */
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

  public static void injectDialogManager(CatalogEmbeddedTariffsView instance,
      DialogsContract.DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }
}
