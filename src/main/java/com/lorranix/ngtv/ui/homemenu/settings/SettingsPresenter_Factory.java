/*
 * Builds a new SettingsPresenter on each get() call from nine providers, among them an interactor,
 * schedulers, a router and an IpUtil. The constructor only stores the providers, and get()
 * resolves them, so each call asks every one of them again and no presenter is shared between
 * calls. There is no static create method, so instances come only from the constructor.
 */
package com.lorranix.ngtv.ui.homemenu.settings;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.SessionManager;
import com.lorranix.ngtv.mvp.navigation.ActivityRouter;
import com.lorranix.omegatv.auth.ui.data.PreferencesHelper;
import com.lorranix.omegatvb2c.domain.usecases.LogOutUseCase;
import com.lorranix.omegatvb2c.domain.usecases.UnbindDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  @Override
  public SettingsPresenter get() {
    // Arguments follow the SettingsPresenter constructor order; note that the presenter receives
    // the general SessionManager and a PreferencesHelper, while the fragment itself receives the
    // B2C session manager and the application preferences.
    return new SettingsPresenter(interactorProvider.get(), schedulerProvider.get(), routerProvider.get(), sessionManagerProvider.get(), preferencesProvider.get(), logOutUseCaseProvider.get(), unbindDeviceUseCaseProvider.get(), storageProvider.get(), ipUtilProvider.get());
  }

  private Provider<SettingsContract.SettingsInteractor> interactorProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<ActivityRouter> routerProvider;

  private Provider<SessionManager> sessionManagerProvider;

  private Provider<PreferencesHelper> preferencesProvider;

  private Provider<LogOutUseCase> logOutUseCaseProvider;

  private Provider<UnbindDeviceUseCase> unbindDeviceUseCaseProvider;

  private Provider<AppStorage> storageProvider;

  /**
   * IpUtil has no import, so it resolves to a type in this same package.
   */
  private Provider<IpUtil> ipUtilProvider;

  /**
   * The fields are not final, but within this class they are assigned only here.
   */
  public SettingsPresenter_Factory(
      Provider<SettingsContract.SettingsInteractor> interactorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ActivityRouter> routerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<PreferencesHelper> preferencesProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider,
      Provider<UnbindDeviceUseCase> unbindDeviceUseCaseProvider,
      Provider<AppStorage> storageProvider,
      Provider<IpUtil> ipUtilProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
    this.routerProvider = routerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
    this.unbindDeviceUseCaseProvider = unbindDeviceUseCaseProvider;
    this.storageProvider = storageProvider;
    this.ipUtilProvider = ipUtilProvider;
  }
}
