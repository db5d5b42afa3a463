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

/**
 * Supplies MediatekaPresenter through provideMediatekaPresenter from eight dependencies. Its
 * inputs include FeaturesManager and Context, which the MediatekaPresenterPort factory does not
 * take.
 */
public final class MediatekaModule_ProvideMediatekaPresenterLandFactory implements Factory<MediatekaPresenter> {
    private final Provider<AppStorage> appStorageProvider;

    private final Provider<ChannelMenuInteractor> channelMenuInteractorProvider;

    private final Provider<Context> contextProvider;

    private final Provider<MediatekaContract.DialogManager> dialogManagerProvider;

    private final Provider<FeaturesManager> featuresManagerProvider;

    private final Provider<MediatekaContract.MediatekaInteractor> mediatekaInteractorProvider;

    private final MediatekaModule module;

    private final Provider<ResourceProvider> resourceProviderProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    /**
     * The order is fixed: channel menu interactor, scheduler, mediateka interactor, features
     * manager, dialog manager, resources, storage, then context. create() repeats it.
     */
    public MediatekaModule_ProvideMediatekaPresenterLandFactory(MediatekaModule module2, Provider<ChannelMenuInteractor> channelMenuInteractorProvider2, Provider<SchedulerProvider> schedulerProvider2, Provider<MediatekaContract.MediatekaInteractor> mediatekaInteractorProvider2, Provider<FeaturesManager> featuresManagerProvider2, Provider<MediatekaContract.DialogManager> dialogManagerProvider2, Provider<ResourceProvider> resourceProviderProvider2, Provider<AppStorage> appStorageProvider2, Provider<Context> contextProvider2) {
        this.module = module2;
        this.channelMenuInteractorProvider = channelMenuInteractorProvider2;
        this.schedulerProvider = schedulerProvider2;
        this.mediatekaInteractorProvider = mediatekaInteractorProvider2;
        this.featuresManagerProvider = featuresManagerProvider2;
        this.dialogManagerProvider = dialogManagerProvider2;
        this.resourceProviderProvider = resourceProviderProvider2;
        this.appStorageProvider = appStorageProvider2;
        this.contextProvider = contextProvider2;
    }

    public static MediatekaModule_ProvideMediatekaPresenterLandFactory create(MediatekaModule module2, Provider<ChannelMenuInteractor> channelMenuInteractorProvider2, Provider<SchedulerProvider> schedulerProvider2, Provider<MediatekaContract.MediatekaInteractor> mediatekaInteractorProvider2, Provider<FeaturesManager> featuresManagerProvider2, Provider<MediatekaContract.DialogManager> dialogManagerProvider2, Provider<ResourceProvider> resourceProviderProvider2, Provider<AppStorage> appStorageProvider2, Provider<Context> contextProvider2) {
        return new MediatekaModule_ProvideMediatekaPresenterLandFactory(module2, channelMenuInteractorProvider2, schedulerProvider2, mediatekaInteractorProvider2, featuresManagerProvider2, dialogManagerProvider2, resourceProviderProvider2, appStorageProvider2, contextProvider2);
    }

    public static MediatekaPresenter proxyProvideMediatekaPresenterLand(MediatekaModule instance, ChannelMenuInteractor channelMenuInteractor, SchedulerProvider schedulerProvider2, MediatekaContract.MediatekaInteractor mediatekaInteractor, FeaturesManager featuresManager, MediatekaContract.DialogManager dialogManager, ResourceProvider resourceProvider, AppStorage appStorage, Context context) {
        // If the module method returns null, this throws NullPointerException with this message
        // instead of returning null.
        return Preconditions.checkNotNull(instance.provideMediatekaPresenter(channelMenuInteractor, schedulerProvider2, mediatekaInteractor, featuresManager, dialogManager, resourceProvider, appStorage, context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MediatekaPresenter get() {
        // All eight providers are resolved on each call, and the module method runs again every
        // time.
        return proxyProvideMediatekaPresenterLand(this.module, this.channelMenuInteractorProvider.get(), this.schedulerProvider.get(), this.mediatekaInteractorProvider.get(), this.featuresManagerProvider.get(), this.dialogManagerProvider.get(), this.resourceProviderProvider.get(), this.appStorageProvider.get(), this.contextProvider.get());
    }
}
