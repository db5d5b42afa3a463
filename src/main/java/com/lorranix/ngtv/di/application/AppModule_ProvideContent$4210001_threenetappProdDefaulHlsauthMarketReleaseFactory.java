/*
 * Supplies a Context obtained from the Application through AppModule.provideApplicationContext.
 * get() resolves the Application Provider and calls the static provideContent, which throws a
 * NullPointerException if the module returns null. The static method's name differs from the
 * module method it calls, provideApplicationContext.
 */
package com.lorranix.ngtv.di.application;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContent$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<Context> {
    private final AppModule module;
    private final Provider<Application> applicationProvider;

    public AppModule_ProvideContent$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(AppModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Context get() {
        return provideContent(module, applicationProvider.get());
    }

    public static AppModule_ProvideContent$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(AppModule module, Provider<Application> applicationProvider) {
        return new AppModule_ProvideContent$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, applicationProvider);
    }

    /**
     * Passing an Application directly skips the Provider, but the null check still applies.
     */
    public static Context provideContent(AppModule module, Application application) {
        return Preconditions.checkNotNull(module.provideApplicationContext(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
