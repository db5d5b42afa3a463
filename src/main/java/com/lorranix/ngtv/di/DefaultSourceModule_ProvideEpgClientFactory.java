/*
 * Creates the DefaultEpgClient by giving provideEpgClient on a held DefaultSourceModule an
 * OkHttpClient.Builder, an HttpLoggingInterceptor and a Set. The builder is the type
 * DefaultSourceModule_ProvideOkHttpClientFactory yields. Both logging-interceptor factories yield
 * the interceptor type, so which one arrives depends on how httpLoggingInterceptorProvider is
 * wired. All three inputs are resolved again on every get().
 */
package com.lorranix.ngtv.di;

import com.lorranix.ngtv.data.network.DefaultEpgClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class DefaultSourceModule_ProvideEpgClientFactory implements Factory<DefaultEpgClient> {
    private final DefaultSourceModule module;
    private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;
    private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;
    /**
     * Typed as a plain Set with no element type, so nothing here checks what it contains. Whatever
     * the provider returns is passed to the module as is.
     */
    private final Provider<Set> setProvider;

    @Override
    public DefaultEpgClient get() {
        return DefaultSourceModule_ProvideEpgClientFactory.proxyProvideEpgClient(this.module, this.okHttpClientBuilderProvider.get(), this.httpLoggingInterceptorProvider.get(), this.setProvider.get());
    }

    public static DefaultSourceModule_ProvideEpgClientFactory create(DefaultSourceModule module, Provider<OkHttpClient.Builder> okHttpClientBuilderProvider, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<Set> setProvider) {
        return new DefaultSourceModule_ProvideEpgClientFactory(module, okHttpClientBuilderProvider, httpLoggingInterceptorProvider, setProvider);
    }

    /**
     * Arguments reach provideEpgClient in the order builder, interceptor, set. If the module
     * returns null, NullPointerException with the message below is thrown.
     */
    public static DefaultEpgClient proxyProvideEpgClient(DefaultSourceModule instance, OkHttpClient.Builder okHttpClientBuilder, HttpLoggingInterceptor httpLoggingInterceptor, Set set) {
        return Preconditions.checkNotNull(instance.provideEpgClient(okHttpClientBuilder, httpLoggingInterceptor, set), "Cannot return null from a non-@Nullable @Provides method");
    }

    public DefaultSourceModule_ProvideEpgClientFactory(DefaultSourceModule module, Provider<OkHttpClient.Builder> okHttpClientBuilderProvider, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<Set> setProvider) {
        this.module = module;
        this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
        this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
        this.setProvider = setProvider;
    }
}
