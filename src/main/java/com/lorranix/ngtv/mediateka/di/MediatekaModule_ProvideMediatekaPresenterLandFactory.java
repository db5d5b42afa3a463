/*
 * Builds the MediatekaPresenter by passing eight collaborators to
 * MediatekaModule.provideMediatekaPresenter: a channel menu interactor, a scheduler, the Mediateka
 * interactor, a features manager, the Mediateka dialog manager, a resource provider, app storage
 * and an Android Context. The constructor and create keep the module and these providers; get()
 * reads every provider once, in the module method's order, and passes the values to the static
 * proxy. A null from the module becomes a NullPointerException, so this factory never hands out a
 * null presenter.
 */
package com.lorranix.ngtv.mediateka.di;

import android.content.Context;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.android.ResourceProvider;
import com.lorranix.common.ui.AppStorage;
import com.lorranix.ngtv.mediateka.MediatekaContract;
import com.lorranix.ngtv.mediateka.ui.MediatekaPresenter;
import com.lorranix.ngtv.misc.features.FeaturesManager;
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediatekaModule_ProvideMediatekaPresenterLandFactory implements Factory<MediatekaPresenter> {
    private final Provider<AppStorage> appStorageProvider;

    private final Provider<ChannelMenuInteractor> channelMenuInteractorProvider;

    private final Provider<Context> contextProvider;

    /**
     * Typed to MediatekaContract.DialogManager, the type
     * MediatekaModule_ProvideDialogManagerFactory yields, not the general
     * DialogsContract.DialogManager that factory consumes.
     */
    private final Provider<MediatekaContract.DialogManager> dialogManagerProvider;

    private final Provider<FeaturesManager> featuresManagerProvider;

    /**
     * The interactor type that MediatekaModule_ProvideMediatekaInteractorFactory builds; reading
     * it can pull in the whole loader, client and filter chain when those providers are the module
     * factories here.
     */
    private final Provider<MediatekaContract.MediatekaInteractor> mediatekaInteractorProvider;

    private final MediatekaModule module;

    private final Provider<ResourceProvider> resourceProviderProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    /**
     * After the module, parameters follow the module method exactly, with Context last; create and
     * the proxy repeat this order, and because all eight types differ, a misplaced argument fails
     * to compile.
     */
    public MediatekaModule_ProvideMediatekaPresenterLandFactory(MediatekaModule module, Provider<ChannelMenuInteractor> channelMenuInteractorProvider, Provider<SchedulerProvider> schedulerProvider, Provider<MediatekaContract.MediatekaInteractor> mediatekaInteractorProvider, Provider<FeaturesManager> featuresManagerProvider, Provider<MediatekaContract.DialogManager> dialogManagerProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<AppStorage> appStorageProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.channelMenuInteractorProvider = channelMenuInteractorProvider;
        this.schedulerProvider = schedulerProvider;
        this.mediatekaInteractorProvider = mediatekaInteractorProvider;
        this.featuresManagerProvider = featuresManagerProvider;
        this.dialogManagerProvider = dialogManagerProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.appStorageProvider = appStorageProvider;
        this.contextProvider = contextProvider;
    }

    public static MediatekaModule_ProvideMediatekaPresenterLandFactory create(MediatekaModule module, Provider<ChannelMenuInteractor> channelMenuInteractorProvider, Provider<SchedulerProvider> schedulerProvider, Provider<MediatekaContract.MediatekaInteractor> mediatekaInteractorProvider, Provider<FeaturesManager> featuresManagerProvider, Provider<MediatekaContract.DialogManager> dialogManagerProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<AppStorage> appStorageProvider, Provider<Context> contextProvider) {
        return new MediatekaModule_ProvideMediatekaPresenterLandFactory(module, channelMenuInteractorProvider, schedulerProvider, mediatekaInteractorProvider, featuresManagerProvider, dialogManagerProvider, resourceProviderProvider, appStorageProvider, contextProvider);
    }

    /**
     * Also usable directly by a component that already holds the eight values; no provider is
     * touched.
     */
    public static MediatekaPresenter proxyProvideMediatekaPresenterLand(MediatekaModule instance, ChannelMenuInteractor channelMenuInteractor, SchedulerProvider schedulerProvider, MediatekaContract.MediatekaInteractor mediatekaInteractor, FeaturesManager featuresManager, MediatekaContract.DialogManager dialogManager, ResourceProvider resourceProvider, AppStorage appStorage, Context context) {
        return Preconditions.checkNotNull(instance.provideMediatekaPresenter(channelMenuInteractor, schedulerProvider, mediatekaInteractor, featuresManager, dialogManager, resourceProvider, appStorage, context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MediatekaPresenter get() {
        // Context is read last, after the app storage, matching its position in
        // provideMediatekaPresenter.
        return proxyProvideMediatekaPresenterLand(this.module, this.channelMenuInteractorProvider.get(), this.schedulerProvider.get(), this.mediatekaInteractorProvider.get(), this.featuresManagerProvider.get(), this.dialogManagerProvider.get(), this.resourceProviderProvider.get(), this.appStorageProvider.get(), this.contextProvider.get());
    }
}
