/*
 * Supplies a SessionStore built by AuthB2CModule.provideSessionStore from a PreferenceStore. The
 * public constructor is the only way to create this factory, and get() is the only path to a
 * value.
 */
package com.lorranix.omegatvb2c.di;

import com.lorranix.common.persistence.PreferenceStore;
import com.lorranix.omegatvb2c.domain.session.SessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthB2CModule_ProvideSessionStoreFactory implements Factory<SessionStore> {
  private AuthB2CModule module;

  private Provider<PreferenceStore> preferenceStoreProvider;

  public AuthB2CModule_ProvideSessionStoreFactory(
      AuthB2CModule module,
      Provider<PreferenceStore> preferenceStoreProvider) {
    this.module = module;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  public static SessionStore proxyProvideSessionStore(AuthB2CModule instance,
      PreferenceStore preferenceStore) {
    return Preconditions.checkNotNull(
        instance.provideSessionStore(preferenceStore), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SessionStore get() {
    // Each call makes a fresh PreferenceStore lookup. The proxy's null check stops a null
    // SessionStore from being returned.
    return proxyProvideSessionStore(module, preferenceStoreProvider.get());
  }
}
