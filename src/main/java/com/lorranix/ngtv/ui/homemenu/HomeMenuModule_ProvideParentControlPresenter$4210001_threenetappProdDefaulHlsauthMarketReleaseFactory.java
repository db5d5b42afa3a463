/*
 * Supplies SettingParentalControlContract.Presenter for Dagger through
 * HomeMenuModule.provideSettingParentalControlPresenter. create() and the constructor store the
 * module with providers for a parental control manager and a logger manager. get() resolves both
 * and passes them to the static provideParentControlPresenter, which returns the module's result
 * and throws if it is null.
 */
package com.lorranix.ngtv.ui.homemenu;

import com.lorranix.debuglogger.LoggerManager;
import com.lorranix.ngtv.contracts.ParentalControl;
import com.lorranix.ngtv.ui.homemenu.parental.SettingParentalControlContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeMenuModule_ProvideParentControlPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory
    implements Factory<SettingParentalControlContract.Presenter> {
  /**
   * The static method here is named provideParentControlPresenter, but the module method it calls
   * is provideSettingParentalControlPresenter.
   */
  private final HomeMenuModule module;

  private final Provider<ParentalControl.ParentalControlManager> parentControlManagerProvider;

  private final Provider<LoggerManager> loggerManagerProvider;

  public HomeMenuModule_ProvideParentControlPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
      HomeMenuModule module,
      Provider<ParentalControl.ParentalControlManager> parentControlManagerProvider,
      Provider<LoggerManager> loggerManagerProvider) {
    this.module = module;
    this.parentControlManagerProvider = parentControlManagerProvider;
    this.loggerManagerProvider = loggerManagerProvider;
  }

  public static HomeMenuModule_ProvideParentControlPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(
      HomeMenuModule module,
      Provider<ParentalControl.ParentalControlManager> parentControlManagerProvider,
      Provider<LoggerManager> loggerManagerProvider) {
    return new HomeMenuModule_ProvideParentControlPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, parentControlManagerProvider, loggerManagerProvider);
  }

  /**
   * Can be called without a factory instance. checkNotNull turns a null module result into a
   * NullPointerException, so a returned presenter is never null.
   */
  public static SettingParentalControlContract.Presenter provideParentControlPresenter(
      HomeMenuModule instance,
      ParentalControl.ParentalControlManager parentControlManager,
      LoggerManager loggerManager) {
    return Preconditions.checkNotNull(instance.provideSettingParentalControlPresenter(parentControlManager, loggerManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SettingParentalControlContract.Presenter get() {
    // Providers are resolved manager first, then logger, matching the module's parameter order.
    return provideParentControlPresenter(module, parentControlManagerProvider.get(), loggerManagerProvider.get());
  }
}
