/*
 * Supplies AuthPreferences to Dagger: get() pulls a Context from the provider and passes it to the
 * module's createAuthPreferences method.
 */
package com.lorranix.omegatv.auth.di;

import android.content.Context;

import com.lorranix.omegatv.auth.data.storage.AuthPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthOmegaTvModule_ProvideAuthPrefernces$omegatv_auth_releaseFactory implements Factory<AuthPreferences> {
  private final AuthOmegaTvModule module;

  private final Provider<Context> provider;

  public AuthOmegaTvModule_ProvideAuthPrefernces$omegatv_auth_releaseFactory(
      AuthOmegaTvModule module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static AuthOmegaTvModule_ProvideAuthPrefernces$omegatv_auth_releaseFactory create(
      AuthOmegaTvModule module, Provider<Context> provider) {
    return new AuthOmegaTvModule_ProvideAuthPrefernces$omegatv_auth_releaseFactory(module, provider);
  }

  /**
   * Static entry point that needs no Provider, so a caller already holding the module and a
   * Context can build the value directly; a null from the module throws NullPointerException.
   */
  public static AuthPreferences provideAuthPreferences(AuthOmegaTvModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.createAuthPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AuthPreferences get() {
    // The Context is fetched on every call, so the module method runs once per get().
    return provideAuthPreferences(module, provider.get());
  }
}
