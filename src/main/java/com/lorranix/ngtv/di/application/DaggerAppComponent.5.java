package com.lorranix.ngtv.di.application;

import android.app.Application;
import android.content.Context;
import com.google.common.collect.ImmutableSet;
import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.android.ResourceProvider;
import com.lorranix.common.android.di.ViewModelFactory;
import com.lorranix.common.device.DeviceConfigHolder;
import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.core.EndpointConfig;
import com.lorranix.debuglogger.LoggerManager;
import com.lorranix.ngtv.App;
import com.lorranix.ngtv.AppConfig;
import com.lorranix.ngtv.App_MembersInjector;
import com.lorranix.ngtv.auth.di.AppAuthModule;
import com.lorranix.ngtv.catalog.di.CatalogModule;
import com.lorranix.ngtv.catalog.filmontv.FilmOnTvDialogFragment;
import com.lorranix.ngtv.catalog.filmontv.FilmOnTvDialogFragment_MembersInjector;
import com.lorranix.ngtv.catalog.share.CatalogDialogFragment_MembersInjector;
import com.lorranix.ngtv.catalog.share.presenters.CatalogEmbeddedTariffsPresenter;
import com.lorranix.ngtv.catalog.views.CatalogEmbeddedTariffsView;
import com.lorranix.ngtv.catalog.views.CatalogEmbeddedTariffsView_MembersInjector;
import com.lorranix.ngtv.contracts.DialogsContract;
import com.lorranix.ngtv.contracts.ParentalControl;
import com.lorranix.ngtv.contracts.PermissionContract;
import com.lorranix.ngtv.contracts.PlaybackNavigatorContract;
import com.lorranix.ngtv.contracts.PreferencesContract;
import com.lorranix.ngtv.data.receiver.BootReceiver;
import com.lorranix.ngtv.data.receiver.BootReceiver_MembersInjector;
import com.lorranix.ngtv.data.receiver.HdmiReceiver;
import com.lorranix.ngtv.data.receiver.HdmiReceiver_MembersInjector;
import com.lorranix.ngtv.di.AuthErrorModule;
import com.lorranix.ngtv.di.ConfigModule;
import com.lorranix.ngtv.di.CrashlyticsModule;
import com.lorranix.ngtv.di.CrashlyticsModule_ProvideCrashlyticsManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.ngtv.di.CustomSourceModule;
import com.lorranix.ngtv.di.DefaultSourceModule;
import com.lorranix.ngtv.di.EpgModule;
import com.lorranix.ngtv.di.KinozalRepositoryModule;
import com.lorranix.ngtv.di.PlaylistModule;
import com.lorranix.ngtv.di.TimeshiftModule;
import com.lorranix.ngtv.di.WorkManagerModule;
import com.lorranix.ngtv.di.channels.ChannelsModule;
import com.lorranix.ngtv.di.settings.SettingsModule;
import com.lorranix.ngtv.kinozal.di.KinozalModule;
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalFilmographyPresenter;
import com.lorranix.ngtv.kinozal.ui.views.FilmographyView;
import com.lorranix.ngtv.kinozal.ui.views.FilmographyView_MembersInjector;
import com.lorranix.ngtv.mediateka.SeasonsSeriesHolder;
import com.lorranix.ngtv.mediateka.di.MediatekaModule;
import com.lorranix.ngtv.misc.ActivityLifecycleMonitor;
import com.lorranix.ngtv.misc.features.FeaturesManager;
import com.lorranix.ngtv.misc.internalupdate.MainApkUpdater;
import com.lorranix.ngtv.mvp.navigation.ActivityRouter;
import com.lorranix.ngtv.ui.activity.BaseRouterActivity_MembersInjector;
import com.lorranix.ngtv.ui.activity.GuideActivity;
import com.lorranix.ngtv.ui.activity.GuideActivity_MembersInjector;
import com.lorranix.ngtv.ui.bottommenu.GeneralMenuPortraitFragment;
import com.lorranix.ngtv.ui.bottommenu.GeneralMenuPortraitFragment_MembersInjector;
import com.lorranix.ngtv.ui.bottommenu.HomeMenuViewPortrait;
import com.lorranix.ngtv.ui.bottommenu.HomeMenuViewPortrait_MembersInjector;
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuModule;
import com.lorranix.ngtv.ui.channelmenu.paidcontent.InfoPaidContentPresenter;
import com.lorranix.ngtv.ui.homemenu.HomeMenu;
import com.lorranix.ngtv.ui.homemenu.HomeMenuModule;
import com.lorranix.ngtv.ui.homemenu.HomeMenu_MembersInjector;
import com.lorranix.ngtv.ui.homemenu.about.AboutAppContract;
import com.lorranix.ngtv.ui.homemenu.about.AboutAppFragment;
import com.lorranix.ngtv.ui.homemenu.about.AboutAppFragment_MembersInjector;
import com.lorranix.ngtv.ui.homemenu.actions.ActionsFragment;
import com.lorranix.ngtv.ui.homemenu.actions.ActionsFragment_MembersInjector;
import com.lorranix.ngtv.ui.main.BottomNavMenuPort;
import com.lorranix.ngtv.ui.main.BottomNavMenuPort_MembersInjector;
import com.lorranix.ngtv.ui.main.PlaybackModule;
import com.lorranix.ngtv.ui.main.PlaybackViewState;
import com.lorranix.ngtv.ui.parentalcontrol.ParentalControlModule;
import com.lorranix.ngtv.ui.screen.ScreenModule;
import com.lorranix.ngtv.ui.screen.paidcontent.CompareTariffPaidChannelView;
import com.lorranix.ngtv.ui.screen.paidcontent.CompareTariffPaidChannelView_MembersInjector;
import com.lorranix.ngtv.ui.selector.SelectorOfChannelModule;
import com.lorranix.omegatv.auth.di.AuthDatabase;
import com.lorranix.omegatv.auth.di.DatabaseModule;
import com.lorranix.omegatv.auth.di.DatabaseModule_ProvideAuthDatabase$omegatv_auth_releaseFactory;
import com.lorranix.omegatv.auth.misc.UserAgentProvider;
import com.lorranix.omegatv.auth.ui.analytics.EventTracker;
import com.lorranix.omegatv.auth.ui.analytics.MarketingEventTracker_Factory;
import com.lorranix.omegatvb2c.data.api.service.ApiB2CService;
import com.lorranix.omegatvb2c.data.api.service.AuthB2CService;
import com.lorranix.omegatvb2c.di.ApiB2CModule;
import com.lorranix.omegatvb2c.di.ApiB2CModule_ProvideAuthServiceFactory;
import com.lorranix.omegatvb2c.di.ApiCmsModule;
import com.lorranix.omegatvb2c.di.AuthB2CModule;
import com.lorranix.omegatvb2c.di.AuthB2CModule_ProvideAuthRepositoryFactory;
import com.lorranix.omegatvb2c.di.AuthB2CModule_ProvideAuthServiceFactory;
import com.lorranix.omegatvb2c.di.B2CCoreModule;
import com.lorranix.omegatvb2c.di.B2CCoreModule_ProvideAuthTokenInterceptorFactory;
import com.lorranix.omegatvb2c.domain.repositories.AuthRepository;
import com.lorranix.omegatvb2c.domain.session.AuthTokenInterceptor;
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager;

