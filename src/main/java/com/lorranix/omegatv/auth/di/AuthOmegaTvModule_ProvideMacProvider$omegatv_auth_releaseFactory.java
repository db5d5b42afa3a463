/*
 * Supplies a MACProvider to Dagger by feeding a Context from the injected provider into the
 * module's createMACProvider method, fetching the Context anew on every get().
 */
package com.lorranix.omegatv.auth.di;

import android.content.Context;

import com.lorranix.omegatv.auth.misc.MACProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthOmegaTvModule_ProvideMacProvider$omegatv_auth_releaseFactory implements Factory<MACProvider> {
  private final AuthOmegaTvModule module;

  private final Provider<Context> provider;

  public AuthOmegaTvModule_ProvideMacProvider$omegatv_auth_releaseFactory(
      AuthOmegaTvModule module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static AuthOmegaTvModule_ProvideMacProvider$omegatv_auth_releaseFactory create(
      AuthOmegaTvModule module, Provider<Context> provider) {
    return new AuthOmegaTvModule_ProvideMacProvider$omegatv_auth_releaseFactory(module, provider);
  }

  /**
   * Callable without a factory instance; a null from createMACProvider throws NullPointerException
   * with the message below instead of reaching the injection site.
   */
  public static MACProvider provideMacProvider(AuthOmegaTvModule instance, Context context) {
    return Preconditions.checkNotNull(instance.createMACProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MACProvider get() {
    return provideMacProvider(module, provider.get());
  }
}
