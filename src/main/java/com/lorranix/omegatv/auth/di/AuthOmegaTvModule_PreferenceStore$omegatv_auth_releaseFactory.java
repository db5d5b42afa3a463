/*
 * Supplies a PreferenceStore to Dagger by taking a Context from the injected provider and passing
 * it to the module's createSessionPreferenceStore method. Nothing is cached here, so each get()
 * fetches the Context again and runs the module method again.
 */
package com.lorranix.omegatv.auth.di;

import android.content.Context;

import com.lorranix.common.persistence.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthOmegaTvModule_PreferenceStore$omegatv_auth_releaseFactory implements Factory<PreferenceStore> {
  private final AuthOmegaTvModule module;

  private final Provider<Context> provider;

  public AuthOmegaTvModule_PreferenceStore$omegatv_auth_releaseFactory(AuthOmegaTvModule module,
      Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static AuthOmegaTvModule_PreferenceStore$omegatv_auth_releaseFactory create(
      AuthOmegaTvModule module, Provider<Context> provider) {
    return new AuthOmegaTvModule_PreferenceStore$omegatv_auth_releaseFactory(module, provider);
  }

  public static PreferenceStore providePreferenceStore(AuthOmegaTvModule instance, Context context) {
    // A null from the module method is rejected with a NullPointerException carrying the message
    // below, so injection sites never receive a null store.
    return Preconditions.checkNotNull(instance.createSessionPreferenceStore(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PreferenceStore get() {
    return providePreferenceStore(module, provider.get());
  }
}