import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;
import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger component for the whole app. It holds one Provider field per binding and builds objects
 * on demand. The Provider fields are raw, so each get() returns Object and is cast at the call
 * site. A binding of the wrong type fails with ClassCastException when injection happens, not at
 * compile time.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider settingsPreferencesProvider;

  private Provider paymentViewModel;

  private Provider loggerManagerProvider;

  private Provider resourceProvider;

  private Provider getUserInfoUseCase;

  private Provider appConfigProvider;

  // Bindings set up and read by the component's other initialization code.
  private Provider bindingProvider01;

  private Provider actionsFragmentProvider;

  private Provider bindingProvider02;

  private Provider bindingProvider03;

  private Provider applicationPreferencesProvider;

  private Provider deviceActivationCodeUseCase;

  private Provider authConfig;

  private Provider bindingProvider04;

  private Provider dialogManagerProvider;

  private Provider permissionManagerProvider;

  private Provider bindingProvider05;

  private Provider bindingProvider06;

  private Provider devicesViewModel;

  private Provider guidePreferencesProvider;

  private Provider bindingProvider07;

  private Provider deviceConfigHolderProvider;

  private Provider bindingProvider08;

  private Provider bindingProvider09;

  private Provider activityLifecycleMonitor;

  private Provider bindingProvider10;

  private Provider bindingProvider11;

  private Provider bindingProvider12;

  private Provider activityRouter;

  private Provider bindingProvider13;

  private Provider bindingProvider14;

  private Provider bindingProvider15;

  private Provider bindingProvider16;

  private Provider bindingProvider17;

  private Provider bindingProvider18;

  private Provider bindingProvider19;

  private Provider bindingProvider20;

  private Provider ioScheduler;

  private Provider bindingProvider21;

  private Provider embeddedTariffsView;

  private Provider bindingProvider22;

  private Provider bindingProvider23;

  private Provider bindingProvider24;

  private Provider bindingProvider25;

  private Provider bindingProvider26;

  private Provider bindingProvider27;

  private Provider bindingProvider28;

  private Provider bindingProvider29;

  private Provider filmographyPresenter;

  private Provider bindingProvider30;

  private Provider bindingProvider31;

  private Provider bindingProvider32;

  private Provider embeddedTariffsPresenter;

  private Provider paymentFragmentProvider;

  private Provider bindingProvider33;

  private Provider bindingProvider34;

  private Provider bindingProvider35;

  private Provider bindingProvider36;

  private Provider playbackNavigator;

  private Provider bindingProvider37;

  private Provider bindingProvider38;

  private Provider bindingProvider39;

  private Provider bindingProvider40;

  private Provider bindingProvider41;

  private Provider aboutAppPresenter;

  private Provider crashlyticsManagerProvider;

  private Provider firebaseAnalyticsLoggerProvider;

  private Provider parentalControlManagerProvider;

  private Provider availableTariffsUseCase;

  private Provider marketingEventTrackerProvider;

  private Provider changeTariffUseCase;

  private Provider b2cSessionManagerProvider;

  private Provider infoPaidContentPresenter;

  private Provider bindingProvider42;

  private Provider bindingProvider43;

  private Provider bindingProvider44;

  private Provider bindingProvider45;

  private Provider bindingProvider46;

  private Provider paymentActivity;

  private Provider endpointConfigProvider;

  private Provider bindingProvider47;

  private Provider paymentTariffFragment;

  private Provider bindingProvider48;

  private Provider playbackActivity;

  private Provider seasonsSeriesHolder;

  private Provider okHttpClientProvider;

  private Provider bindingProvider49;

  private Provider devicesFragment;

  private Provider bottomMenuInteractor;

  private Provider clientProvider;

  private Provider bindingProvider50;

  private Provider appContext;

  private Provider appStorageProvider2;

  private Provider paymentTariffOmegaViewModel;

  private Provider answerStoreProvider;

  private Provider bindingProvider51;

  private Provider featuresManagerProvider;

  private Provider bindingProvider52;

  private Provider tariffViewModel;

  /**
   * The modules are kept because the create and provider methods below call into them on each
   * request, not only during setup.
   */
  private final B2CCoreModule b2cCoreModule;

  private final AuthB2CModule authB2CModule;

  private final ApiB2CModule apiB2CModule;

  private final DatabaseModule databaseModule;

  private final WorkManagerModule workManagerModule;

  /**
   * Static package-private accessors like this one let other classes in this package reach the
   * private providers and modules. Renaming or removing a field means updating its accessor too.
   */
  static Provider getChangeTariffUseCase(DaggerAppComponent component) {
    return component.changeTariffUseCase;
  }

  static Provider getTariffViewModel(DaggerAppComponent component) {
    return component.tariffViewModel;
  }

  /**
   * Builds the crash, analytics and marketing tracker providers. Only the crashlytics and
   * analytics modules and already-assigned fields are read here.
   */
  private void initializeTrackers(
      final ReleaseAppModule releaseAppModule,
      final B2CCoreModule b2cCoreModule,
      final ApiB2CModule apiB2CModule,
      final AuthB2CModule authB2CModule,
      final ApiCmsModule apiCmsModule,
      final AppModule appModule,
      final AnalyticsModule analyticsModule,
      final CrashReporterModule crashReporterModule,
      final AppAuthModule appAuthModule,
      final WorkManagerModule workManagerModule,
      final AppStorageModule appStorageModule,
      final GsonUtilsModule gsonUtilsModule,
      final AuthErrorModule authErrorModule,
      final ConfigModule configModule,
      final PlaylistModule playlistModule,
      final EpgModule epgModule,
      final TimeshiftModule timeshiftModule,
      final ChannelsModule channelsModule,
      final ScreenModule screenModule,
      final HomeMenuModule homeMenuModule,
      final SettingsModule settingsModule,
      final DatabaseModule databaseModule,
      final SelectorOfChannelModule selectorOfChannelModule,
      final ChannelMenuModule channelMenuModule,
      final PlaybackModule playbackModule,
      final ParentalControlModule parentalControlModule,
      final CustomSourceModule customSourceModule,
      final DefaultSourceModule defaultSourceModule,
      final CrashlyticsModule crashlyticsModule,
      final MediatekaModule mediatekaModule,
      final KinozalModule kinozalModule,
      final KinozalRepositoryModule kinozalRepositoryModule,
      final LoggerModule loggerModule,
      final GoogleServiceModule googleServiceModule,
      final CatalogModule catalogModule,
      final Application applicationParam) {
    // DoubleCheck makes each provider create its instance lazily on the first get() and return
    // that same instance afterwards, so the component holds one instance of each.
    this.crashlyticsManagerProvider = DoubleCheck.provider(CrashlyticsModule_ProvideCrashlyticsManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(crashlyticsModule));
    // The factory reads answerStoreProvider and appConfigProvider when it is created. Both fields
    // must be assigned before this method runs, or the factory holds null and fails on first use.
    this.firebaseAnalyticsLoggerProvider = DoubleCheck.provider(AnalyticsModule_ProvideFirebaseAnalyticsLoggerFactory.create(analyticsModule, this.answerStoreProvider, this.appConfigProvider));
    // Must come after the line above. The tracker factory captures firebaseAnalyticsLoggerProvider
    // as it is at this moment.
    this.marketingEventTrackerProvider = DoubleCheck.provider(MarketingEventTracker_Factory.create(this.firebaseAnalyticsLoggerProvider));
  }

  static DatabaseModule getDatabaseModule(DaggerAppComponent component) {
    return component.databaseModule;
  }

  static Provider getPlaybackActivity(DaggerAppComponent component) {
    return component.playbackActivity;
  }

  static Provider getActionsFragmentProvider(DaggerAppComponent component) {
    return component.actionsFragmentProvider;
  }

  static Provider getPaymentFragmentProvider(DaggerAppComponent component) {
    return component.paymentFragmentProvider;
  }

  /**
   * The presenter comes from a shared provider, but the updater is obtained through
   * createMainApkUpdater on every injection.
   */
  private AboutAppFragment injectAboutAppMembers(AboutAppFragment instance) {
    AboutAppFragment_MembersInjector.injectPresenter(instance, (AboutAppContract.Presenter) aboutAppPresenter.get());
    AboutAppFragment_MembersInjector.injectUpdater(instance, createMainApkUpdater());
    return instance;
  }

  static Provider getDevicesFragment(DaggerAppComponent component) {
    return component.devicesFragment;
  }

  static WorkManagerModule getWorkManagerModule(DaggerAppComponent component) {
    return component.workManagerModule;
  }

  private ActionsFragment injectActionsMembers(ActionsFragment instance) {
    ActionsFragment_MembersInjector.injectRouter(instance, (ActivityRouter) activityRouter.get());
    ActionsFragment_MembersInjector.injectAppStorage(instance, (AppStorage) appStorageProvider2.get());
    ActionsFragment_MembersInjector.injectResourceProvider(instance, (ResourceProvider) resourceProvider.get());
    ActionsFragment_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
    ActionsFragment_MembersInjector.injectEndpointConfig(instance, (EndpointConfig) endpointConfigProvider.get());
    return instance;
  }

  static Provider getDevicesViewModel(DaggerAppComponent component) {
    return component.devicesViewModel;
  }

  /**
   * Goes through createDispatchingInjector on each call rather than returning a stored field.
   */
  static DispatchingAndroidInjector getDispatchingInjector(DaggerAppComponent component) {
    return component.createDispatchingInjector();
  }

  /**
   * The DaggerApplication field is set first, then App's own fields, matching the
   * superclass-before-subclass order of member injection.
   */
  private App injectAppMembers(App instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
    App_MembersInjector.injectActivityInjector(instance, createActivityInjector());
    App_MembersInjector.injectAppStorage(instance, (AppStorage) appStorageProvider2.get());
    App_MembersInjector.injectFragmentInjector(instance, createFragmentInjector());
    App_MembersInjector.injectLoggerManager(instance, (LoggerManager) loggerManagerProvider.get());
    // The listeners field receives the set built by createReleaseTrees.
    App_MembersInjector.injectListeners(instance, createReleaseTrees());
    App_MembersInjector.injectCallbacks(instance, createCallbacks());
    // Initializers are built here, at injection time. A failure inside them surfaces during App
    // injection.
    App_MembersInjector.injectInitializers(instance, createInitializers());
    return instance;
  }

  static Provider getEmbeddedTariffsView(DaggerAppComponent component) {
    return component.embeddedTariffsView;
  }

  static EventTracker getEventTracker(DaggerAppComponent component) {
    return component.createEventTracker();
  }

  /**
   * The receiver gets the settings preferences and the lifecycle monitor from component-wide
   * providers.
   */
  private BootReceiver injectBootReceiverMembers(BootReceiver instance) {
    BootReceiver_MembersInjector.injectSettingsPreferences(instance, (PreferencesContract.SettingsPreferences) settingsPreferencesProvider.get());
    BootReceiver_MembersInjector.injectActivityLifecycleMonitor(instance, (ActivityLifecycleMonitor) activityLifecycleMonitor.get());
    return instance;
  }

  static Provider getAvailableTariffsUseCase(DaggerAppComponent component) {
    return component.availableTariffsUseCase;
  }

  static MainApkUpdater getMainApkUpdater(DaggerAppComponent component) {
    return component.createMainApkUpdater();
  }

  /**
   * All four dependencies come from component-wide providers. None is created per injection here.
   */
  private BottomNavMenuPort injectBottomNavMembers(BottomNavMenuPort instance) {
    BottomNavMenuPort_MembersInjector.injectAuthConfig(instance, (AuthConfig) authConfig.get());
    BottomNavMenuPort_MembersInjector.injectFeaturesManager(instance, (FeaturesManager) featuresManagerProvider.get());
    BottomNavMenuPort_MembersInjector.injectStorage(instance, (AppStorage) appStorageProvider2.get());
    BottomNavMenuPort_MembersInjector.injectPlaybackInteractor(instance, (PlaybackViewState.Interactor) bottomMenuInteractor.get());
    return instance;
  }

  static Provider getDeviceActivationCodeUseCase(DaggerAppComponent component) {
    return component.deviceActivationCodeUseCase;
  }

  static UserAgentProvider getUserAgentProvider(DaggerAppComponent component) {
    return component.createUserAgentProvider();
  }

  private CatalogEmbeddedTariffsView injectEmbeddedTariffsMembers(CatalogEmbeddedTariffsView instance) {
    CatalogEmbeddedTariffsView_MembersInjector.injectPresenter(instance, (CatalogEmbeddedTariffsPresenter) embeddedTariffsPresenter.get());
    CatalogEmbeddedTariffsView_MembersInjector.injectAppStorage(instance, (AppStorage) appStorageProvider2.get());
    CatalogEmbeddedTariffsView_MembersInjector.injectAuthConfig(instance, (AuthConfig) authConfig.get());
    CatalogEmbeddedTariffsView_MembersInjector.injectDialogManager(instance, (DialogsContract.DialogManager) dialogManagerProvider.get());
    return instance;
  }

  static Provider getUserInfoProvider(DaggerAppComponent component) {
    return component.getUserInfoUseCase;
  }

  static ViewModelFactory getViewModelFactory(DaggerAppComponent component) {
    return component.createViewModelFactory();
  }

  /**
   * Presenter, navigator, auth config, storage and dialog manager come from component-wide
   * providers. The two use cases are obtained through create methods on every injection.
   */
  private CompareTariffPaidChannelView injectCompareTariffPaidChannelView2(
      CompareTariffPaidChannelView instance) {
    CompareTariffPaidChannelView_MembersInjector.injectPresenter(instance, (InfoPaidContentPresenter) infoPaidContentPresenter.get());
    CompareTariffPaidChannelView_MembersInjector.injectPlaybackNavigator(instance, (PlaybackNavigatorContract) playbackNavigator.get());
    CompareTariffPaidChannelView_MembersInjector.injectAuthConfig(instance, (AuthConfig) authConfig.get());
    CompareTariffPaidChannelView_MembersInjector.injectAvailableTariffsUseCase(instance, createAvailableTariffsUseCase());
    CompareTariffPaidChannelView_MembersInjector.injectUserInfoUseCase(instance, createUserInfoUseCase());
    CompareTariffPaidChannelView_MembersInjector.injectStorage(instance, (AppStorage) appStorageProvider2.get());
    CompareTariffPaidChannelView_MembersInjector.injectDialogManager(instance, (DialogsContract.DialogManager) dialogManagerProvider.get());
    return instance;
  }

  static Provider getMarketingEventTrackerProvider(DaggerAppComponent component) {
    return component.marketingEventTrackerProvider;
  }

  /**
   * Entry point for building the component. The modules and Application are supplied through the
   * Builder.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * CatalogDialogFragment's injected fields are set before FilmOnTvDialogFragment's own. The same
   * instance passes through both member injectors.
   */
  private FilmOnTvDialogFragment injectFilmOnTvMembers(FilmOnTvDialogFragment instance) {
    CatalogDialogFragment_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
    CatalogDialogFragment_MembersInjector.injectSettingsPreferences(instance, (PreferencesContract.SettingsPreferences) settingsPreferencesProvider.get());
    CatalogDialogFragment_MembersInjector.injectInteractor(instance, (PlaybackViewState.Interactor) bottomMenuInteractor.get());
    FilmOnTvDialogFragment_MembersInjector.injectPresentersProviders(instance, createFilmOnTvPresentersProviders());
    FilmOnTvDialogFragment_MembersInjector.injectSeasonsSeriesHolder(instance, (SeasonsSeriesHolder) seasonsSeriesHolder.get());
    return instance;
  }

  static Provider getClientProvider(DaggerAppComponent component) {
    return component.clientProvider;
  }

  /**
   * Requests through this service carry the auth token interceptor. A new OkHttp builder and
   * interceptor are requested on every call.
   */
  private ApiB2CService createApiB2CService() {
    return ApiB2CModule_ProvideAuthServiceFactory.provideAuthService(apiB2CModule, createApiOkHttpBuilder(), authTokenInterceptor(), (EndpointConfig) endpointConfigProvider.get());
  }

  private FilmographyView injectFilmographyMembers(FilmographyView instance) {
    FilmographyView_MembersInjector.injectPresenter(instance, (KinozalFilmographyPresenter) filmographyPresenter.get());
    return instance;
  }

  static Provider getPaymentActivity(DaggerAppComponent component) {
    return component.paymentActivity;
  }

  /**
   * Guava's ImmutableSet rejects null elements, so createToastHelper must not return null. The set
   * cannot be changed after injection.
   */
  private Set createInitializers() {
    return ImmutableSet.of(
        createToastHelper()
        );
  }

  /**
   * The menu items creator is obtained through createMenuItemsCreator on every injection. HomeMenu
   * and HomeMenuViewPortrait do the same.
   */
  private GeneralMenuPortraitFragment injectGeneralMenuMembers(GeneralMenuPortraitFragment instance) {
    GeneralMenuPortraitFragment_MembersInjector.injectMenuItemsCreator(instance, createMenuItemsCreator());
    return instance;
  }

  static Provider getOkHttpClientProvider(DaggerAppComponent component) {
    return component.okHttpClientProvider;
  }

  /**
   * Built without authTokenInterceptor, unlike createApiB2CService. Requests through this service
   * do not pass through that interceptor.
   */
  private AuthB2CService createAuthB2CService() {
    return AuthB2CModule_ProvideAuthServiceFactory.provideAuthService(authB2CModule, createAuthOkHttpBuilder(), (EndpointConfig) endpointConfigProvider.get());
  }

  /**
   * BaseRouterActivity fields are injected before GuideActivity's own. The activity depends on
   * both sets of fields.
   */
  private GuideActivity injectGuideMembers(GuideActivity instance) {
    BaseRouterActivity_MembersInjector.injectSettingsPreferences(instance, (PreferencesContract.SettingsPreferences) settingsPreferencesProvider.get());
    BaseRouterActivity_MembersInjector.injectApplicationPreferences(instance, (PreferencesContract.ApplicationPreferences) applicationPreferencesProvider.get());
    BaseRouterActivity_MembersInjector.injectDialogManager(instance, (DialogsContract.DialogManager) dialogManagerProvider.get());
    BaseRouterActivity_MembersInjector.injectPermissionManager(instance, (PermissionContract.PermissionManager) permissionManagerProvider.get());
    BaseRouterActivity_MembersInjector.injectRouter(instance, (ActivityRouter) activityRouter.get());
    BaseRouterActivity_MembersInjector.injectDeviceConfig(instance, (DeviceConfigHolder) deviceConfigHolderProvider.get());
    GuideActivity_MembersInjector.injectGuidePreferences(instance, (PreferencesContract.GuidePreferences) guidePreferencesProvider.get());
    GuideActivity_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    GuideActivity_MembersInjector.injectAuthConfig(instance, (AuthConfig) authConfig.get());
    GuideActivity_MembersInjector.injectAppStorage(instance, (AppStorage) appStorageProvider2.get());
    return instance;
  }

  static Provider getPaymentTariffFragment(DaggerAppComponent component) {
    return component.paymentTariffFragment;
  }

  /**
   * Reads appContext at call time, so that provider must already be assigned. Whether repeated
   * calls return the same database depends on DatabaseModule.
   */
  private AuthDatabase authDatabase() {
    return DatabaseModule_ProvideAuthDatabase$omegatv_auth_releaseFactory.provideAuthDatabase(databaseModule, (Context) appContext.get());
  }

  private HdmiReceiver injectHdmiMembers(HdmiReceiver instance) {
    HdmiReceiver_MembersInjector.injectParentalControlManager(instance, (ParentalControl.ParentalControlManager) parentalControlManagerProvider.get());
    return instance;
  }

  static Provider getPaymentTariffOmegaViewModel(DaggerAppComponent component) {
    return component.paymentTariffOmegaViewModel;
  }

  /**
   * Each call builds a fresh AuthB2CService through createAuthB2CService and pairs it with the
   * shared io scheduler.
   */
  private AuthRepository createAuthRepository() {
    return AuthB2CModule_ProvideAuthRepositoryFactory.provideAuthRepository(authB2CModule, createAuthB2CService(), (SchedulerProvider) ioScheduler.get());
  }

  private HomeMenu injectHomeMenuMembers(HomeMenu instance) {
    HomeMenu_MembersInjector.injectMenuItemsCreator(instance, createMenuItemsCreator());
    return instance;
  }

  static Provider getPaymentViewModel(DaggerAppComponent component) {
    return component.paymentViewModel;
  }

  /**
   * Needs b2cSessionManagerProvider and appContext to be assigned before the first call.
   */
  private AuthTokenInterceptor authTokenInterceptor() {
    return B2CCoreModule_ProvideAuthTokenInterceptorFactory.provideAuthTokenInterceptor(b2cCoreModule, (B2CSessionManager) b2cSessionManagerProvider.get(), (Context) appContext.get());
  }

  /**
   * The interactor comes from the same bottomMenuInteractor provider used by BottomNavMenuPort and
   * FilmOnTvDialogFragment.
   */
  private HomeMenuViewPortrait injectHomeMenuViewPortrait2(HomeMenuViewPortrait instance) {
    HomeMenuViewPortrait_MembersInjector.injectMenuItemsCreator(instance, createMenuItemsCreator());
    HomeMenuViewPortrait_MembersInjector.injectInteractor(instance, (PlaybackViewState.Interactor) bottomMenuInteractor.get());
    return instance;
  }
}
