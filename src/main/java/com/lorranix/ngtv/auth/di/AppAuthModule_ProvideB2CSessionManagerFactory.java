/*
 * Dagger factory whose get fetches a PreferenceStore from its provider and passes it to
 * provideB2CSessionManager.
 */
package com.lorranix.ngtv.auth.di;

import com.lorranix.common.persistence.PreferenceStore;
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the B2C session manager from AppAuthModule.
 */
public final class AppAuthModule_ProvideB2CSessionManagerFactory implements Factory<B2CSessionManager> {
  private final AppAuthModule module;

  /**
   * Read on each call of get, so whether managers share one store depends on how this provider is
   * scoped.
   */
  private final Provider<PreferenceStore> preferenceStoreProvider;

  public AppAuthModule_ProvideB2CSessionManagerFactory(AppAuthModule module,
      Provider<PreferenceStore> preferenceStoreProvider) {
    this.module = module;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public B2CSessionManager get() {
    // A null from the module makes checkNotNull throw a NullPointerException with the message.
    return Preconditions.checkNotNull(module.provideB2CSessionManager(preferenceStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores its arguments; nothing is read until get.
   */
  public static AppAuthModule_ProvideB2CSessionManagerFactory create(AppAuthModule module,
      Provider<PreferenceStore> preferenceStoreProvider) {
    return new AppAuthModule_ProvideB2CSessionManagerFactory(module, preferenceStoreProvider);
  }
}
