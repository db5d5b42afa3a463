/*
 * Supplies HomeMenuContract.Presenter for Dagger by calling
 * HomeMenuModule.provideHomeMenuPresenter. The factory holds the module and providers for
 * GetUserInfoUseCase, AuthConfig and GsonUtils. get() resolves them in that order and passes them
 * to the static providePresenter, which returns the module's presenter or throws on null.
 */
package com.lorranix.ngtv.ui.homemenu;

import com.lorranix.core.AuthConfig;
import com.lorranix.omegatv.auth.ui.utils.GsonUtils;
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeMenuModule_ProvidePresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory
    implements Factory<HomeMenuContract.Presenter> {
  /**
   * Construction is left to the module. HomeMenuPresenter_Factory instead builds a
   * HomeMenuPresenter directly from the same three dependency types.
   */
  private final HomeMenuModule module;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<GsonUtils> gsonUtilsProvider;

  public HomeMenuModule_ProvidePresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
      HomeMenuModule module,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<GsonUtils> gsonUtilsProvider) {
    this.module = module;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.authConfigProvider = authConfigProvider;
    this.gsonUtilsProvider = gsonUtilsProvider;
  }

  public static HomeMenuModule_ProvidePresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(
      HomeMenuModule module,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<GsonUtils> gsonUtilsProvider) {
    return new HomeMenuModule_ProvidePresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, getUserInfoUseCaseProvider, authConfigProvider, gsonUtilsProvider);
  }

  /**
   * checkNotNull rejects a null from provideHomeMenuPresenter with a NullPointerException carrying
   * this message.
   */
  public static HomeMenuContract.Presenter providePresenter(HomeMenuModule instance,
      GetUserInfoUseCase getUserInfoUseCase, AuthConfig authConfig, GsonUtils gsonUtils) {
    return Preconditions.checkNotNull(instance.provideHomeMenuPresenter(getUserInfoUseCase, authConfig, gsonUtils), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HomeMenuContract.Presenter get() {
    // The argument order (use case, auth config, Gson utils) must match providePresenter's
    // parameters.
    return providePresenter(module, getUserInfoUseCaseProvider.get(), authConfigProvider.get(), gsonUtilsProvider.get());
  }
}
