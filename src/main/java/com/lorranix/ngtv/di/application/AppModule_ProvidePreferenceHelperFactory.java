/*
 * Yields the PreferencesHelper from AppModule.providePreferencesHelper given the Application; the
 * proxy is spelled proxyProvidePreferenceHelper, singular, while the module method is
 * providePreferencesHelper. get resolves the Application and calls the proxy, which rejects a null
 * helper.
 */
package com.lorranix.ngtv.di.application;

import android.app.Application;

import com.lorranix.omegatv.auth.ui.data.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePreferenceHelperFactory implements Factory<PreferencesHelper> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvidePreferenceHelperFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static AppModule_ProvidePreferenceHelperFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidePreferenceHelperFactory(module, applicationProvider);
  }

  public static PreferencesHelper proxyProvidePreferenceHelper(AppModule instance,
      Application application) {
    // A null helper triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePreferencesHelper(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PreferencesHelper get() {
    return proxyProvidePreferenceHelper(module, applicationProvider.get());
  }
}
