/*
 * Creates a PreferenceStore by passing a Context from its provider to
 * AuthOmegaTvModule.createApiAnswerStore each time get is called. Nothing is cached here, and a
 * null store returned by the module is rejected with a NullPointerException.
 */
package com.lorranix.omegatv.auth.di;

import android.content.Context;

import com.lorranix.common.persistence.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthOmegaTvModule_PreferenceApiAnswerStore$omegatv_auth_releaseFactory implements Factory<PreferenceStore> {
  private final AuthOmegaTvModule module;

  private final Provider<Context> contextProvider;

  public AuthOmegaTvModule_PreferenceApiAnswerStore$omegatv_auth_releaseFactory(
      AuthOmegaTvModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceStore get() {
    // A fresh Context lookup and module call happen on every get; any sharing of a single store
    // has to be arranged by whatever holds this factory.
    return providePreferenceApiAnswerStore(module, contextProvider.get());
  }

  public static AuthOmegaTvModule_PreferenceApiAnswerStore$omegatv_auth_releaseFactory create(
      AuthOmegaTvModule module, Provider<Context> contextProvider) {
    return new AuthOmegaTvModule_PreferenceApiAnswerStore$omegatv_auth_releaseFactory(module, contextProvider);
  }

  public static PreferenceStore providePreferenceApiAnswerStore(AuthOmegaTvModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.createApiAnswerStore(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
