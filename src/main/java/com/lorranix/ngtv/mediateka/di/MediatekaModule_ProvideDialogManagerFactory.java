/*
 * Produces the Mediateka DialogManager by passing a Context, a DialogsContract.DialogManager and
 * an AuthConfig to MediatekaModule.provideMediatekaDialogManager. The constructor and create store
 * the module and three providers; get() reads each provider and hands the values to the static
 * proxy, which rejects a null result.
 */
package com.lorranix.ngtv.mediateka.di;

import android.content.Context;

import com.lorranix.core.AuthConfig;
import com.lorranix.ngtv.contracts.DialogsContract;
import com.lorranix.ngtv.mediateka.MediatekaContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediatekaModule_ProvideDialogManagerFactory implements Factory<MediatekaContract.DialogManager> {
    private final Provider<AuthConfig> authConfigProvider;

    private final Provider<Context> contextProvider;

    /**
     * Holds the general DialogsContract.DialogManager, a different type from the
     * MediatekaContract.DialogManager this factory yields; the module method receives it as an
     * input.
     */
    private final Provider<DialogsContract.DialogManager> dialogManagerProvider;

    private final MediatekaModule module;

    public MediatekaModule_ProvideDialogManagerFactory(MediatekaModule module, Provider<Context> contextProvider, Provider<DialogsContract.DialogManager> dialogManagerProvider, Provider<AuthConfig> authConfigProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.dialogManagerProvider = dialogManagerProvider;
        this.authConfigProvider = authConfigProvider;
    }

    public static MediatekaModule_ProvideDialogManagerFactory create(MediatekaModule module, Provider<Context> contextProvider, Provider<DialogsContract.DialogManager> dialogManagerProvider, Provider<AuthConfig> authConfigProvider) {
        return new MediatekaModule_ProvideDialogManagerFactory(module, contextProvider, dialogManagerProvider, authConfigProvider);
    }

    /**
     * The proxy is named after the binding, while the module method it calls is
     * provideMediatekaDialogManager; renaming the module method means updating this call.
     */
    public static MediatekaContract.DialogManager proxyProvideDialogManager(MediatekaModule instance, Context context, DialogsContract.DialogManager dialogManager, AuthConfig authConfig) {
        return Preconditions.checkNotNull(instance.provideMediatekaDialogManager(context, dialogManager, authConfig), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MediatekaContract.DialogManager get() {
        return proxyProvideDialogManager(this.module, this.contextProvider.get(), this.dialogManagerProvider.get(), this.authConfigProvider.get());
    }
}
