/*
 * Supplies an Interceptor by asking ApiB2CModule.provideHttpInterceptor, which takes no inputs,
 * and fails fast with a NullPointerException if the module returns null.
 */
package com.lorranix.omegatvb2c.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class ApiB2CModule_ProvideHttpInterceptorFactory implements Factory<Interceptor> {
  private final ApiB2CModule module;

  public ApiB2CModule_ProvideHttpInterceptorFactory(ApiB2CModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    // No providers are involved, so each call simply reruns the module method.
    return provideHttpInterceptor(module);
  }

  public static ApiB2CModule_ProvideHttpInterceptorFactory create(ApiB2CModule module) {
    return new ApiB2CModule_ProvideHttpInterceptorFactory(module);
  }

  public static Interceptor provideHttpInterceptor(ApiB2CModule instance) {
    return Preconditions.checkNotNull(instance.provideHttpInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
