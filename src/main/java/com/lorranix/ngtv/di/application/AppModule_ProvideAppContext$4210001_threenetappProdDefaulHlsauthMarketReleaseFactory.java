/*
 * Supplies the application-wide Context by passing the Application from its Provider to
 * AppModule.provideAppContext. get() delegates to the static provideAppContext, which throws a
 * NullPointerException if the module returns null. Another factory in this package also turns an
 * Application into a Context, but it goes through a different module method,
 * provideApplicationContext.
 */
package com.lorranix.ngtv.di.application;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppContext$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<Context> {
    private final AppModule module;
    private final Provider<Application> applicationProvider;

    public AppModule_ProvideAppContext$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(AppModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Context get() {
        return provideAppContext(module, applicationProvider.get());
    }

    public static AppModule_ProvideAppContext$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(AppModule module, Provider<Application> applicationProvider) {
        return new AppModule_ProvideAppContext$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, applicationProvider);
    }

    /**
     * Callable directly with an Application instance, skipping the Provider.
     */
    public static Context provideAppContext(AppModule module, Application application) {
        return Preconditions.checkNotNull(module.provideAppContext(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
