/*
 * Supplies the HttpLoggingInterceptor from ApiCmsModule.provideHttpInterceptor; it needs only the
 * module instance and no providers.
 */
package com.lorranix.omegatvb2c.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiCmsModule_ProvideHttpInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final ApiCmsModule module;

  public ApiCmsModule_ProvideHttpInterceptorFactory(ApiCmsModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // Each call runs the module method again.
    return provideHttpInterceptor(module);
  }

  public static ApiCmsModule_ProvideHttpInterceptorFactory create(ApiCmsModule module) {
    return new ApiCmsModule_ProvideHttpInterceptorFactory(module);
  }

  /**
   * Throws a NullPointerException with the given message if the module returns null.
   */
  public static HttpLoggingInterceptor provideHttpInterceptor(ApiCmsModule instance) {
    return Preconditions.checkNotNull(instance.provideHttpInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
