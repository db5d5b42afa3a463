/*
 * Supplies the AboutAppContract.Presenter for Dagger by delegating to
 * HomeMenuModule.provideAboutAppPresenter instead of calling a constructor. The factory stores the
 * module and nine providers. get() resolves all of them and hands the values to the static
 * provideAboutAppPresenter, which calls the module and rejects a null result. Because the module
 * decides what is returned, whether each get() yields a new presenter is up to HomeMenuModule.
 */
package com.lorranix.ngtv.ui.homemenu;

import com.lorranix.common.android.ResourceProvider;
import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.core.SessionManager;
import com.lorranix.ngtv.mvp.navigation.ActivityRouter;
import com.lorranix.ngtv.ui.homemenu.about.AboutAppContract;
import com.lorranix.ngtv.ui.homemenu.settings.SettingsContract;
import com.lorranix.omegatv.auth.ui.utils.GsonUtils;
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager;
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeMenuModule_ProvideAboutAppPresenterFactory
    implements Factory<AboutAppContract.Presenter> {
  /**
   * The module whose provider method does the actual construction; this factory holds it but does
   * not create it.
   */
  private final HomeMenuModule module;

  private final Provider<SettingsContract.SettingsInteractor> settingsInteractorProvider;

  /**
   * Two session managers are injected: this B2CSessionManager and the core SessionManager in
   * coreSessionManagerProvider. Both reach the module, in separate parameters.
   */
  private final Provider<B2CSessionManager> sessionManagerProvider;

  private final Provider<ActivityRouter> routerProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<GsonUtils> gsonUtilsProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<AppStorage> appStorageProvider;

  private final Provider<SessionManager> coreSessionManagerProvider;

  /**
   * The assignment order in the body does not matter. The parameter order must match create(),
   * which forwards its arguments by position.
   */
  public HomeMenuModule_ProvideAboutAppPresenterFactory(HomeMenuModule module,
      Provider<SettingsContract.SettingsInteractor> settingsInteractorProvider,
      Provider<B2CSessionManager> sessionManagerProvider,
      Provider<ActivityRouter> routerProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AuthConfig> authConfigProvider, Provider<GsonUtils> gsonUtilsProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<AppStorage> appStorageProvider, Provider<SessionManager> coreSessionManagerProvider) {
    this.module = module;
    this.coreSessionManagerProvider = coreSessionManagerProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.routerProvider = routerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.authConfigProvider = authConfigProvider;
    this.gsonUtilsProvider = gsonUtilsProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.appStorageProvider = appStorageProvider;
  }

  /**
   * Static counterpart of the constructor; it passes its ten arguments through in the same order.
   */
  public static HomeMenuModule_ProvideAboutAppPresenterFactory create(HomeMenuModule module,
      Provider<SettingsContract.SettingsInteractor> settingsInteractorProvider,
      Provider<B2CSessionManager> sessionManagerProvider,
      Provider<ActivityRouter> routerProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AuthConfig> authConfigProvider, Provider<GsonUtils> gsonUtilsProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<AppStorage> appStorageProvider, Provider<SessionManager> coreSessionManagerProvider) {
    return new HomeMenuModule_ProvideAboutAppPresenterFactory(module, settingsInteractorProvider, sessionManagerProvider, routerProvider, resourceProviderProvider, authConfigProvider, gsonUtilsProvider, getUserInfoUseCaseProvider, appStorageProvider, coreSessionManagerProvider);
  }

  /**
   * Can be called without a factory instance. Preconditions.checkNotNull throws a
   * NullPointerException with the given message if the module returns null, so callers never
   * receive a null presenter.
   */
  public static AboutAppContract.Presenter provideAboutAppPresenter(HomeMenuModule instance,
      SettingsContract.SettingsInteractor settingsInteractor,
      B2CSessionManager sessionManager, ActivityRouter router,
      ResourceProvider resourceProvider, AuthConfig authConfig, GsonUtils gsonUtils,
      GetUserInfoUseCase getUserInfoUseCase, AppStorage appStorage, SessionManager coreSessionManager) {
    return Preconditions.checkNotNull(instance.provideAboutAppPresenter(settingsInteractor, sessionManager, router, resourceProvider, authConfig, gsonUtils, getUserInfoUseCase, appStorage, coreSessionManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AboutAppContract.Presenter get() {
    // All nine dependencies are fetched before the module runs, and the module is asked again on
    // every get().
    return provideAboutAppPresenter(module, settingsInteractorProvider.get(), sessionManagerProvider.get(), routerProvider.get(), resourceProviderProvider.get(), authConfigProvider.get(), gsonUtilsProvider.get(), getUserInfoUseCaseProvider.get(), appStorageProvider.get(), coreSessionManagerProvider.get());
  }
}
