/*
 * Supplies a PreferenceStore by passing a Context from its provider to
 * AuthB2CModule.providePreferenceStore, and a null result becomes a NullPointerException.
 * Instances come only from the public constructor, because there is no static create() here.
 */
package com.lorranix.omegatvb2c.di;

import android.content.Context;

import com.lorranix.common.persistence.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthB2CModule_ProvidePreferencesStoreFactory implements Factory<PreferenceStore> {
  private AuthB2CModule module;

  private Provider<Context> contextProvider;

  public AuthB2CModule_ProvidePreferencesStoreFactory(
      AuthB2CModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static PreferenceStore proxyProvidePreferencesStore(AuthB2CModule instance,
      Context context) {
    return Preconditions.checkNotNull(
        instance.providePreferenceStore(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PreferenceStore get() {
    // The Context is fetched from its provider on every call, and no PreferenceStore is cached
    // here.
    return proxyProvidePreferencesStore(module, contextProvider.get());
  }
}
