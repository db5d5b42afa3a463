/*
 * Produces the ActivityRouter by handing six dependencies to AppModule.provideActivityRouter: a
 * Context, guide preferences, a DeviceConfigHolder, an AuthConfig, an AppStorage and a GsonUtils.
 * The constructor and create only store the module and the Providers. get() resolves every
 * Provider in declaration order and calls the static provideActivityRouter, which rejects a null
 * result with a NullPointerException. The static method can also be called directly when the
 * dependencies are already at hand.
 */
package com.lorranix.ngtv.di.application;

import android.content.Context;

import com.lorranix.common.device.DeviceConfigHolder;
import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.ngtv.contracts.PreferencesContract;
import com.lorranix.ngtv.mvp.navigation.ActivityRouter;
import com.lorranix.omegatv.auth.ui.utils.GsonUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideActivityRouter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<ActivityRouter> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    private final Provider<PreferencesContract.GuidePreferences> guidePreferencesProvider;

    private final Provider<DeviceConfigHolder> deviceConfigHolderProvider;

    private final Provider<AuthConfig> authConfigProvider;

    private final Provider<AppStorage> appStorageProvider;

    private final Provider<GsonUtils> gsonUtilsProvider;

    /**
     * Arguments are stored as given. A null Provider is only noticed when get() dereferences it.
     */
    public AppModule_ProvideActivityRouter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(AppModule module, Provider<Context> contextProvider, Provider<PreferencesContract.GuidePreferences> guidePreferencesProvider, Provider<DeviceConfigHolder> deviceConfigHolderProvider, Provider<AuthConfig> authConfigProvider, Provider<AppStorage> appStorageProvider, Provider<GsonUtils> gsonUtilsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.guidePreferencesProvider = guidePreferencesProvider;
        this.deviceConfigHolderProvider = deviceConfigHolderProvider;
        this.authConfigProvider = authConfigProvider;
        this.appStorageProvider = appStorageProvider;
        this.gsonUtilsProvider = gsonUtilsProvider;
    }

    @Override
    public ActivityRouter get() {
        // Providers are called left to right, Context first and GsonUtils last. If one throws, the
        // later ones are not resolved and no router is built.
        return provideActivityRouter(module, contextProvider.get(), guidePreferencesProvider.get(), deviceConfigHolderProvider.get(), authConfigProvider.get(), appStorageProvider.get(), gsonUtilsProvider.get());
    }

    public static AppModule_ProvideActivityRouter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(AppModule module, Provider<Context> contextProvider, Provider<PreferencesContract.GuidePreferences> guidePreferencesProvider, Provider<DeviceConfigHolder> deviceConfigHolderProvider, Provider<AuthConfig> authConfigProvider, Provider<AppStorage> appStorageProvider, Provider<GsonUtils> gsonUtilsProvider) {
        return new AppModule_ProvideActivityRouter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, contextProvider, guidePreferencesProvider, deviceConfigHolderProvider, authConfigProvider, appStorageProvider, gsonUtilsProvider);
    }

    /**
     * Every parameter has a distinct type, so if the order stops matching the module method, the
     * code fails to compile rather than silently passing the wrong values.
     */
    public static ActivityRouter provideActivityRouter(AppModule module, Context context, PreferencesContract.GuidePreferences guidePreferences, DeviceConfigHolder deviceConfigHolder, AuthConfig authConfig, AppStorage appStorage, GsonUtils gsonUtils) {
        return Preconditions.checkNotNull(module.provideActivityRouter(context, guidePreferences, deviceConfigHolder, authConfig, appStorage, gsonUtils), "Cannot return null from a non-@Nullable @Provides method");
    }
}
