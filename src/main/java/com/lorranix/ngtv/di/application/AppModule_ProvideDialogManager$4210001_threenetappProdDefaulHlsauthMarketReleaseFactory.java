/*
 * Supplies DialogsContract.DialogManager, built from an AuthConfig by
 * AppModule.provideDialogManager. get() resolves the AuthConfig Provider and passes it to the
 * static provideDialogManager, which throws a NullPointerException if the module returns null.
 * Nothing is cached, so every get() runs the module method again.
 */
package com.lorranix.ngtv.di.application;

import com.lorranix.core.AuthConfig;
import com.lorranix.ngtv.contracts.DialogsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDialogManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<DialogsContract.DialogManager> {
    private final AppModule module;
    private final Provider<AuthConfig> authConfigProvider;

    public AppModule_ProvideDialogManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(AppModule module, Provider<AuthConfig> authConfigProvider) {
        this.module = module;
        this.authConfigProvider = authConfigProvider;
    }

    @Override
    public DialogsContract.DialogManager get() {
        return provideDialogManager(module, authConfigProvider.get());
    }

    /**
     * Returns a new factory on each call, sharing the given module and Provider.
     */
    public static AppModule_ProvideDialogManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(AppModule module, Provider<AuthConfig> authConfigProvider) {
        return new AppModule_ProvideDialogManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, authConfigProvider);
    }

    public static DialogsContract.DialogManager provideDialogManager(AppModule module, AuthConfig authConfig) {
        return Preconditions.checkNotNull(module.provideDialogManager(authConfig), "Cannot return null from a non-@Nullable @Provides method");
    }
}
