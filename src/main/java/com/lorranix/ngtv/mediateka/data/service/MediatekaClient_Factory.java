/*
 * Creates a MediatekaClient by calling its constructor with an OkHttpClient, a SessionManager and
 * an AppStorage, each read from a raw provider and cast to its type when get() runs.
 */
package com.lorranix.ngtv.mediateka.data.service;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MediatekaClient_Factory implements Factory<MediatekaClient> {
    private Provider appStorageProvider;

    private Provider okHttpClientProvider;

    private Provider sessionManagerProvider;

    public MediatekaClient_Factory(Provider okHttpClientProvider, Provider sessionManagerProvider, Provider appStorageProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.appStorageProvider = appStorageProvider;
    }

    @Override
    public MediatekaClient get() {
        // No caching: every get() builds a new client from whatever the three providers return at
        // that moment.
        return new MediatekaClient((OkHttpClient) this.okHttpClientProvider.get(), (SessionManager) this.sessionManagerProvider.get(), (AppStorage) this.appStorageProvider.get());
    }
}
