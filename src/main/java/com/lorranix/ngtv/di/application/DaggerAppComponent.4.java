package com.lorranix.ngtv.di.application;

import android.app.Application;
import com.lorranix.ngtv.auth.di.AppAuthModule;
import com.lorranix.ngtv.catalog.di.CatalogModule;
import com.lorranix.ngtv.catalog.di.CatalogModule_ProvideCatalogMenuPresenterFactory;
import com.lorranix.ngtv.catalog.di.CatalogModule_ProvideCatalogMenuPresenterFilmOnTvFactory;
import com.lorranix.ngtv.catalog.di.CatalogModule_ProvideCatalogProgramsPresenterFactory;
import com.lorranix.ngtv.catalog.di.CatalogModule_ProvideCatalogProgramsPresenterFilmOnTvFactory;
import com.lorranix.ngtv.catalog.filmontv.FilmOnTvCatalogDetailPresenter_Factory;
import com.lorranix.ngtv.catalog.filmontv.FilmOnTvInteractor_Factory;
import com.lorranix.ngtv.catalog.kinozal.KinozalCatalogDetailPresenter_Factory;
import com.lorranix.ngtv.catalog.kinozal.KinozalCatalogInteractor_Factory;
import com.lorranix.ngtv.catalog.share.presenters.CatalogEmbeddedTariffsPresenter_Factory;
import com.lorranix.ngtv.di.AuthErrorModule;
import com.lorranix.ngtv.di.AuthErrorModule_ProvideAuthErrorCount$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.ngtv.di.ConfigModule;
import com.lorranix.ngtv.di.CrashlyticsModule;
import com.lorranix.ngtv.di.CustomSourceModule;
import com.lorranix.ngtv.di.DefaultSourceModule;
import com.lorranix.ngtv.di.EpgModule;
import com.lorranix.ngtv.di.KinozalRepositoryModule;
import com.lorranix.ngtv.di.KinozalRepositoryModule_ProvideKinozalRepositoryFactory;
import com.lorranix.ngtv.di.PlaylistModule;
import com.lorranix.ngtv.di.TimeshiftModule;
import com.lorranix.ngtv.di.WorkManagerModule;
import com.lorranix.ngtv.di.channels.ChannelsModule;
import com.lorranix.ngtv.di.channels.ChannelsModule_ProvideBottomMenuInteractor$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.ngtv.di.settings.SettingsModule;
import com.lorranix.ngtv.di.settings.SettingsModule_ProvideSettingsInteractorFactory;
import com.lorranix.ngtv.di.settings.SettingsModule_ProvideSettingsPresenterFactory;
import com.lorranix.ngtv.di.settings.SettingsModule_ProvideSuccessAuthListenerFactory;
import com.lorranix.ngtv.kinozal.di.KinozalModule;
import com.lorranix.ngtv.kinozal.di.KinozalModule_KinozalApiServiceFactory;
import com.lorranix.ngtv.kinozal.di.KinozalModule_KinozalDetailProgramPresenterFactory;
import com.lorranix.ngtv.kinozal.di.KinozalModule_KinozalFilmographyPresenterFactory;
import com.lorranix.ngtv.kinozal.di.KinozalModule_KinozalInteractorFactory;
import com.lorranix.ngtv.kinozal.di.KinozalModule_KinozalLeftMenuPresenterFactory;
import com.lorranix.ngtv.kinozal.di.KinozalModule_KinozalLoaderFactory;
import com.lorranix.ngtv.kinozal.di.KinozalModule_KinozalMainPresenterFactory;
import com.lorranix.ngtv.kinozal.di.KinozalModule_KinozalProgramsPresenterFactory;
import com.lorranix.ngtv.kinozal.di.KinozalModule_KinozalRepositoryFactory;
import com.lorranix.ngtv.kinozal.di.KinozalModule_KinozalSearchPresenterFactory;
import com.lorranix.ngtv.kinozal.di.KinozalModule_KinozalSerialControllerFactory;
import com.lorranix.ngtv.kinozal.di.KinozalModule_ProvideOkHttpClientFactory;
import com.lorranix.ngtv.kinozal.di.KinozalModule_ProvideUtilAnalyticsFactory;
import com.lorranix.ngtv.mediateka.di.MediatekaModule;
import com.lorranix.ngtv.mediateka.di.MediatekaModule_ProvideAllFiltersMediateka$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.ngtv.mediateka.di.MediatekaModule_ProvideDialogManagerFactory;
import com.lorranix.ngtv.mediateka.di.MediatekaModule_ProvideFilmOnTvController$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.ngtv.mediateka.di.MediatekaModule_ProvideInfoTelecastMediatekaPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.ngtv.mediateka.di.MediatekaModule_ProvideMediatekaClientFactory;
import com.lorranix.ngtv.mediateka.di.MediatekaModule_ProvideMediatekaInteractorFactory;
import com.lorranix.ngtv.mediateka.di.MediatekaModule_ProvideMediatekaLoaderFactory;
import com.lorranix.ngtv.mediateka.di.MediatekaModule_ProvideMediatekaOkHttpClientFactory;
import com.lorranix.ngtv.mediateka.di.MediatekaModule_ProvideMediatekaPresenterLandFactory;
import com.lorranix.ngtv.mediateka.di.MediatekaModule_ProvideMediatekaRepositoryFactory;
import com.lorranix.ngtv.mediateka.di.MediatekaModule_ProvideProgramsHolderFactory;
import com.lorranix.ngtv.mediateka.di.MediatekaModule_ProvideSeasonsSeriesHolder$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.ngtv.mediateka.di.MediatekaModule_ProvideWatchedMeRepositoryFactory;
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuModule;
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuModule_ProvideChannelMenuPresenterComplexFactory;
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuModule_ProvideChannelMenuPresenterFactory;
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuModule_ProvideChannelMenuPresenterPortraitFactory;
import com.lorranix.ngtv.ui.homemenu.HomeMenuModule;
import com.lorranix.ngtv.ui.homemenu.HomeMenuModule_ProvideAboutAppPresenterFactory;
import com.lorranix.ngtv.ui.homemenu.HomeMenuModule_ProvideParentControlPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.ngtv.ui.homemenu.HomeMenuModule_ProvidePresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.ngtv.ui.homemenu.HomeMenuModule_ProvidePresenterHomeMenuPortFactory;
import com.lorranix.ngtv.ui.homemenu.actions.ActionsViewModel_Factory;
import com.lorranix.ngtv.ui.homemenu.devices.DevicesViewModel_Factory;
import com.lorranix.ngtv.ui.homemenu.payment.PaymentViewModel_Factory;
import com.lorranix.ngtv.ui.homemenu.profile.ProfileViewModel_Factory;
import com.lorranix.ngtv.ui.homemenu.tariff.TariffViewModel_Factory;
import com.lorranix.ngtv.ui.main.PlaybackModule;
import com.lorranix.ngtv.ui.parentalcontrol.ParentalControlModule;
import com.lorranix.ngtv.ui.parentalcontrol.ParentalControlModule_ProvidePermissionsPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.ngtv.ui.screen.ScreenModule;
import com.lorranix.ngtv.ui.screen.ScreenModule_AudioChangeManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.ngtv.ui.screen.ScreenModule_DefaultTrackNameProvider$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.ngtv.ui.screen.ScreenModule_PlaybackController$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.ngtv.ui.screen.ScreenModule_PlaybackStatePresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.ngtv.ui.screen.ScreenModule_ProvidePlaybackErrorSolver$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.ngtv.ui.screen.ScreenModule_ProvidePlaybackStateListener$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.ngtv.ui.screen.ScreenModule_ProvideScreenPresenterFactory;
import com.lorranix.ngtv.ui.screen.ScreenModule_StatsCollector$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.ngtv.ui.screen.ScreenModule_VideoResolutionChangeManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.ngtv.ui.selector.SelectorOfChannelModule;
import com.lorranix.ngtv.ui.selector.SelectorOfChannelModule_ProvidePresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.omegatv.auth.di.DatabaseModule;
import com.lorranix.omegatv.auth.ui.analytics.EventTracker_Factory;
import com.lorranix.omegatv.auth.ui.b2c.payment.PaymentTariffOmegaViewModel_Factory;
import com.lorranix.omegatvb2c.data.repository.AuthRepositoryImpl_Factory;
import com.lorranix.omegatvb2c.di.ApiB2CModule;
import com.lorranix.omegatvb2c.di.ApiCmsModule;
import com.lorranix.omegatvb2c.di.ApiCmsModule_ProvideApiCmsServiceFactory;
import com.lorranix.omegatvb2c.di.ApiCmsModule_ProvideHttpInterceptorFactory;
import com.lorranix.omegatvb2c.di.ApiCmsModule_ProvideOkHttpClientFactory;
import com.lorranix.omegatvb2c.di.AuthB2CModule;
import com.lorranix.omegatvb2c.di.AuthB2CModule_ProvideLiqpayOkHttpClientFactory;
import com.lorranix.omegatvb2c.di.AuthB2CModule_ProvideLiqpayServiceFactory;
import com.lorranix.omegatvb2c.di.B2CCoreModule;
import com.lorranix.omegatvb2c.di.B2CCoreModule_ProvideActionsRepositoryFactory;
import com.lorranix.omegatvb2c.di.B2CCoreModule_ProvideDeviceRepositoryFactory;
import com.lorranix.omegatvb2c.di.B2CCoreModule_ProvideLiqpayRepositoryFactory;
import com.lorranix.omegatvb2c.di.B2CCoreModule_ProvideProfileRepositoryFactory;
import com.lorranix.omegatvb2c.di.B2CCoreModule_ProvideSubscriptionRepositoryFactory;
import com.lorranix.omegatvb2c.domain.usecases.ActionsUseCase_Factory;
import com.lorranix.omegatvb2c.domain.usecases.ChangeTariffUseCase_Factory;
import com.lorranix.omegatvb2c.domain.usecases.GetAvailableTariffsUseCase_Factory;
import com.lorranix.omegatvb2c.domain.usecases.GetDeviceActivationCode_Factory;
import com.lorranix.omegatvb2c.domain.usecases.GetLeftDaysInTariffUseCase_Factory;
import com.lorranix.omegatvb2c.domain.usecases.GetListChannelsForTariffUseCase_Factory;
import com.lorranix.omegatvb2c.domain.usecases.GetListConnectedDevicesUseCase_Factory;
import com.lorranix.omegatvb2c.domain.usecases.GetSMSCode_Factory;
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase_Factory;
import com.lorranix.omegatvb2c.domain.usecases.LiqpayUseCase_Factory;
import com.lorranix.omegatvb2c.domain.usecases.LogOutUseCase_Factory;
import com.lorranix.omegatvb2c.domain.usecases.SetPromocodeUseCase_Factory;
import com.lorranix.omegatvb2c.domain.usecases.SubscriptionUseCase_Factory;
import com.lorranix.omegatvb2c.domain.usecases.UnbindDeviceUseCase_Factory;
import com.lorranix.omegatvb2c.domain.usecases.UpdateCommentForDeviceUseCase_Factory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds one Provider per binding of AppComponent. Providers wrapped with DoubleCheck yield a
 * single instance per DaggerAppComponent object, so two component objects never share those
 * instances.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Fields use the raw Provider type, so get() returns Object and every consumer casts. A field
     * passed to a factory is read at the moment of that create call, so it must already be
     * assigned by then. The order of these declarations has no bearing on that.
     */
    private Provider connectionCheckerProvider;
    private Provider kinozalCatalogInteractor;
    private Provider profileViewModel;
    private Provider authPreferencesProvider;
    private Provider filmOnTvInteractor;
    private Provider getLeftDaysInTariffUseCase;
    private Provider channelMenuComplexPresenter;
    private Provider setPromocodeUseCase;
    private Provider channelMenuPortraitPresenter;
    private Provider paymentViewModel;
    private Provider eventsProvider;
    private Provider profileRepository;
    private Provider apiCmsHttpInterceptor;
    private Provider homeMenuProvider;
    private Provider b2cSessionManagerProvider;
    private Provider getUserInfoUseCase;
    private Provider apiCmsOkHttpClient;
    private Provider homeMenuPresenter;
    private Provider apiCmsService;
    private Provider homeMenuPortPresenter;
    private Provider actionsRepository;
    private Provider selectorOfChannelPresenter;
    private Provider actionsUseCase;
    private Provider clockPresenter;
    private Provider actionsViewModel;
    private Provider defaultTrackNameProvider;
    private Provider getDeviceActivationCode;
    private Provider authConfig;
    private Provider epgRepositoryProvider;
    private Provider audioChangeManager;
    private Provider getSmsCode;
    private Provider portalStateProvider;
    private Provider epgHolderProvider;
    private Provider videoResolutionChangeManager;
    private Provider getListConnectedDevicesUseCase;
    private Provider kinozalSerialController;
    private Provider updateCommentForDeviceUseCase;
    private Provider filmOnTvController;
    private Provider devicesViewModel;
    private Provider playbackController;
    private Provider parentControlPresenter;
    private Provider authProvider;
    private Provider appProvider;
    private Provider screenPresenter;
    private Provider activityLifecycleMonitor;
    private Provider gsonUtilsProvider;
    private Provider channelsInteractorProvider;
    private Provider kinozalLeftMenuPresenter;
    private Provider permissionsPresenter;
    private Provider activityRouter;
    private Provider kinozalSearchPresenter;
    private Provider infoTelecastMediatekaPresenter;
    private Provider appDatabaseProvider;
    private Provider kinozalProgramsPresenter;
    private Provider catalogProgramsPresenterFilmOnTv;
    private Provider mainApkUpdaterProvider;
    private Provider analytics;
    private Provider catalogMenuPresenterFilmOnTv;
    private Provider ioScheduler;
    private Provider mainScheduler;
    private Provider eventTracker;
    private Provider filmOnTvCatalogDetailPresenter;
    private Provider kinozalUtilAnalytics;
    private Provider catalogProgramsPresenter;
    private Provider analyticsProvider;
    private Provider kinozalDetailProgramPresenter;
    private Provider catalogMenuPresenter;
    private Provider analyticsLoggerProvider;
    private Provider kinozalFilmographyPresenter;
    private Provider kinozalCatalogDetailPresenter;
    private Provider kinozalMainPresenter;
    private Provider catalogEmbeddedTariffsPresenter;
    private Provider fastChannelInteractorProvider;
    private Provider mediatekaPresenterLand;
    private Provider authRepository;
    private Provider authDatabaseProvider;
    private Provider playbackNavigator;
    private Provider successAuthListener;
    private Provider catchUpManagerProvider;
    private Provider keyEventManager;
    private Provider authErrorCount;
    private Provider authTokenInterceptorProvider;
    private Provider aboutAppPresenter;
    private Provider infoTelecastPresenter;
    private Provider authStateProvider;
    private Provider getAvailableTariffsUseCase;
    private Provider settingsRepositoryProvider;
    private Provider changeTariffUseCase;
    private Provider analyticsManagerProvider;
    private Provider settingsInteractor;
    private Provider infoPaidContentPresenter;
    private Provider mediatekaOkHttpClient;
    private Provider statsCollector;
    private Provider storageProvider;
    private Provider mediatekaClient;
    private Provider playbackStatePresenter;
    private Provider mediatekaLoader;
    private Provider playbackStateListener;
    private Provider headerRequestInterceptorProvider;
    private Provider allFiltersMediateka;
    private Provider playbackErrorSolver;
    private Provider mediatekaRepository;
    private Provider logOutUseCase;
    private Provider sessionManagerProvider;
    private Provider watchedMeRepository;
    private Provider deviceRepository;
    private Provider authClient;
    private Provider programsHolder;
    private Provider unbindDeviceUseCase;
    private Provider apiB2CService;
    private Provider dialogManager;
    private Provider ipUtil;
    private Provider seasonsSeriesHolder;
    private Provider settingsPresenter;
    private Provider mediatekaInteractor;
    private Provider subscriptionRepository;
    private Provider channelMenuPresenter;
    private Provider subscriptionUseCase;
    private Provider authApiProvider;
    private Provider bottomMenuInteractor;
    private Provider liqpayOkHttpClient;
    private Provider kinozalOkHttpClient;
    private Provider liqpayService;
    private Provider featuresManagerProvider;
    private Provider kinozalApiService;
    private Provider liqpayRepository;
    private Provider appContext;
    private Provider localKinozalRepository;
    private Provider liqpayUseCase;
    private Provider appStorageProvider;
    private Provider kinozalLoader;
    private Provider paymentTariffOmegaViewModel;
    private Provider answerSingleProvider;
    private Provider kinozalRepository;
    private Provider getListChannelsForTariffUseCase;
    private Provider answerStoreProvider;
    private Provider kinozalInteractor;
    private Provider tariffViewModel;

    // Creates the providers of the component's bindings; scoped ones are wrapped in DoubleCheck.
    private void initialize(final ReleaseAppModule releaseAppModule, final B2CCoreModule b2CCoreModule, final ApiB2CModule apiB2CModule, final AuthB2CModule authB2CModule, final ApiCmsModule apiCmsModule, final AppModule appModule, final AnalyticsModule analyticsModule, final CrashReporterModule crashReporterModule, final AppAuthModule appAuthModule, final WorkManagerModule workManagerModule, final AppStorageModule appStorageModule, final GsonUtilsModule gsonUtilsModule, final AuthErrorModule authErrorModule, final ConfigModule configModule, final PlaylistModule playlistModule, final EpgModule epgModule, final TimeshiftModule timeshiftModule, final ChannelsModule channelsModule, final ScreenModule screenModule, final HomeMenuModule homeMenuModule, final SettingsModule settingsModule, final DatabaseModule databaseModule, final SelectorOfChannelModule selectorOfChannelModule, final ChannelMenuModule channelMenuModule, final PlaybackModule playbackModule, final ParentalControlModule parentalControlModule, final CustomSourceModule customSourceModule, final DefaultSourceModule defaultSourceModule, final CrashlyticsModule crashlyticsModule, final MediatekaModule mediatekaModule, final KinozalModule kinozalModule, final KinozalRepositoryModule kinozalRepositoryModule, final LoggerModule loggerModule, final GoogleServiceModule googleServiceModule, final CatalogModule catalogModule, final Application applicationParam) {
        // This method only wires providers. DoubleCheck creates nothing until the first get(), so
        // a module method that throws fails on first use, not here. settingsInteractor comes first
        // because both channel menu presenters, aboutAppPresenter and settingsPresenter below take
        // it.
        this.settingsInteractor = DoubleCheck.provider(SettingsModule_ProvideSettingsInteractorFactory.create(settingsModule, settingsRepositoryProvider));
        // Java evaluates the nested arguments innermost-first. mediatekaOkHttpClient is stored
        // first, then mediatekaClient, then the loader that takes the client. Both inner fields
        // keep the cached providers, so any later reader of them shares the instances the loader
        // uses.
        this.mediatekaLoader = DoubleCheck.provider(MediatekaModule_ProvideMediatekaLoaderFactory.create(mediatekaModule, mediatekaClient = DoubleCheck.provider(MediatekaModule_ProvideMediatekaClientFactory.create(mediatekaModule, mediatekaOkHttpClient = DoubleCheck.provider(MediatekaModule_ProvideMediatekaOkHttpClientFactory.create(mediatekaModule, headerRequestInterceptorProvider)), analyticsProvider, appStorageProvider)), appContext, ioScheduler));
        this.allFiltersMediateka = DoubleCheck.provider(MediatekaModule_ProvideAllFiltersMediateka$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(mediatekaModule, appStorageProvider));
        // Must follow mediatekaLoader and allFiltersMediateka, whose current field values are
        // captured here. Placing this line above them would hand the factory fields still holding
        // null.
        this.mediatekaRepository = DoubleCheck.provider(MediatekaModule_ProvideMediatekaRepositoryFactory.create(mediatekaModule, mediatekaLoader, b2cSessionManagerProvider, appContext, appStorageProvider, allFiltersMediateka, appDatabaseProvider));
        this.watchedMeRepository = DoubleCheck.provider(MediatekaModule_ProvideWatchedMeRepositoryFactory.create(mediatekaModule, appDatabaseProvider));
        // programsHolder, seasonsSeriesHolder and mediatekaInteractor form a chain, and each must
        // stay below what it consumes. The holder comes after both repositories and the seasons
        // holder after dialogManager. The interactor comes after both holders, the loader and the
        // filter set.
        this.programsHolder = DoubleCheck.provider(MediatekaModule_ProvideProgramsHolderFactory.create(mediatekaModule, mediatekaRepository, watchedMeRepository));
        this.dialogManager = DoubleCheck.provider(MediatekaModule_ProvideDialogManagerFactory.create(mediatekaModule, appContext, portalStateProvider, authConfig));
        this.seasonsSeriesHolder = DoubleCheck.provider(MediatekaModule_ProvideSeasonsSeriesHolder$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(mediatekaModule, mediatekaRepository, dialogManager, homeMenuProvider));
        this.mediatekaInteractor = DoubleCheck.provider(MediatekaModule_ProvideMediatekaInteractorFactory.create(mediatekaModule, programsHolder, watchedMeRepository, ioScheduler, mediatekaLoader, channelsInteractorProvider, seasonsSeriesHolder, allFiltersMediateka));
        // channelMenuPresenter takes mediatekaInteractor and dialogManager, so it cannot move
        // above the mediateka block.
        this.channelMenuPresenter = DoubleCheck.provider(ChannelMenuModule_ProvideChannelMenuPresenterFactory.create(channelMenuModule, authTokenInterceptorProvider, authStateProvider, settingsInteractor, ioScheduler, analyticsLoggerProvider, answerStoreProvider, homeMenuProvider, appStorageProvider, mediatekaInteractor, dialogManager));
        // bottomMenuInteractor is assigned before the complex channel menu presenter and
        // playbackController, both of which take it.
        this.bottomMenuInteractor = DoubleCheck.provider(ChannelsModule_ProvideBottomMenuInteractor$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(channelsModule, authTokenInterceptorProvider, channelsInteractorProvider));
        // kinozalOkHttpClient is stored inline. kinozalApiService must exist before the Kinozal
        // loader built in the chain below.
        this.kinozalApiService = DoubleCheck.provider(KinozalModule_KinozalApiServiceFactory.create(kinozalModule, kinozalOkHttpClient = DoubleCheck.provider(KinozalModule_ProvideOkHttpClientFactory.create(kinozalModule, headerRequestInterceptorProvider)), analyticsProvider));
        this.localKinozalRepository = DoubleCheck.provider(KinozalRepositoryModule_ProvideKinozalRepositoryFactory.create(kinozalRepositoryModule, appDatabaseProvider));
        // Built innermost-first: kinozalLoader, then kinozalRepository, then kinozalInteractor,
        // then the catalog interactor. kinozalRepository is passed again as a later argument.
        // Because arguments are evaluated left to right, the field is already set when that second
        // reference is read, so both uses get the same cached repository. Putting the plain
        // reference before the nested one would pass null.
        this.kinozalCatalogInteractor = DoubleCheck.provider(KinozalCatalogInteractor_Factory.create(kinozalInteractor = DoubleCheck.provider(KinozalModule_KinozalInteractorFactory.create(kinozalModule, kinozalRepository = DoubleCheck.provider(KinozalModule_KinozalRepositoryFactory.create(kinozalModule, kinozalLoader = DoubleCheck.provider(KinozalModule_KinozalLoaderFactory.create(kinozalModule, kinozalApiService, analyticsProvider, localKinozalRepository, sessionManagerProvider)), localKinozalRepository, appContext, homeMenuProvider, appStorageProvider, authConfig)), ioScheduler, appContext)), kinozalRepository, channelsInteractorProvider, authTokenInterceptorProvider, appStorageProvider, ioScheduler));
        // filmOnTvInteractor wraps mediatekaInteractor. It must precede the complex channel menu
        // presenter and the FilmOnTv catalog presenters.
        this.filmOnTvInteractor = DoubleCheck.provider(FilmOnTvInteractor_Factory.create(mediatekaInteractor, channelsInteractorProvider, authTokenInterceptorProvider, ioScheduler));
        // Combines the plain channel menu presenter with the bottom menu, Kinozal catalog and
        // FilmOnTv interactors, all four assigned above.
        this.channelMenuComplexPresenter = DoubleCheck.provider(ChannelMenuModule_ProvideChannelMenuPresenterComplexFactory.create(channelMenuModule, channelMenuPresenter, authTokenInterceptorProvider, appContext, bottomMenuInteractor, kinozalCatalogInteractor, filmOnTvInteractor));
        this.channelMenuPortraitPresenter = DoubleCheck.provider(ChannelMenuModule_ProvideChannelMenuPresenterPortraitFactory.create(channelMenuModule, authTokenInterceptorProvider, authStateProvider, settingsInteractor, ioScheduler, analyticsLoggerProvider));
        // profileRepository and getUserInfoUseCase are stored inline but not wrapped in
        // DoubleCheck, so this component caches neither. Each get() on the use case goes back to
        // its factory. Many presenters and view models below take the use case, so this line must
        // stay ahead of them.
        this.homeMenuPresenter = DoubleCheck.provider(HomeMenuModule_ProvidePresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(homeMenuModule, getUserInfoUseCase = GetUserInfoUseCase_Factory.create(profileRepository = B2CCoreModule_ProvideProfileRepositoryFactory.create(b2CCoreModule, authApiProvider, ioScheduler, apiB2CService, analyticsManagerProvider), appStorageProvider, ioScheduler), authConfig, gsonUtilsProvider));
        this.homeMenuPortPresenter = DoubleCheck.provider(HomeMenuModule_ProvidePresenterHomeMenuPortFactory.create(homeMenuModule, getUserInfoUseCase, gsonUtilsProvider, authConfig));
        this.selectorOfChannelPresenter = DoubleCheck.provider(SelectorOfChannelModule_ProvidePresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(selectorOfChannelModule, channelsInteractorProvider, ioScheduler, analyticsLoggerProvider));
        this.clockPresenter = DoubleCheck.provider(AppModule_ProvideClockPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule));
        // defaultTrackNameProvider is cached and stored inline so videoResolutionChangeManager on
        // the next line receives the same instance. Swapping the two lines would give the video
        // manager a null provider.
        this.audioChangeManager = DoubleCheck.provider(ScreenModule_AudioChangeManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(screenModule, defaultTrackNameProvider = DoubleCheck.provider(ScreenModule_DefaultTrackNameProvider$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(screenModule, appContext))));
        this.videoResolutionChangeManager = DoubleCheck.provider(ScreenModule_VideoResolutionChangeManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(screenModule, defaultTrackNameProvider));
        this.kinozalSerialController = DoubleCheck.provider(KinozalModule_KinozalSerialControllerFactory.create(kinozalModule, kinozalInteractor, channelsInteractorProvider, ioScheduler));
        this.filmOnTvController = DoubleCheck.provider(MediatekaModule_ProvideFilmOnTvController$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(mediatekaModule, mediatekaInteractor, mediatekaLoader, ioScheduler, catchUpManagerProvider, watchedMeRepository, seasonsSeriesHolder, dialogManager));
        // playbackController takes the audio, video, serial and FilmOnTv controllers and
        // bottomMenuInteractor, so it must follow all of them. screenPresenter and
        // infoTelecastMediatekaPresenter take it in turn.
        this.playbackController = DoubleCheck.provider(ScreenModule_PlaybackController$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(screenModule, ioScheduler, epgHolderProvider, authDatabaseProvider, connectionCheckerProvider, audioChangeManager, videoResolutionChangeManager, kinozalSerialController, filmOnTvController, bottomMenuInteractor, portalStateProvider, fastChannelInteractorProvider, homeMenuProvider));
        this.screenPresenter = DoubleCheck.provider(ScreenModule_ProvideScreenPresenterFactory.create(screenModule, channelsInteractorProvider, authDatabaseProvider, catchUpManagerProvider, epgHolderProvider, ioScheduler, authStateProvider, authPreferencesProvider, analyticsProvider, authConfig, authProvider, analyticsLoggerProvider, playbackController, kinozalInteractor, kinozalSerialController, appStorageProvider, filmOnTvController));
        this.kinozalLeftMenuPresenter = DoubleCheck.provider(KinozalModule_KinozalLeftMenuPresenterFactory.create(kinozalModule, kinozalInteractor, ioScheduler, dialogManager, homeMenuProvider, authTokenInterceptorProvider));
        this.kinozalSearchPresenter = DoubleCheck.provider(KinozalModule_KinozalSearchPresenterFactory.create(kinozalModule, kinozalInteractor, ioScheduler));
        // kinozalProgramsPresenter takes kinozalSearchPresenter, which is assigned just above.
        this.kinozalProgramsPresenter = DoubleCheck.provider(KinozalModule_KinozalProgramsPresenterFactory.create(kinozalModule, kinozalInteractor, kinozalSearchPresenter, ioScheduler, dialogManager, homeMenuProvider));
        // analytics is cached but eventTracker is not. This component adds no caching to the
        // tracker, while every tracker it yields sits over the one analytics instance.
        this.eventTracker = EventTracker_Factory.create(analytics = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsFactory.create(analyticsModule, analyticsLoggerProvider)));
        this.kinozalUtilAnalytics = DoubleCheck.provider(KinozalModule_ProvideUtilAnalyticsFactory.create(kinozalModule));
        this.kinozalDetailProgramPresenter = DoubleCheck.provider(KinozalModule_KinozalDetailProgramPresenterFactory.create(kinozalModule, kinozalInteractor, ioScheduler, channelsInteractorProvider, portalStateProvider, eventTracker, kinozalUtilAnalytics, dialogManager, homeMenuProvider, kinozalSerialController));
        this.kinozalFilmographyPresenter = DoubleCheck.provider(KinozalModule_KinozalFilmographyPresenterFactory.create(kinozalModule, kinozalInteractor, ioScheduler, dialogManager, homeMenuProvider));
        // kinozalMainPresenter takes the left-menu, programs, detail, filmography and search
        // presenters. Each must already be assigned, which is why it follows all of them.
        this.kinozalMainPresenter = DoubleCheck.provider(KinozalModule_KinozalMainPresenterFactory.create(kinozalModule, kinozalInteractor, kinozalLeftMenuPresenter, kinozalProgramsPresenter, kinozalDetailProgramPresenter, kinozalFilmographyPresenter, kinozalSearchPresenter, ioScheduler, appStorageProvider, eventTracker, kinozalUtilAnalytics, dialogManager, homeMenuProvider, portalStateProvider));
        this.mediatekaPresenterLand = DoubleCheck.provider(MediatekaModule_ProvideMediatekaPresenterLandFactory.create(mediatekaModule, authTokenInterceptorProvider, ioScheduler, mediatekaInteractor, answerStoreProvider, dialogManager, homeMenuProvider, appStorageProvider, appContext));
        // playbackNavigator is cached and stored inline while building keyEventManager. It takes
        // nine providers from above: the complex channel menu, screen, home menu, selector, clock,
        // Kinozal main and mediateka land presenters, mainScheduler and filmOnTvController. Four
        // later presenters read this field, so it has to be set here first.
        this.keyEventManager = DoubleCheck.provider(AppModule_ProvideKeyEventManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, playbackNavigator = DoubleCheck.provider(AppModule_ProvidePlaybackNavigator$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, channelMenuComplexPresenter, screenPresenter, homeMenuPresenter, selectorOfChannelPresenter, mainScheduler, clockPresenter, kinozalMainPresenter, mediatekaPresenterLand, filmOnTvController)), authProvider, appProvider, answerStoreProvider));
        this.aboutAppPresenter = DoubleCheck.provider(HomeMenuModule_ProvideAboutAppPresenterFactory.create(homeMenuModule, settingsInteractor, analyticsManagerProvider, activityRouter, homeMenuProvider, authConfig, gsonUtilsProvider, getUserInfoUseCase, appStorageProvider));
        this.infoTelecastPresenter = DoubleCheck.provider(AppModule_ProvideInfoTelecastPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, channelsInteractorProvider, epgRepositoryProvider, ioScheduler, homeMenuProvider, catchUpManagerProvider, playbackNavigator, analyticsLoggerProvider));
        // The tariff use cases are unscoped. Both are needed by infoPaidContentPresenter,
        // paymentTariffOmegaViewModel, tariffViewModel and catalogEmbeddedTariffsPresenter further
        // down.
        this.getAvailableTariffsUseCase = GetAvailableTariffsUseCase_Factory.create(featuresManagerProvider, ioScheduler, appStorageProvider);
        this.changeTariffUseCase = ChangeTariffUseCase_Factory.create(featuresManagerProvider, ioScheduler);
        this.infoPaidContentPresenter = DoubleCheck.provider(AppModule_ProvideInfoPaidContentPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, activityRouter, channelsInteractorProvider, getAvailableTariffsUseCase, getUserInfoUseCase, ioScheduler, eventTracker, changeTariffUseCase, homeMenuProvider, playbackNavigator, appStorageProvider, mediatekaInteractor, authConfig));
        this.statsCollector = DoubleCheck.provider(ScreenModule_StatsCollector$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(screenModule, analyticsLoggerProvider));
        // playbackStatePresenter is cached and stored inline. As a result, playbackErrorSolver
        // below shares the exact instance the state listener wraps.
        this.playbackStateListener = DoubleCheck.provider(ScreenModule_ProvidePlaybackStateListener$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(screenModule, playbackStatePresenter = DoubleCheck.provider(ScreenModule_PlaybackStatePresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(screenModule, connectionCheckerProvider, homeMenuProvider))));
        this.playbackErrorSolver = DoubleCheck.provider(ScreenModule_ProvidePlaybackErrorSolver$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(screenModule, playbackStatePresenter));
        // logOutUseCase is unscoped and must precede settingsPresenter, profileViewModel and
        // devicesViewModel.
        this.logOutUseCase = LogOutUseCase_Factory.create(analyticsManagerProvider);
        // deviceRepository is cached and stored inline. The activation-code, connected-devices and
        // comment use cases below reuse it, so every device use case goes through one repository
        // instance.
        this.unbindDeviceUseCase = UnbindDeviceUseCase_Factory.create(deviceRepository = DoubleCheck.provider(B2CCoreModule_ProvideDeviceRepositoryFactory.create(b2CCoreModule, analyticsManagerProvider, apiB2CService, authApiProvider, ioScheduler)));
        this.ipUtil = DoubleCheck.provider(AppModule_ProvideIpUtilFactory.create(appModule, appContext));
        // Takes ipUtil and unbindDeviceUseCase, both assigned on the lines just above.
        this.settingsPresenter = DoubleCheck.provider(SettingsModule_ProvideSettingsPresenterFactory.create(settingsModule, settingsInteractor, ioScheduler, activityRouter, analyticsProvider, mainApkUpdaterProvider, logOutUseCase, unbindDeviceUseCase, appStorageProvider, ipUtil));
        // subscriptionRepository is unscoped, unlike the device and Liqpay repositories.
        // subscriptionUseCase is reused by two view models below.
        this.subscriptionUseCase = SubscriptionUseCase_Factory.create(subscriptionRepository = B2CCoreModule_ProvideSubscriptionRepositoryFactory.create(b2CCoreModule, analyticsManagerProvider, apiB2CService, authApiProvider, ioScheduler));
        // Built innermost-first: the Liqpay client, then the service, then the repository. Only
        // the repository is cached. The client and service are reached here only through it, so in
        // this chain they are built when the repository is first requested.
        this.liqpayUseCase = LiqpayUseCase_Factory.create(liqpayRepository = DoubleCheck.provider(B2CCoreModule_ProvideLiqpayRepositoryFactory.create(b2CCoreModule, liqpayService = AuthB2CModule_ProvideLiqpayServiceFactory.create(authB2CModule, liqpayOkHttpClient = AuthB2CModule_ProvideLiqpayOkHttpClientFactory.create(authB2CModule, storageProvider, headerRequestInterceptorProvider)), ioScheduler)));
        // View model factories are not wrapped, so this component caches no view model. Every use
        // case they take must already be assigned, as here.
        this.paymentTariffOmegaViewModel = PaymentTariffOmegaViewModel_Factory.create(subscriptionUseCase, liqpayUseCase, mainApkUpdaterProvider, homeMenuProvider, authProvider, getAvailableTariffsUseCase, getUserInfoUseCase, gsonUtilsProvider, appStorageProvider, analyticsManagerProvider);
        this.getListChannelsForTariffUseCase = GetListChannelsForTariffUseCase_Factory.create(featuresManagerProvider);
        this.tariffViewModel = TariffViewModel_Factory.create(getAvailableTariffsUseCase, getListChannelsForTariffUseCase, changeTariffUseCase, activityRouter, eventTracker, homeMenuProvider, ioScheduler, getUserInfoUseCase);
        this.profileViewModel = ProfileViewModel_Factory.create(logOutUseCase, analyticsProvider, ioScheduler);
        // getLeftDaysInTariffUseCase and setPromocodeUseCase take getUserInfoUseCase and must
        // precede paymentViewModel.
        this.getLeftDaysInTariffUseCase = GetLeftDaysInTariffUseCase_Factory.create(featuresManagerProvider, getUserInfoUseCase, ioScheduler);
        this.setPromocodeUseCase = SetPromocodeUseCase_Factory.create(featuresManagerProvider, getUserInfoUseCase, ioScheduler);
        this.paymentViewModel = PaymentViewModel_Factory.create(ioScheduler, getLeftDaysInTariffUseCase, setPromocodeUseCase, subscriptionUseCase, getUserInfoUseCase, portalStateProvider, activityRouter, homeMenuProvider, eventTracker, authConfig);
        // Five providers are built innermost-first: CMS interceptor, CMS client, CMS service,
        // actions repository, then the use case passed to the view model. Of these, only the
        // repository is cached.
        this.actionsViewModel = ActionsViewModel_Factory.create(actionsUseCase = ActionsUseCase_Factory.create(actionsRepository = DoubleCheck.provider(B2CCoreModule_ProvideActionsRepositoryFactory.create(b2CCoreModule, apiCmsService = ApiCmsModule_ProvideApiCmsServiceFactory.create(apiCmsModule, apiCmsOkHttpClient = ApiCmsModule_ProvideOkHttpClientFactory.create(apiCmsModule, apiCmsHttpInterceptor = ApiCmsModule_ProvideHttpInterceptorFactory.create(apiCmsModule)), sessionManagerProvider)))), ioScheduler, appStorageProvider);
        this.getDeviceActivationCode = GetDeviceActivationCode_Factory.create(deviceRepository);
        this.getSmsCode = GetSMSCode_Factory.create(apiB2CService, analyticsManagerProvider);
        this.getListConnectedDevicesUseCase = GetListConnectedDevicesUseCase_Factory.create(deviceRepository, featuresManagerProvider);
        this.updateCommentForDeviceUseCase = UpdateCommentForDeviceUseCase_Factory.create(deviceRepository);
        // devicesViewModel takes the four device-related use cases just assigned, plus
        // unbindDeviceUseCase and logOutUseCase.
        this.devicesViewModel = DevicesViewModel_Factory.create(ioScheduler, homeMenuProvider, getDeviceActivationCode, getSmsCode, getListConnectedDevicesUseCase, unbindDeviceUseCase, updateCommentForDeviceUseCase, logOutUseCase, analyticsProvider, mainApkUpdaterProvider);
        this.parentControlPresenter = DoubleCheck.provider(HomeMenuModule_ProvideParentControlPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(homeMenuModule, authStateProvider, eventsProvider));
        this.activityLifecycleMonitor = DoubleCheck.provider(AppModule_ProvideActivityLifecycleMonitor$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, answerSingleProvider));
        this.permissionsPresenter = DoubleCheck.provider(ParentalControlModule_ProvidePermissionsPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(parentalControlModule, authStateProvider));
        // infoTelecastMediatekaPresenter reads playbackNavigator and playbackController, so it
        // must stay below both.
        this.infoTelecastMediatekaPresenter = DoubleCheck.provider(MediatekaModule_ProvideInfoTelecastMediatekaPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(mediatekaModule, authTokenInterceptorProvider, epgRepositoryProvider, ioScheduler, homeMenuProvider, catchUpManagerProvider, playbackNavigator, analyticsLoggerProvider, mediatekaRepository, watchedMeRepository, mediatekaInteractor, seasonsSeriesHolder, filmOnTvController, playbackController));
        // Both FilmOnTv catalog presenters and the FilmOnTv detail presenter take the same cached
        // filmOnTvInteractor. The Kinozal catalog presenters below likewise share one cached
        // kinozalCatalogInteractor.
        this.catalogProgramsPresenterFilmOnTv = DoubleCheck.provider(CatalogModule_ProvideCatalogProgramsPresenterFilmOnTvFactory.create(catalogModule, filmOnTvInteractor, ioScheduler, dialogManager, homeMenuProvider, authConfig));
        this.catalogMenuPresenterFilmOnTv = DoubleCheck.provider(CatalogModule_ProvideCatalogMenuPresenterFilmOnTvFactory.create(catalogModule, filmOnTvInteractor, ioScheduler, dialogManager, homeMenuProvider));
        this.filmOnTvCatalogDetailPresenter = DoubleCheck.provider(FilmOnTvCatalogDetailPresenter_Factory.create(filmOnTvInteractor, mediatekaRepository, ioScheduler, homeMenuProvider, seasonsSeriesHolder, watchedMeRepository, filmOnTvController, mediatekaInteractor, catchUpManagerProvider, analyticsLoggerProvider, dialogManager));
        this.catalogProgramsPresenter = DoubleCheck.provider(CatalogModule_ProvideCatalogProgramsPresenterFactory.create(catalogModule, kinozalCatalogInteractor, ioScheduler, dialogManager, homeMenuProvider, authConfig));
        this.catalogMenuPresenter = DoubleCheck.provider(CatalogModule_ProvideCatalogMenuPresenterFactory.create(catalogModule, kinozalCatalogInteractor, ioScheduler, dialogManager, homeMenuProvider));
        // kinozalCatalogDetailPresenter takes kinozalRepository directly as well as through the
        // catalog interactor. Both refer to the one cached repository.
        this.kinozalCatalogDetailPresenter = DoubleCheck.provider(KinozalCatalogDetailPresenter_Factory.create(kinozalCatalogInteractor, kinozalRepository, ioScheduler, portalStateProvider, dialogManager, kinozalSerialController, eventTracker, kinozalUtilAnalytics, homeMenuProvider, appStorageProvider, authConfig));
        this.catalogEmbeddedTariffsPresenter = DoubleCheck.provider(CatalogEmbeddedTariffsPresenter_Factory.create(activityRouter, channelsInteractorProvider, getAvailableTariffsUseCase, getUserInfoUseCase, ioScheduler, eventTracker, changeTariffUseCase, homeMenuProvider, playbackNavigator, appStorageProvider, mediatekaInteractor, authConfig));
        this.authRepository = DoubleCheck.provider(AuthRepositoryImpl_Factory.create(authClient, ioScheduler));
        // successAuthListener is not cached, so each get() goes back to the settings module
        // factory.
        this.successAuthListener = SettingsModule_ProvideSuccessAuthListenerFactory.create(settingsModule, appStorageProvider, answerSingleProvider);
        // authErrorCount is cached, so every consumer of this component receives one instance.
        this.authErrorCount = DoubleCheck.provider(AuthErrorModule_ProvideAuthErrorCount$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(authErrorModule, appContext));
    }
}
