/*
 * Builds a MediatekaProgramsLoader from a MediatekaClient, an Android Context and a
 * SchedulerProvider, taking each from a raw provider kept since construction and casting it inside
 * get().
 */
package com.lorranix.ngtv.mediateka.data.service;

import android.content.Context;

import com.lorranix.common.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediatekaProgramsLoader_Factory implements Factory<MediatekaProgramsLoader> {
    private Provider clientProvider;

    private Provider contextProvider;

    private Provider schedulerProvider;

    public MediatekaProgramsLoader_Factory(Provider clientProvider, Provider contextProvider, Provider schedulerProvider) {
        this.clientProvider = clientProvider;
        this.contextProvider = contextProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public MediatekaProgramsLoader get() {
        // The three providers are read in constructor order, and each call yields a new loader.
        return new MediatekaProgramsLoader((MediatekaClient) this.clientProvider.get(), (Context) this.contextProvider.get(), (SchedulerProvider) this.schedulerProvider.get());
    }
}
