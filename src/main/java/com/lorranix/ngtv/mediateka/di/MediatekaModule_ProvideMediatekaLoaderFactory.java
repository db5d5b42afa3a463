/*
 * Provides the MediatekaProgramsLoader by calling MediatekaModule.provideMediatekaProgramsLoader
 * with a MediatekaClient, an Android Context and a SchedulerProvider. Fields are set once in the
 * constructor or create; get() reads the three providers and calls the static proxy, which rejects
 * a null result with NullPointerException.
 */
package com.lorranix.ngtv.mediateka.di;

import android.content.Context;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.ngtv.mediateka.MediatekaContract;
import com.lorranix.ngtv.mediateka.data.service.MediatekaClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The binding type is the MediatekaContract.MediatekaProgramsLoader interface, not the concrete
 * MediatekaProgramsLoader that MediatekaProgramsLoader_Factory builds; which one a consumer
 * receives depends on the key it asks for.
 */
public final class MediatekaModule_ProvideMediatekaLoaderFactory implements Factory<MediatekaContract.MediatekaProgramsLoader> {
    private final Provider<MediatekaClient> clientProvider;

    private final Provider<Context> contextProvider;

    private final MediatekaModule module;

    private final Provider<SchedulerProvider> schedulerProvider;

    public MediatekaModule_ProvideMediatekaLoaderFactory(MediatekaModule module, Provider<MediatekaClient> clientProvider, Provider<Context> contextProvider, Provider<SchedulerProvider> schedulerProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.contextProvider = contextProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static MediatekaModule_ProvideMediatekaLoaderFactory create(MediatekaModule module, Provider<MediatekaClient> clientProvider, Provider<Context> contextProvider, Provider<SchedulerProvider> schedulerProvider) {
        return new MediatekaModule_ProvideMediatekaLoaderFactory(module, clientProvider, contextProvider, schedulerProvider);
    }

    /**
     * Callable without a factory instance; the module method name ends in ProgramsLoader while the
     * proxy name ends in Loader.
     */
    public static MediatekaContract.MediatekaProgramsLoader proxyProvideMediatekaLoader(MediatekaModule instance, MediatekaClient client, Context context, SchedulerProvider schedulerProvider) {
        return Preconditions.checkNotNull(instance.provideMediatekaProgramsLoader(client, context, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MediatekaContract.MediatekaProgramsLoader get() {
        return proxyProvideMediatekaLoader(this.module, this.clientProvider.get(), this.contextProvider.get(), this.schedulerProvider.get());
    }
}
