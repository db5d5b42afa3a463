package com.lorranix.ngtv.mediateka.di;

import android.content.Context;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.ngtv.mediateka.MediatekaContract;
import com.lorranix.ngtv.mediateka.data.service.MediatekaClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the programs loader through MediatekaModule.provideMediatekaProgramsLoader, using a
 * MediatekaClient, Context and SchedulerProvider.
 */
public final class MediatekaModule_ProvideMediatekaLoaderFactory implements Factory<MediatekaContract.MediatekaProgramsLoader> {
    private final Provider<MediatekaClient> clientProvider;

    private final Provider<Context> contextProvider;

    private final MediatekaModule module;

    private final Provider<SchedulerProvider> schedulerProvider;

    /**
     * The providers are stored without being resolved. Their order is client, context, then
     * scheduler.
     */
    public MediatekaModule_ProvideMediatekaLoaderFactory(MediatekaModule module2, Provider<MediatekaClient> clientProvider2, Provider<Context> contextProvider2, Provider<SchedulerProvider> schedulerProvider2) {
        this.module = module2;
        this.clientProvider = clientProvider2;
        this.contextProvider = contextProvider2;
        this.schedulerProvider = schedulerProvider2;
    }

    public static MediatekaModule_ProvideMediatekaLoaderFactory create(MediatekaModule module2, Provider<MediatekaClient> clientProvider2, Provider<Context> contextProvider2, Provider<SchedulerProvider> schedulerProvider2) {
        return new MediatekaModule_ProvideMediatekaLoaderFactory(module2, clientProvider2, contextProvider2, schedulerProvider2);
    }

    public static MediatekaContract.MediatekaProgramsLoader proxyProvideMediatekaLoader(MediatekaModule instance, MediatekaClient client, Context context, SchedulerProvider schedulerProvider2) {
        // If the module method returns null, this throws NullPointerException here, so dependents
        // never receive a null loader.
        return Preconditions.checkNotNull(instance.provideMediatekaProgramsLoader(client, context, schedulerProvider2), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MediatekaContract.MediatekaProgramsLoader get() {
        // Each call queries all three providers and asks the module for a loader again.
        return proxyProvideMediatekaLoader(this.module, this.clientProvider.get(), this.contextProvider.get(), this.schedulerProvider.get());
    }
}
