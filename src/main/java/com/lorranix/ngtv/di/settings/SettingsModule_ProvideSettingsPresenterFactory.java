/*
 * Builds the settings screen's presenter for Dagger. The constructor or create only stores the
 * SettingsModule and nine Providers, and nothing is resolved until get() runs. Each get() takes
 * one value from every Provider in the order shown and passes them to
 * SettingsModule.providePresenter. A null result is refused. The factory keeps no result, so every
 * get() calls the module method again, and any reuse of the presenter is decided outside this
 * class.
 */
package com.lorranix.ngtv.di.settings;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.SessionManager;
import com.lorranix.ngtv.domain.interactors.SettingsInteractor;
import com.lorranix.ngtv.mvp.navigation.ActivityRouter;
import com.lorranix.ngtv.ui.homemenu.settings.IpUtil;
import com.lorranix.ngtv.ui.homemenu.settings.SettingsContract;
import com.lorranix.ngtv.ui.homemenu.settings.SettingsPresenter;
import com.lorranix.omegatv.auth.ui.data.PreferencesHelper;
import com.lorranix.omegatvb2c.domain.usecases.LogOutUseCase;
import com.lorranix.omegatvb2c.domain.usecases.UnbindDeviceUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the settings presenter from SettingsModule.
 */
public final class SettingsModule_ProvideSettingsPresenterFactory implements Factory<SettingsContract.SettingsPresenter> {
  /**
   * SettingsModule whose providePresenter builds the presenter; get() calls it once per request.
   */
  private final SettingsModule module;

  /**
   * Providers are stored rather than their values, so each dependency is looked up at every get()
   * and not when the factory is created.
   */
  private final Provider<SettingsContract.SettingsInteractor> settingsInteractorProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<ActivityRouter> activityRouterProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  private final Provider<UnbindDeviceUseCase> unbindDeviceUseCaseProvider;

  private final Provider<AppStorage> appStorageProvider;

  private final Provider<IpUtil> ipUtilProvider;

  /**
   * Only assigns fields and checks nothing. A null Provider fails with a NullPointerException at
   * the first get(), not here.
   */
  public SettingsModule_ProvideSettingsPresenterFactory(SettingsModule module,
      Provider<SettingsContract.SettingsInteractor> settingsInteractorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<ActivityRouter> activityRouterProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider,
      Provider<UnbindDeviceUseCase> unbindDeviceUseCaseProvider,
      Provider<AppStorage> appStorageProvider,
      Provider<IpUtil> ipUtilProvider) {
    this.module = module;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.activityRouterProvider = activityRouterProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
    this.unbindDeviceUseCaseProvider = unbindDeviceUseCaseProvider;
    this.appStorageProvider = appStorageProvider;
    this.ipUtilProvider = ipUtilProvider;
  }

  @Override
  public SettingsContract.SettingsPresenter get() {
    // Java evaluates arguments left to right. If sessionManagerProvider.get(), the fourth, throws,
    // the five Providers after it are never asked and providePresenter is not called. A null from
    // the module becomes a NullPointerException with the message below, so no null presenter is
    // handed out.
    return Preconditions.checkNotNull(module.providePresenter(settingsInteractorProvider.get(), schedulerProviderProvider.get(), activityRouterProvider.get(), sessionManagerProvider.get(), preferencesHelperProvider.get(), logOutUseCaseProvider.get(), unbindDeviceUseCaseProvider.get(), appStorageProvider.get(), ipUtilProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor with the same parameter order. It adds no checks and no
   * caching.
   */
  public static SettingsModule_ProvideSettingsPresenterFactory create(SettingsModule module,
      Provider<SettingsContract.SettingsInteractor> settingsInteractorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<ActivityRouter> activityRouterProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider,
      Provider<UnbindDeviceUseCase> unbindDeviceUseCaseProvider,
      Provider<AppStorage> appStorageProvider,
      Provider<IpUtil> ipUtilProvider) {
    return new SettingsModule_ProvideSettingsPresenterFactory(module, settingsInteractorProvider, schedulerProviderProvider, activityRouterProvider, sessionManagerProvider, preferencesHelperProvider, logOutUseCaseProvider, unbindDeviceUseCaseProvider, appStorageProvider, ipUtilProvider);
  }
}
