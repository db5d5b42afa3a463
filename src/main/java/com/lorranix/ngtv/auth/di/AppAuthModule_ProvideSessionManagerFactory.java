/*
 * Dagger factory whose get gathers an AuthConfig, a SchedulerProvider and a PreferenceStore from
 * their providers and passes them to provideSessionManager in that order.
 */
package com.lorranix.ngtv.auth.di;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.persistence.PreferenceStore;
import com.lorranix.core.AuthConfig;
import com.lorranix.core.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the session manager from AppAuthModule.
 */
public final class AppAuthModule_ProvideSessionManagerFactory implements Factory<SessionManager> {
  private final AppAuthModule module;

  /**
   * The three providers match the module method's parameters one to one and in the same order.
   */
  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  public AppAuthModule_ProvideSessionManagerFactory(AppAuthModule module,
      Provider<AuthConfig> authConfigProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<PreferenceStore> preferenceStoreProvider) {
    this.module = module;
    this.authConfigProvider = authConfigProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  /**
   * The providers are read left to right on each call; if one throws, the module method is never
   * called, and a null result from it makes checkNotNull throw a NullPointerException.
   */
  @Override
  public SessionManager get() {
    return Preconditions.checkNotNull(module.provideSessionManager(authConfigProvider.get(), schedulerProviderProvider.get(), preferenceStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor with the same argument order; nothing is read until get.
   */
  public static AppAuthModule_ProvideSessionManagerFactory create(AppAuthModule module,
      Provider<AuthConfig> authConfigProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<PreferenceStore> preferenceStoreProvider) {
    return new AppAuthModule_ProvideSessionManagerFactory(module, authConfigProvider, schedulerProviderProvider, preferenceStoreProvider);
  }
}
