/*
 * Supplies the HeadersRequestInterceptor by passing a Context and an AppStorage to
 * B2CCoreModule.provideHeadersRequestInterceptor. AuthB2CModule_ProvideOkHttpClientFactory takes
 * this type as one of its inputs, so this factory sits upstream of the session client builder.
 * Construction only stores providers. get() resolves them, and the proxy rejects a null
 * interceptor.
 */
package com.lorranix.omegatvb2c.di;

import android.content.Context;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.omegatvb2c.domain.session.HeadersRequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class B2CCoreModule_ProvideHeaderRequestInterceptorFactory implements Factory<HeadersRequestInterceptor> {
  private final B2CCoreModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppStorage> appStorageProvider;

  public B2CCoreModule_ProvideHeaderRequestInterceptorFactory(B2CCoreModule module,
      Provider<Context> contextProvider, Provider<AppStorage> appStorageProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appStorageProvider = appStorageProvider;
  }

  public static B2CCoreModule_ProvideHeaderRequestInterceptorFactory create(B2CCoreModule module,
      Provider<Context> contextProvider, Provider<AppStorage> appStorageProvider) {
    return new B2CCoreModule_ProvideHeaderRequestInterceptorFactory(module, contextProvider, appStorageProvider);
  }

  public static HeadersRequestInterceptor proxyProvideHeaderRequestInterceptor(B2CCoreModule instance,
      Context context, AppStorage appStorage) {
    return Preconditions.checkNotNull(
        instance.provideHeadersRequestInterceptor(context, appStorage), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HeadersRequestInterceptor get() {
    // Context is requested before AppStorage each time. This factory caches neither value nor the
    // built interceptor.
    return proxyProvideHeaderRequestInterceptor(module, contextProvider.get(), appStorageProvider.get());
  }
}
