/*
 * Builds the MediatekaPresenterPort through MediatekaModule.provideMediatekaPresenterPort from the
 * Mediateka interactor, a channel menu interactor, a scheduler, the Mediateka dialog manager, a
 * resource provider and app storage. Unlike the other module factories here, it has no static
 * create, so instances come only from the constructor; get() reads six providers and passes them
 * with the module to the static proxy, which rejects a null result.
 */
package com.lorranix.ngtv.mediateka.di;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.android.ResourceProvider;
import com.lorranix.common.ui.AppStorage;
import com.lorranix.ngtv.mediateka.MediatekaContract;
import com.lorranix.ngtv.mediateka.ui.port.MediatekaPresenterPort;
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediatekaModule_ProvideMediatekaPresenterPortFactory implements Factory<MediatekaPresenterPort> {
    private Provider<AppStorage> appStorageProvider;

    private Provider<ChannelMenuInteractor> channelMenuInteractorProvider;

    private Provider<MediatekaContract.DialogManager> dialogManagerProvider;

    private Provider<MediatekaContract.MediatekaInteractor> interactorProvider;

    private MediatekaModule module;

    private Provider<ResourceProvider> resourceProviderProvider;

    private Provider<SchedulerProvider> schedulerProvider;

    /**
     * Parameters are alphabetical by name with the module fifth, unlike the proxy and module
     * method, which start with the module and then the interactor; callers must follow this list,
     * and since all seven types differ, a wrong order will not compile.
     */
    public MediatekaModule_ProvideMediatekaPresenterPortFactory(
            Provider<AppStorage> appStorageProvider,
            Provider<ChannelMenuInteractor> channelMenuInteractorProvider,
            Provider<MediatekaContract.DialogManager> dialogManagerProvider,
            Provider<MediatekaContract.MediatekaInteractor> interactorProvider,
            MediatekaModule module,
            Provider<ResourceProvider> resourceProviderProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        this.appStorageProvider = appStorageProvider;
        this.channelMenuInteractorProvider = channelMenuInteractorProvider;
        this.dialogManagerProvider = dialogManagerProvider;
        this.interactorProvider = interactorProvider;
        this.module = module;
        this.resourceProviderProvider = resourceProviderProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static MediatekaPresenterPort proxyProvideMediatekaPresenterPort(MediatekaModule instance, MediatekaContract.MediatekaInteractor interactor, ChannelMenuInteractor channelMenuInteractor, SchedulerProvider schedulerProvider, MediatekaContract.DialogManager dialogManager, ResourceProvider resourceProvider, AppStorage appStorage) {
        return Preconditions.checkNotNull(instance.provideMediatekaPresenterPort(interactor, channelMenuInteractor, schedulerProvider, dialogManager, resourceProvider, appStorage), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MediatekaPresenterPort get() {
        // Needs no Context, unlike the MediatekaPresenter factory; providers are read in the
        // proxy's order, not the field order.
        return proxyProvideMediatekaPresenterPort(this.module, this.interactorProvider.get(), this.channelMenuInteractorProvider.get(), this.schedulerProvider.get(), this.dialogManagerProvider.get(), this.resourceProviderProvider.get(), this.appStorageProvider.get());
    }
}
