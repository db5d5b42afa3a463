/*
 * Builds the DeviceConfigHolder from a Context by calling AppModule.provideDeviceConfigHolder.
 * get() resolves the Context Provider and forwards it to the static provideDeviceConfig, which
 * throws a NullPointerException if the module returns null. No instance is kept, so each get()
 * call goes through the module again.
 */
package com.lorranix.ngtv.di.application;

import android.content.Context;

import com.lorranix.common.device.DeviceConfigHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDeviceConfig$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<DeviceConfigHolder> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public AppModule_ProvideDeviceConfig$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public DeviceConfigHolder get() {
        return provideDeviceConfig(module, contextProvider.get());
    }

    public static AppModule_ProvideDeviceConfig$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(AppModule module, Provider<Context> contextProvider) {
        return new AppModule_ProvideDeviceConfig$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, contextProvider);
    }

    /**
     * The static method provideDeviceConfig calls the module method provideDeviceConfigHolder.
     */
    public static DeviceConfigHolder provideDeviceConfig(AppModule module, Context context) {
        return Preconditions.checkNotNull(module.provideDeviceConfigHolder(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
