/*
 * Supplies the MainApkUpdater by passing five dependencies to AppModule.provideMainApkUpdater: a
 * Context, a PermissionManager, a ResourceProvider, a SettingsInteractor and a DialogManager.
 * get() resolves those five Providers in that order and forwards them to the static
 * provideAppUpdate. That method throws a NullPointerException if the module returns null.
 */
package com.lorranix.ngtv.di.application;

import android.content.Context;

import com.lorranix.common.android.ResourceProvider;
import com.lorranix.ngtv.contracts.DialogsContract;
import com.lorranix.ngtv.contracts.PermissionContract;
import com.lorranix.ngtv.domain.interactors.SettingsInteractor;
import com.lorranix.ngtv.misc.internalupdate.MainApkUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppUpdate$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<MainApkUpdater> {
    private AppModule module;
    private Provider<Context> contextProvider;

    private Provider<PermissionContract.PermissionManager> permissionManagerProvider;

    private Provider<ResourceProvider> resourceProviderProvider;

    private Provider<SettingsInteractor> settingsInteractorProvider;

    private Provider<DialogsContract.DialogManager> dialogManagerProvider;

    /**
     * Stores the module and the five Providers unchanged. None of them is called until get().
     */
    public AppModule_ProvideAppUpdate$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
            AppModule module,
            Provider<Context> contextProvider,
            Provider<PermissionContract.PermissionManager> permissionManagerProvider,
            Provider<ResourceProvider> resourceProviderProvider,
            Provider<SettingsInteractor> settingsInteractorProvider,
            Provider<DialogsContract.DialogManager> dialogManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.permissionManagerProvider = permissionManagerProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.settingsInteractorProvider = settingsInteractorProvider;
        this.dialogManagerProvider = dialogManagerProvider;
    }

    /**
     * The names differ: provideAppUpdate here delegates to the module's provideMainApkUpdater,
     * passing the arguments in the same order.
     */
    public static MainApkUpdater provideAppUpdate(AppModule module, Context context, PermissionContract.PermissionManager permissionManager, ResourceProvider resourceProvider, SettingsInteractor settingsInteractor, DialogsContract.DialogManager dialogManager) {
        return Preconditions.checkNotNull(module.provideMainApkUpdater(context, permissionManager, resourceProvider, settingsInteractor, dialogManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MainApkUpdater get() {
        // Providers are queried left to right, Context first and DialogManager last. An exception
        // from any of them stops the build before the module is called.
        return provideAppUpdate(module, contextProvider.get(), permissionManagerProvider.get(), resourceProviderProvider.get(), settingsInteractorProvider.get(), dialogManagerProvider.get());
    }
}
