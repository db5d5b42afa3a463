/*
 * Fills the Dagger-injected fields of an AuthOmegaTvActivity that already exists, rather than
 * constructing one. injectMembers resolves each of the five providers once and assigns the results
 * in a fixed order: storage, auth config, view model, Gson helper, then the STB identifier
 * provider. Each static inject method sets a single field, so one dependency can be assigned on
 * its own.
 */
package com.lorranix.omegatv.auth.ui;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.omegatv.auth.domain.stb.STBUniqProvider;
import com.lorranix.omegatv.auth.ui.utils.GsonUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthOmegaTvActivity_MembersInjector
    implements MembersInjector<AuthOmegaTvActivity> {
  private final Provider<AppStorage> appStorageProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<AuthOmegaTvViewModel> authViewModelProvider;

  private final Provider<GsonUtils> gsonUtilsProvider;

  private final Provider<STBUniqProvider> stbUniqProviderProvider;

  public AuthOmegaTvActivity_MembersInjector(
      Provider<AppStorage> appStorageProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<AuthOmegaTvViewModel> authViewModelProvider,
      Provider<GsonUtils> gsonUtilsProvider,
      Provider<STBUniqProvider> stbUniqProviderProvider) {
    this.appStorageProvider = appStorageProvider;
    this.authConfigProvider = authConfigProvider;
    this.authViewModelProvider = authViewModelProvider;
    this.gsonUtilsProvider = gsonUtilsProvider;
    this.stbUniqProviderProvider = stbUniqProviderProvider;
  }

  @Override
  public void injectMembers(AuthOmegaTvActivity instance) {
    // The activity's fields are written directly, so they must stay accessible from this package.
    // The view model field is named authViewModel even though its setter is injectViewModel.
    injectAppStorage(instance, appStorageProvider.get());
    injectAuthConfig(instance, authConfigProvider.get());
    injectViewModel(instance, authViewModelProvider.get());
    injectGsonUtils(instance, gsonUtilsProvider.get());
    injectStbUniqProvider(instance, stbUniqProviderProvider.get());
  }

  public static void injectAppStorage(AuthOmegaTvActivity instance, AppStorage appStorage) {
    instance.appStorage = appStorage;
  }

  public static void injectAuthConfig(AuthOmegaTvActivity instance, AuthConfig authConfig) {
    instance.authConfig = authConfig;
  }

  public static void injectViewModel(
      AuthOmegaTvActivity instance, AuthOmegaTvViewModel authViewModel) {
    // Each call to injectMembers asks the provider again, so a second injection replaces the view
    // model with whatever the provider returns at that time.
    instance.authViewModel = authViewModel;
  }

  public static void injectGsonUtils(AuthOmegaTvActivity instance, GsonUtils gsonUtils) {
    instance.gsonUtils = gsonUtils;
  }

  public static void injectStbUniqProvider(
      AuthOmegaTvActivity instance, STBUniqProvider stbUniqProvider) {
    instance.stbUniqProvider = stbUniqProvider;
  }
}
