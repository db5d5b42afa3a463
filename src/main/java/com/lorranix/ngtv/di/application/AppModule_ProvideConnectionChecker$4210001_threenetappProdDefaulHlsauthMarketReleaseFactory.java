/*
 * Builds the ConnectionChecker from a Context via AppModule.provideConnectionChecker. get()
 * resolves the Context Provider and passes the value to the static provideConnectionChecker. That
 * method throws a NullPointerException with the standard message if the module returns null.
 * Nothing is stored between calls, so each get() runs the module again.
 */
package com.lorranix.ngtv.di.application;

import android.content.Context;

import com.lorranix.common.android.ConnectionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideConnectionChecker$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<ConnectionChecker> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public AppModule_ProvideConnectionChecker$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ConnectionChecker get() {
        return provideConnectionChecker(module, contextProvider.get());
    }

    public static AppModule_ProvideConnectionChecker$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(AppModule module, Provider<Context> contextProvider) {
        return new AppModule_ProvideConnectionChecker$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, contextProvider);
    }

    /**
     * Usable directly when a Context is already at hand.
     */
    public static ConnectionChecker provideConnectionChecker(AppModule module, Context context) {
        return Preconditions.checkNotNull(module.provideConnectionChecker(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
