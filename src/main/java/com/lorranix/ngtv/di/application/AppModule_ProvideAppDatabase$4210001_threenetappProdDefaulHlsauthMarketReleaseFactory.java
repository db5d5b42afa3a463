/*
 * Builds the AppDatabase from a Context through AppModule.provideAppDatabase. get() resolves the
 * Context Provider and hands it to the static provideAppDatabase, which throws a
 * NullPointerException if the module returns null. The factory keeps no instance, so repeated
 * get() calls return whatever the module returns on each call.
 */
package com.lorranix.ngtv.di.application;

import android.content.Context;

import com.lorranix.ngtv.data.database.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppDatabase$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<AppDatabase> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public AppModule_ProvideAppDatabase$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppDatabase get() {
        return provideAppDatabase(module, contextProvider.get());
    }

    /**
     * Creates a new factory on each call over the given module and Provider.
     */
    public static AppModule_ProvideAppDatabase$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(AppModule module, Provider<Context> contextProvider) {
        return new AppModule_ProvideAppDatabase$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, contextProvider);
    }

    public static AppDatabase provideAppDatabase(AppModule module, Context context) {
        return Preconditions.checkNotNull(module.provideAppDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
