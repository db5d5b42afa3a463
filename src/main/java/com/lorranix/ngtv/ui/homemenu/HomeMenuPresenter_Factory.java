/*
 * Builds a HomeMenuPresenter directly from three providers, with no module involved. Each get()
 * resolves the use case, auth config and Gson utils and constructs a new presenter.
 */
package com.lorranix.ngtv.ui.homemenu;

import com.lorranix.core.AuthConfig;
import com.lorranix.omegatv.auth.ui.utils.GsonUtils;
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeMenuPresenter_Factory implements Factory<HomeMenuPresenter> {
  private Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private Provider<AuthConfig> authConfigProvider;

  private Provider<GsonUtils> gsonUtilsProvider;

  public HomeMenuPresenter_Factory(
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<GsonUtils> gsonUtilsProvider) {
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.authConfigProvider = authConfigProvider;
    this.gsonUtilsProvider = gsonUtilsProvider;
  }

  @Override
  public HomeMenuPresenter get() {
    // Arguments must follow the HomeMenuPresenter constructor's order. If one provider throws,
    // construction stops.
    return new HomeMenuPresenter(
        getUserInfoUseCaseProvider.get(), authConfigProvider.get(), gsonUtilsProvider.get());
  }
}
