/*
 * Supplies an Interceptor from AuthB2CModule.provideB2CLoggingInterceptor, which takes no inputs,
 * so the factory holds only the module.
 */
package com.lorranix.omegatvb2c.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class AuthB2CModule_ProvideB2CLoggingInterceptorFactory implements Factory<Interceptor> {
  private final AuthB2CModule module;

  public AuthB2CModule_ProvideB2CLoggingInterceptorFactory(AuthB2CModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    // Reruns the module method on each call.
    return provideB2CLoggingInterceptor(module);
  }

  public static AuthB2CModule_ProvideB2CLoggingInterceptorFactory create(AuthB2CModule module) {
    return new AuthB2CModule_ProvideB2CLoggingInterceptorFactory(module);
  }

  public static Interceptor provideB2CLoggingInterceptor(AuthB2CModule instance) {
    // A null from the module raises a NullPointerException with this message rather than being
    // injected.
    return Preconditions.checkNotNull(instance.provideB2CLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
