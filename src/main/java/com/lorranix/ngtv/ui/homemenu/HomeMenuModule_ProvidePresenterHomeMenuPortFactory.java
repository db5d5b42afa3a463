/*
 * Supplies the HomeMenuPresenterPort for Dagger by calling
 * HomeMenuModule.provideHomeMenuPresenterPort. get() resolves the use case, Gson utils and auth
 * config providers. It passes them, with the module, to the static providePresenterHomeMenuPort,
 * which throws instead of returning null.
 */
package com.lorranix.ngtv.ui.homemenu;

import com.lorranix.core.AuthConfig;
import com.lorranix.ngtv.ui.bottommenu.HomeMenuPresenterPort;
import com.lorranix.omegatv.auth.ui.utils.GsonUtils;
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeMenuModule_ProvidePresenterHomeMenuPortFactory
    implements Factory<HomeMenuPresenterPort> {
  private final HomeMenuModule module;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<GsonUtils> gsonUtilsProvider;

  private final Provider<AuthConfig> authConfigProvider;

  /**
   * The parameter order here is use case, Gson utils, auth config. In the home menu presenter
   * factory, auth config comes second instead. create() forwards by position, so keep its list
   * aligned with this one.
   */
  public HomeMenuModule_ProvidePresenterHomeMenuPortFactory(HomeMenuModule module,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GsonUtils> gsonUtilsProvider, Provider<AuthConfig> authConfigProvider) {
    this.module = module;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.gsonUtilsProvider = gsonUtilsProvider;
    this.authConfigProvider = authConfigProvider;
  }

  public static HomeMenuModule_ProvidePresenterHomeMenuPortFactory create(HomeMenuModule module,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GsonUtils> gsonUtilsProvider, Provider<AuthConfig> authConfigProvider) {
    return new HomeMenuModule_ProvidePresenterHomeMenuPortFactory(module, getUserInfoUseCaseProvider, gsonUtilsProvider, authConfigProvider);
  }

  /**
   * checkNotNull makes a null module result fail with a NullPointerException carrying the message
   * below.
   */
  public static HomeMenuPresenterPort providePresenterHomeMenuPort(HomeMenuModule instance,
      GetUserInfoUseCase getUserInfoUseCase, GsonUtils gsonUtils, AuthConfig authConfig) {
    return Preconditions.checkNotNull(instance.provideHomeMenuPresenterPort(getUserInfoUseCase, gsonUtils, authConfig), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HomeMenuPresenterPort get() {
    return providePresenterHomeMenuPort(module, getUserInfoUseCaseProvider.get(), gsonUtilsProvider.get(), authConfigProvider.get());
  }
}
