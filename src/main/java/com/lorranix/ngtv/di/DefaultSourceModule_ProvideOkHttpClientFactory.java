/*
 * Yields an OkHttpClient.Builder, not a built client, from provideHttpClientBuilder on a held
 * DefaultSourceModule, supplying a Context, a SessionManager, an AppStorage, a UserAgentProvider
 * and an Interceptor. Because a builder is handed out, build() happens downstream;
 * DefaultSourceModule_ProvideEpgClientFactory, for one, takes this builder type as input. The five
 * providers are stored at construction and resolved together only when get() runs.
 */
package com.lorranix.ngtv.di;

import android.content.Context;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.SessionManager;
import com.lorranix.omegatv.auth.misc.UserAgentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class DefaultSourceModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient.Builder> {
    private final DefaultSourceModule module;
    private final Provider<Context> contextProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<AppStorage> appStorageProvider;
    private final Provider<UserAgentProvider> userAgentProviderProvider;
    /**
     * This is a plain okhttp3 Interceptor, a separate dependency from the HttpLoggingInterceptor
     * that the EPG client factory receives. Its behaviour is set by whatever binding backs this
     * provider.
     */
    private final Provider<Interceptor> interceptorProvider;

    @Override
    public OkHttpClient.Builder get() {
        // All five providers are read once per call, in the same order as
        // proxyProvideOkHttpClient's parameters.
        return DefaultSourceModule_ProvideOkHttpClientFactory.proxyProvideOkHttpClient(this.module, this.contextProvider.get(), this.sessionManagerProvider.get(), this.appStorageProvider.get(), this.userAgentProviderProvider.get(), this.interceptorProvider.get());
    }

    public static DefaultSourceModule_ProvideOkHttpClientFactory create(DefaultSourceModule module, Provider<Context> contextProvider, Provider<SessionManager> sessionManagerProvider, Provider<AppStorage> appStorageProvider, Provider<UserAgentProvider> userAgentProviderProvider, Provider<Interceptor> interceptorProvider) {
        return new DefaultSourceModule_ProvideOkHttpClientFactory(module, contextProvider, sessionManagerProvider, appStorageProvider, userAgentProviderProvider, interceptorProvider);
    }

    /**
     * The module method is provideHttpClientBuilder, not a name matching this proxy, so a search
     * by factory name will not find it. A null builder throws NullPointerException with the
     * message below.
     */
    public static OkHttpClient.Builder proxyProvideOkHttpClient(DefaultSourceModule instance, Context context, SessionManager sessionManager, AppStorage appStorage, UserAgentProvider userAgentProvider, Interceptor interceptor) {
        return Preconditions.checkNotNull(instance.provideHttpClientBuilder(context, sessionManager, appStorage, userAgentProvider, interceptor), "Cannot return null from a non-@Nullable @Provides method");
    }

    public DefaultSourceModule_ProvideOkHttpClientFactory(DefaultSourceModule module, Provider<Context> contextProvider, Provider<SessionManager> sessionManagerProvider, Provider<AppStorage> appStorageProvider, Provider<UserAgentProvider> userAgentProviderProvider, Provider<Interceptor> interceptorProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.appStorageProvider = appStorageProvider;
        this.userAgentProviderProvider = userAgentProviderProvider;
        this.interceptorProvider = interceptorProvider;
    }
}
