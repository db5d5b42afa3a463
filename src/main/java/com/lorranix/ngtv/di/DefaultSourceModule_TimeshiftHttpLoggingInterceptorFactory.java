/*
 * Supplies the HttpLoggingInterceptor returned by
 * DefaultSourceModule.provideTimeshiftLoggingInterceptor, which takes no arguments, so the only
 * stored state is the module.
 */
package com.lorranix.ngtv.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class DefaultSourceModule_TimeshiftHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final DefaultSourceModule module;

  public DefaultSourceModule_TimeshiftHttpLoggingInterceptorFactory(DefaultSourceModule module) {
    this.module = module;
  }

  public static DefaultSourceModule_TimeshiftHttpLoggingInterceptorFactory create(DefaultSourceModule module) {
    return new DefaultSourceModule_TimeshiftHttpLoggingInterceptorFactory(module);
  }

  /**
   * Rejects a null interceptor with NullPointerException; each call asks the module again rather
   * than reusing an earlier instance.
   */
  public static HttpLoggingInterceptor proxyProvideTimeshiftHttpLoggingInterceptor(DefaultSourceModule instance) {
    return Preconditions.checkNotNull(instance.provideTimeshiftLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HttpLoggingInterceptor get() {
    return proxyProvideTimeshiftHttpLoggingInterceptor(module);
  }
}
