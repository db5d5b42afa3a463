/*
 * Supplies an OkHttpClient by handing a HeadersRequestInterceptor to
 * MediatekaModule.provideOkHttpClient; get() reads the interceptor provider and calls the static
 * proxy, which throws NullPointerException with a fixed message if the module returns null.
 */
package com.lorranix.ngtv.mediateka.di;

import com.lorranix.omegatvb2c.domain.session.HeadersRequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MediatekaModule_ProvideMediatekaOkHttpClientFactory implements Factory<OkHttpClient> {
    private final Provider<HeadersRequestInterceptor> interceptorProvider;

    private final MediatekaModule module;

    public MediatekaModule_ProvideMediatekaOkHttpClientFactory(MediatekaModule module, Provider<HeadersRequestInterceptor> interceptorProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
    }

    public static MediatekaModule_ProvideMediatekaOkHttpClientFactory create(MediatekaModule module, Provider<HeadersRequestInterceptor> interceptorProvider) {
        return new MediatekaModule_ProvideMediatekaOkHttpClientFactory(module, interceptorProvider);
    }

    public static OkHttpClient proxyProvideMediatekaOkHttpClient(MediatekaModule instance, HeadersRequestInterceptor headersRequestInterceptor) {
        return Preconditions.checkNotNull(instance.provideOkHttpClient(headersRequestInterceptor), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OkHttpClient get() {
        // The interceptor is read and the module called anew on each get(); whether one client is
        // shared across callers depends on how this factory is wrapped, not on this class.
        return proxyProvideMediatekaOkHttpClient(this.module, this.interceptorProvider.get());
    }
}
