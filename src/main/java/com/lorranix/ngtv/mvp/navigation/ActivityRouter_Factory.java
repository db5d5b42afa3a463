/*
 * Dagger factory that builds ActivityRouter from six providers: context, guide preferences, device
 * config holder, auth config, app storage and Gson utilities. The constructor only stores the
 * providers, and nothing is resolved until get runs.
 */
package com.lorranix.ngtv.mvp.navigation;

import android.content.Context;

import com.lorranix.common.device.DeviceConfigHolder;
import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.ngtv.contracts.PreferencesContract;
import com.lorranix.omegatv.auth.ui.utils.GsonUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityRouter_Factory implements Factory<ActivityRouter> {
  private Provider<Context> contextProvider;
  private Provider<PreferencesContract.GuidePreferences> guidePreferencesProvider;
  private Provider<DeviceConfigHolder> deviceConfigHolderProvider;
  private Provider<AuthConfig> authConfigProvider;
  private Provider<AppStorage> appStorageProvider;
  private Provider<GsonUtils> gsonUtilsProvider;

  public ActivityRouter_Factory(
      Provider<Context> contextProvider,
      Provider<PreferencesContract.GuidePreferences> guidePreferencesProvider,
      Provider<DeviceConfigHolder> deviceConfigHolderProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<AppStorage> appStorageProvider,
      Provider<GsonUtils> gsonUtilsProvider) {
    this.contextProvider = contextProvider;
    this.guidePreferencesProvider = guidePreferencesProvider;
    this.deviceConfigHolderProvider = deviceConfigHolderProvider;
    this.authConfigProvider = authConfigProvider;
    this.appStorageProvider = appStorageProvider;
    this.gsonUtilsProvider = gsonUtilsProvider;
  }

  @Override
  public ActivityRouter get() {
    // Each call resolves every provider again and returns a new router, so whether the router's
    // dependencies are shared between calls depends on how each provider is scoped. The arguments
    // are passed positionally and must stay aligned with the ActivityRouter constructor.
    return new ActivityRouter(
        contextProvider.get(),
        guidePreferencesProvider.get(),
        deviceConfigHolderProvider.get(),
        authConfigProvider.get(),
        appStorageProvider.get(),
        gsonUtilsProvider.get());
  }
}
