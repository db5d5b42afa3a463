/*
 * Supplies a PreferenceStoreStrategy typed to AccessToken by passing a PreferenceStore from the
 * injected provider to the module's createPreferenceStoreStrategy method. It depends on a
 * PreferenceStore binding, such as the one the session-store factory in this package builds from a
 * Context through the same module, giving a chain from Context to store to strategy.
 */
package com.lorranix.omegatv.auth.di;

import com.lorranix.common.persistence.PreferenceStore;
import com.lorranix.common.persistence.PreferenceStoreStrategy;
import com.lorranix.omegatv.auth.domain.internal.AccessToken;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthOmegaTvModule_ProvidePreferenceStore$omegatv_auth_releaseFactory implements Factory<PreferenceStoreStrategy<AccessToken>> {
  private final AuthOmegaTvModule module;

  private final Provider<PreferenceStore> storeProvider;

  public AuthOmegaTvModule_ProvidePreferenceStore$omegatv_auth_releaseFactory(
      AuthOmegaTvModule module, Provider<PreferenceStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  public static AuthOmegaTvModule_ProvidePreferenceStore$omegatv_auth_releaseFactory create(
      AuthOmegaTvModule module, Provider<PreferenceStore> storeProvider) {
    return new AuthOmegaTvModule_ProvidePreferenceStore$omegatv_auth_releaseFactory(module, storeProvider);
  }

  /**
   * The store is handed straight to the module; a null strategy from it throws
   * NullPointerException.
   */
  public static PreferenceStoreStrategy<AccessToken> providePreferenceStoreStrategy(
      AuthOmegaTvModule instance, PreferenceStore store) {
    return Preconditions.checkNotNull(instance.createPreferenceStoreStrategy(store), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PreferenceStoreStrategy<AccessToken> get() {
    return providePreferenceStoreStrategy(module, storeProvider.get());
  }
}
