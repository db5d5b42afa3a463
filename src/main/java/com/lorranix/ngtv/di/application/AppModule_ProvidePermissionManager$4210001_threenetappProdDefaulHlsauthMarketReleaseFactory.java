/*
 * Supplies the PermissionContract.PermissionManager that AppModule.providePermissionManager builds
 * from a dialog manager and the permission preferences. The constructor or create captures the
 * module and both providers. get resolves the dialog manager first and the preferences second; the
 * static proxy then makes the module call and refuses a null manager.
 */
package com.lorranix.ngtv.di.application;

import com.lorranix.ngtv.contracts.DialogsContract;
import com.lorranix.ngtv.contracts.PermissionContract;
import com.lorranix.ngtv.contracts.PreferencesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePermissionManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<PermissionContract.PermissionManager> {
  private final AppModule module;

  private final Provider<DialogsContract.DialogManager> dialogManagerProvider;

  private final Provider<PreferencesContract.PermissionPreferences> preferencesProvider;

  public AppModule_ProvidePermissionManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
      AppModule module, Provider<DialogsContract.DialogManager> dialogManagerProvider,
      Provider<PreferencesContract.PermissionPreferences> preferencesProvider) {
    this.module = module;
    this.dialogManagerProvider = dialogManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Equivalent to the constructor; both providers are kept unresolved.
   */
  public static AppModule_ProvidePermissionManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(
      AppModule module, Provider<DialogsContract.DialogManager> dialogManagerProvider,
      Provider<PreferencesContract.PermissionPreferences> preferencesProvider) {
    return new AppModule_ProvidePermissionManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, dialogManagerProvider, preferencesProvider);
  }

  public static PermissionContract.PermissionManager proxyProvidePermissionManager(AppModule instance,
      DialogsContract.DialogManager dialogManager,
      PreferencesContract.PermissionPreferences preferences) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of letting null be injected.
    return Preconditions.checkNotNull(instance.providePermissionManager(dialogManager, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PermissionContract.PermissionManager get() {
    // If the dialog manager provider throws, the preferences provider is never asked and no
    // manager is built.
    return proxyProvidePermissionManager(module, dialogManagerProvider.get(), preferencesProvider.get());
  }
}
