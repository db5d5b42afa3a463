/*
 * Supplies ClockContract.Presenter from AppModule.provideClockPresenter, which takes no arguments,
 * so the factory holds only the module. get() calls the static provideClockPresenter, which throws
 * a NullPointerException if the module returns null. No instance is cached.
 */
package com.lorranix.ngtv.di.application;

import com.lorranix.ngtv.ui.clock.ClockContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideClockPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<ClockContract.Presenter> {
    private final AppModule module;

    public AppModule_ProvideClockPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ClockContract.Presenter get() {
        return provideClockPresenter(module);
    }

    /**
     * Returns a new factory on each call, wrapping the given module.
     */
    public static AppModule_ProvideClockPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(AppModule module) {
        return new AppModule_ProvideClockPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module);
    }

    public static ClockContract.Presenter provideClockPresenter(AppModule module) {
        return Preconditions.checkNotNull(module.provideClockPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
