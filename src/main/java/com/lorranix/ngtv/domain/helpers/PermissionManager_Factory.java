/*
 * Builds a new PermissionManager on each get() from a dialog manager and permission preferences
 * taken from their providers. The constructor stores the providers, and get() reads each of them
 * once per call, dialog manager first.
 */
package com.lorranix.ngtv.domain.helpers;

import com.lorranix.ngtv.contracts.DialogsContract;
import com.lorranix.ngtv.contracts.PreferencesContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionManager_Factory implements Factory<PermissionManager> {
  /**
   * The fields are not final, but nothing after the constructor reassigns them.
   */
  private Provider<DialogsContract.DialogManager> dialogManagerProvider;

  private Provider<PreferencesContract.PermissionPreferences> permissionPreferencesProvider;

  public PermissionManager_Factory(
      Provider<DialogsContract.DialogManager> dialogManagerProvider,
      Provider<PreferencesContract.PermissionPreferences> permissionPreferencesProvider) {
    this.dialogManagerProvider = dialogManagerProvider;
    this.permissionPreferencesProvider = permissionPreferencesProvider;
  }

  @Override
  public PermissionManager get() {
    return new PermissionManager(dialogManagerProvider.get(), permissionPreferencesProvider.get());
  }
}
