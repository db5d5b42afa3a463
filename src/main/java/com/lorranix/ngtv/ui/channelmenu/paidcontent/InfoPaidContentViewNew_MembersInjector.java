/*
 * Fills four fields of an InfoPaidContentViewNew. injectMembers fetches each dependency from its
 * provider and passes it to the matching static inject method, which assigns the field directly.
 * The static methods can also be called on their own to set a single field.
 */
package com.lorranix.ngtv.ui.channelmenu.paidcontent;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.ngtv.contracts.DialogsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoPaidContentViewNew_MembersInjector
    implements MembersInjector<InfoPaidContentViewNew> {
  /**
   * One provider per injected field; each is asked once per injectMembers call.
   */
  private final Provider<InfoPaidContentPresenter> presenterProvider;
  private final Provider<AuthConfig> authConfigProvider;
  private final Provider<DialogsContract.DialogManager> dialogManagerProvider;
  private final Provider<AppStorage> appStorageProvider;

  public InfoPaidContentViewNew_MembersInjector(Provider<InfoPaidContentPresenter> presenterProvider, Provider<AuthConfig> authConfigProvider, Provider<DialogsContract.DialogManager> dialogManagerProvider, Provider<AppStorage> appStorageProvider) {
    this.presenterProvider = presenterProvider;
    this.authConfigProvider = authConfigProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.appStorageProvider = appStorageProvider;
  }

  public static MembersInjector<InfoPaidContentViewNew> create(Provider<InfoPaidContentPresenter> presenterProvider, Provider<AuthConfig> authConfigProvider, Provider<DialogsContract.DialogManager> dialogManagerProvider, Provider<AppStorage> appStorageProvider) {
    return new InfoPaidContentViewNew_MembersInjector(presenterProvider, authConfigProvider, dialogManagerProvider, appStorageProvider);
  }

  @Override
  public void injectMembers(InfoPaidContentViewNew instance) {
    // Fields are set in this order, and each value is fetched just before it is assigned. If a
    // provider throws, the fields assigned before it keep their new values and the rest stay
    // untouched.
    injectPresenter(instance, presenterProvider.get());
    injectAuthConfig(instance, authConfigProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
    injectAppStorage(instance, appStorageProvider.get());
  }

  public static void injectPresenter(InfoPaidContentViewNew instance,
      InfoPaidContentPresenter presenter) {
    // These are direct field writes, so presenter, authConfig, dialogManager and appStorage must
    // stay accessible from this package.
    instance.presenter = presenter;
  }

  public static void injectAuthConfig(InfoPaidContentViewNew instance,
      AuthConfig authConfig) {
    instance.authConfig = authConfig;
  }

  public static void injectDialogManager(InfoPaidContentViewNew instance,
      DialogsContract.DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }

  public static void injectAppStorage(InfoPaidContentViewNew instance,
      AppStorage appStorage) {
    instance.appStorage = appStorage;
  }
}
