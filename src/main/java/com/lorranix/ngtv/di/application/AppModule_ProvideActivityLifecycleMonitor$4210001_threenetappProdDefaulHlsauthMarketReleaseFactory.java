/*
 * Supplies an ActivityLifecycleMonitor built by AppModule.provideActivityLifecycleMonitor from a
 * Context. get() resolves the Context Provider and passes it to the static
 * provideActivityLifecycleMonitor, which throws a NullPointerException if the module returns null.
 * Nothing is cached, so each get() call builds through the module again.
 */
package com.lorranix.ngtv.di.application;

import android.content.Context;

import com.lorranix.ngtv.misc.ActivityLifecycleMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideActivityLifecycleMonitor$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<ActivityLifecycleMonitor> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public AppModule_ProvideActivityLifecycleMonitor$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ActivityLifecycleMonitor get() {
        return provideActivityLifecycleMonitor(module, contextProvider.get());
    }

    /**
     * Returns a fresh factory on each call, holding the same module and Provider that were passed
     * in.
     */
    public static AppModule_ProvideActivityLifecycleMonitor$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(AppModule module, Provider<Context> contextProvider) {
        return new AppModule_ProvideActivityLifecycleMonitor$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, contextProvider);
    }

    public static ActivityLifecycleMonitor provideActivityLifecycleMonitor(AppModule module, Context context) {
        return Preconditions.checkNotNull(module.provideActivityLifecycleMonitor(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
