/*
 * Supplies InfoPaidContentPresenter by calling AppModule.provideInfoPaidContentPresenter with
 * thirteen values drawn from twelve Providers. The argument list matches, type for type and in
 * order, the one CatalogEmbeddedTariffsPresenter_Factory passes to its presenter's constructor:
 * router, channels interactor, tariff and user-info use cases, scheduler, event tracker, tariff
 * change, scheduler again, resources, playback navigator, storage, Mediateka interactor and auth
 * config. get() resolves everything in that order, calls the module method and rejects a null
 * result.
 */
package com.lorranix.ngtv.di.application;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.android.ResourceProvider;
import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.ngtv.contracts.ChannelsContract;
import com.lorranix.ngtv.contracts.PlaybackNavigatorContract;
import com.lorranix.ngtv.mediateka.MediatekaContract;
import com.lorranix.ngtv.mvp.navigation.ActivityRouter;
import com.lorranix.ngtv.ui.channelmenu.paidcontent.InfoPaidContentPresenter;
import com.lorranix.omegatv.auth.ui.analytics.EventTracker;
import com.lorranix.omegatvb2c.domain.usecases.ChangeTariffUseCase;
import com.lorranix.omegatvb2c.domain.usecases.GetAvailableTariffsUseCase;
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the paid-content presenter from AppModule; the one scheduler serves both scheduler parameters.
 */
public final class AppModule_ProvideInfoPaidContentPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<InfoPaidContentPresenter> {
  /**
   * Module instance whose provide method builds the presenter. The same object is used for every
   * get().
   */
  private final AppModule module;

  private final Provider<ActivityRouter> activityRouterProvider;

  /**
   * Second argument, of the interactor type produced by the ChannelsModule factory, so resolving
   * it may run that module method.
   */
  private final Provider<ChannelsContract.Interactor> channelsInteractorProvider;

  private final Provider<GetAvailableTariffsUseCase> getAvailableTariffsUseCaseProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  /**
   * Resolved twice per get(), for the fifth and eighth arguments of the module method. An unscoped
   * binding can therefore give the presenter two separate SchedulerProvider objects.
   */
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * Seventh argument, placed between the event tracker and the second scheduler value.
   */
  private final Provider<ChangeTariffUseCase> changeTariffUseCaseProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<PlaybackNavigatorContract> playbackNavigatorProvider;

  private final Provider<AppStorage> appStorageProvider;

  /**
   * Twelfth argument. The same Mediateka interactor type is requested by the catalog embedded
   * tariffs presenter.
   */
  private final Provider<MediatekaContract.MediatekaInteractor> mediatekaInteractorProvider;

  private final Provider<AuthConfig> authConfigProvider;

  /**
   * Stores the module and the Providers only. The scheduler Provider is stored once even though
   * get() uses it twice.
   */
  public AppModule_ProvideInfoPaidContentPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(AppModule module,
      Provider<ActivityRouter> activityRouterProvider,
      Provider<ChannelsContract.Interactor> channelsInteractorProvider,
      Provider<GetAvailableTariffsUseCase> getAvailableTariffsUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<ChangeTariffUseCase> changeTariffUseCaseProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<PlaybackNavigatorContract> playbackNavigatorProvider,
      Provider<AppStorage> appStorageProvider,
      Provider<MediatekaContract.MediatekaInteractor> mediatekaInteractorProvider,
      Provider<AuthConfig> authConfigProvider) {
    this.module = module;
    this.activityRouterProvider = activityRouterProvider;
    this.channelsInteractorProvider = channelsInteractorProvider;
    this.getAvailableTariffsUseCaseProvider = getAvailableTariffsUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.changeTariffUseCaseProvider = changeTariffUseCaseProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.playbackNavigatorProvider = playbackNavigatorProvider;
    this.appStorageProvider = appStorageProvider;
    this.mediatekaInteractorProvider = mediatekaInteractorProvider;
    this.authConfigProvider = authConfigProvider;
  }

  @Override
  public InfoPaidContentPresenter get() {
    // Example: thirteen arguments are built from twelve Providers, with
    // schedulerProviderProvider.get() in slots five and eight. If the module method returns null,
    // Preconditions.checkNotNull throws a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(module.provideInfoPaidContentPresenter(activityRouterProvider.get(), channelsInteractorProvider.get(), getAvailableTariffsUseCaseProvider.get(), getUserInfoUseCaseProvider.get(), schedulerProviderProvider.get(), eventTrackerProvider.get(), changeTariffUseCaseProvider.get(), schedulerProviderProvider.get(), resourceProviderProvider.get(), playbackNavigatorProvider.get(), appStorageProvider.get(), mediatekaInteractorProvider.get(), authConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, with the same parameter order.
   */
  public static AppModule_ProvideInfoPaidContentPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(AppModule module,
      Provider<ActivityRouter> activityRouterProvider,
      Provider<ChannelsContract.Interactor> channelsInteractorProvider,
      Provider<GetAvailableTariffsUseCase> getAvailableTariffsUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<ChangeTariffUseCase> changeTariffUseCaseProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<PlaybackNavigatorContract> playbackNavigatorProvider,
      Provider<AppStorage> appStorageProvider,
      Provider<MediatekaContract.MediatekaInteractor> mediatekaInteractorProvider,
      Provider<AuthConfig> authConfigProvider) {
    // Forwards each argument unchanged.
    return new AppModule_ProvideInfoPaidContentPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, activityRouterProvider, channelsInteractorProvider, getAvailableTariffsUseCaseProvider, getUserInfoUseCaseProvider, schedulerProviderProvider, eventTrackerProvider, changeTariffUseCaseProvider, resourceProviderProvider, playbackNavigatorProvider, appStorageProvider, mediatekaInteractorProvider, authConfigProvider);
  }
}
