/*
 * Provides the MediatekaClient via MediatekaModule.provideMediatekaClient, giving it an
 * OkHttpClient, a SessionManager and an AppStorage. MediatekaClient_Factory uses the client's
 * constructor with raw providers; this route instead keeps typed providers plus the module and
 * fails with NullPointerException when the module returns null.
 */
package com.lorranix.ngtv.mediateka.di;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.SessionManager;
import com.lorranix.ngtv.mediateka.data.service.MediatekaClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MediatekaModule_ProvideMediatekaClientFactory implements Factory<MediatekaClient> {
    private final Provider<AppStorage> appStorageProvider;

    private final MediatekaModule module;

    /**
     * Typed as Provider<OkHttpClient>; one source of this type in this package is
     * MediatekaModule_ProvideMediatekaOkHttpClientFactory, which builds the client from a
     * HeadersRequestInterceptor.
     */
    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<SessionManager> sessionManagerProvider;

    public MediatekaModule_ProvideMediatekaClientFactory(MediatekaModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<SessionManager> sessionManagerProvider, Provider<AppStorage> appStorageProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.appStorageProvider = appStorageProvider;
    }

    public static MediatekaModule_ProvideMediatekaClientFactory create(MediatekaModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<SessionManager> sessionManagerProvider, Provider<AppStorage> appStorageProvider) {
        return new MediatekaModule_ProvideMediatekaClientFactory(module, okHttpClientProvider, sessionManagerProvider, appStorageProvider);
    }

    public static MediatekaClient proxyProvideMediatekaClient(MediatekaModule instance, OkHttpClient okHttpClient, SessionManager sessionManager, AppStorage appStorage) {
        return Preconditions.checkNotNull(instance.provideMediatekaClient(okHttpClient, sessionManager, appStorage), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MediatekaClient get() {
        // Reads the HTTP client first, then the session manager and the storage, matching the
        // module method's parameter order; the module method runs on every get().
        return proxyProvideMediatekaClient(this.module, this.okHttpClientProvider.get(), this.sessionManagerProvider.get(), this.appStorageProvider.get());
    }
}
