package com.lorranix.ngtv.di.application;

import android.app.Application;
import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.lorranix.common.android.ResourceProvider;
import com.lorranix.common.device.DeviceConfigHolder;
import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.core.SessionManager;
import com.lorranix.debuglogger.LoggerManager;
import com.lorranix.ngtv.App;
import com.lorranix.ngtv.catalog.data.CatalogInteractor;
import com.lorranix.ngtv.catalog.filmontv.FilmOnTvDialogFragment;
import com.lorranix.ngtv.catalog.kinozal.KinozalDialogFragment;
import com.lorranix.ngtv.catalog.kinozal.KinozalPresentersProviders;
import com.lorranix.ngtv.catalog.share.CatalogViewModel;
import com.lorranix.ngtv.catalog.share.CatalogViewModel_Factory;
import com.lorranix.ngtv.catalog.share.TestActivity;
import com.lorranix.ngtv.catalog.share.presenters.CatalogDetailPresenter;
import com.lorranix.ngtv.catalog.share.presenters.CatalogMenuPresenter;
import com.lorranix.ngtv.catalog.share.presenters.CatalogProgramsPresenter;
import com.lorranix.ngtv.catalog.views.CatalogEmbeddedTariffsView;
import com.lorranix.ngtv.contracts.DialogsContract;
import com.lorranix.ngtv.contracts.ParentalControl;
import com.lorranix.ngtv.contracts.PermissionContract;
import com.lorranix.ngtv.contracts.PlaybackNavigatorContract;
import com.lorranix.ngtv.contracts.PreferencesContract;
import com.lorranix.ngtv.data.receiver.BootReceiver;
import com.lorranix.ngtv.data.receiver.HdmiReceiver;
import com.lorranix.ngtv.di.WorkManagerModule;
import com.lorranix.ngtv.di.paymentchecker.PaymentChecker;
import com.lorranix.ngtv.domain.analytics.AppAnalytics;
import com.lorranix.ngtv.domain.playlist.SourcesConfig;
import com.lorranix.ngtv.initializereciever.ChannelWorker;
import com.lorranix.ngtv.initializereciever.RecommendedProgramsUpdater;
import com.lorranix.ngtv.kinozal.ui.views.FilmographyView;
import com.lorranix.ngtv.kinozal.ui.views.KinozalConfirmPageView;
import com.lorranix.ngtv.kinozal.ui.views.KinozalDetailProgramView;
import com.lorranix.ngtv.kinozal.ui.views.KinozalLeftMenuView;
import com.lorranix.ngtv.kinozal.ui.views.KinozalProgramsView;
import com.lorranix.ngtv.kinozal.ui.views.KinozalSearchView;
import com.lorranix.ngtv.mediateka.ui.program_detail.ProgramDetailView;
import com.lorranix.ngtv.misc.features.FeaturesManager;
import com.lorranix.ngtv.misc.internalupdate.MainApkUpdater;
import com.lorranix.ngtv.misc.monitoring.MonitoringManager;
import com.lorranix.ngtv.mvp.navigation.ActivityRouter;
import com.lorranix.ngtv.ui.activity.BaseRouterActivity_MembersInjector;
import com.lorranix.ngtv.ui.activity.GuideActivity;
import com.lorranix.ngtv.ui.activity.WebViewActivity;
import com.lorranix.ngtv.ui.activity.WebViewActivity_MembersInjector;
import com.lorranix.ngtv.ui.auth.AuthActivity;
import com.lorranix.ngtv.ui.bottommenu.GeneralMenuPortraitFragment;
import com.lorranix.ngtv.ui.channelmenu.infotelecast.InfoTelecastContract;
import com.lorranix.ngtv.ui.channelmenu.infotelecast.ViewInfoTelecast;
import com.lorranix.ngtv.ui.channelmenu.infotelecast.ViewInfoTelecast_MembersInjector;
import com.lorranix.ngtv.ui.homemenu.HomeMenu;
import com.lorranix.ngtv.ui.homemenu.HomeMenuModule;
import com.lorranix.ngtv.ui.homemenu.HomeMenuModule_ProvideMenuItemFactory;
import com.lorranix.ngtv.ui.homemenu.MenuItemsCreator;
import com.lorranix.ngtv.ui.homemenu.about.AboutAppFragment;
import com.lorranix.ngtv.ui.homemenu.actions.ActionsFragment;
import com.lorranix.ngtv.ui.homemenu.actions.ActionsViewModel;
import com.lorranix.ngtv.ui.homemenu.devices.DevicesFragment;
import com.lorranix.ngtv.ui.homemenu.devices.DevicesViewModel;
import com.lorranix.ngtv.ui.homemenu.parental.SettingParentalControlContract;
import com.lorranix.ngtv.ui.homemenu.parental.SettingParentalControlFragment;
import com.lorranix.ngtv.ui.homemenu.parental.SettingParentalControlFragment_MembersInjector;
import com.lorranix.ngtv.ui.homemenu.payment.PaymentFragment;
import com.lorranix.ngtv.ui.homemenu.payment.PaymentViewModel;
import com.lorranix.ngtv.ui.homemenu.profile.ProfileFragment;
import com.lorranix.ngtv.ui.homemenu.profile.ProfileViewModel;
import com.lorranix.ngtv.ui.homemenu.settings.SettingsContract;
import com.lorranix.ngtv.ui.homemenu.settings.SettingsFragment;
import com.lorranix.ngtv.ui.homemenu.settings.SettingsFragment_MembersInjector;
import com.lorranix.ngtv.ui.homemenu.tariff.TariffFragment;
import com.lorranix.ngtv.ui.homemenu.tariff.TariffViewModel;
import com.lorranix.ngtv.ui.main.BottomNavMenuPort;
import com.lorranix.ngtv.ui.main.PlaybackActivity;
import com.lorranix.ngtv.ui.screen.ScreenContract;
import com.lorranix.ngtv.ui.screen.ScreenView;
import com.lorranix.ngtv.ui.screen.ScreenView_MembersInjector;
import com.lorranix.ngtv.ui.screen.debugview.StatsCollector;
import com.lorranix.ngtv.ui.screen.playback.PlaybackController;
import com.lorranix.ngtv.ui.selector.SelectorOfChannelContract;
import com.lorranix.ngtv.ui.selector.SelectorOfChannelView;
import com.lorranix.ngtv.ui.selector.SelectorOfChannelView_MembersInjector;
import com.lorranix.omegatv.auth.di.DatabaseModule;
import com.lorranix.omegatv.auth.ui.AuthOmegaTvActivity;
import com.lorranix.omegatv.auth.ui.b2c.dialog.MessageFragment;
import com.lorranix.omegatv.auth.ui.b2c.payment.PaymentActivity;
import com.lorranix.omegatv.auth.ui.b2c.payment.PaymentTariffOmegaFragment;
import com.lorranix.omegatv.auth.ui.b2c.payment.PaymentTariffOmegaViewModel;
import com.lorranix.omegatv.auth.ui.utils.GsonUtils;
import com.lorranix.omegatvb2c.di.ApiB2CModule;
import com.lorranix.omegatvb2c.di.ApiB2CModule_ProvideHttpInterceptorFactory;
import com.lorranix.omegatvb2c.di.ApiB2CModule_ProvideOkHttpClientFactory;
import com.lorranix.omegatvb2c.di.AuthB2CModule;
import com.lorranix.omegatvb2c.di.AuthB2CModule_ProvideB2CLoggingInterceptorFactory;
import com.lorranix.omegatvb2c.di.AuthB2CModule_ProvideOkHttpClientFactory;
import com.lorranix.omegatvb2c.di.B2CCoreModule;
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Implements AppComponent by holding one Provider per binding and one final instance per module.
 * Every inject(...) override below fills the target's fields from these providers. Whether a get()
 * call returns a shared or a new object depends on how that provider was built.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider authProvider;

  private Provider catalogInteractorProvider;

  private Provider profileViewModelProvider;

  private Provider settingsPreferencesProvider;

  private Provider eventsProvider;

  private Provider channelWorkerProvider;

  private Provider okHttpClientProvider;

  private Provider paymentViewModelProvider;

  private Provider loggerManagerProvider;

  private Provider resourceProviderProvider;

  private Provider apiOkHttpClientProvider;

  private Provider authOkHttpClientProvider;

  private Provider playbackErrorSolverProvider;

  private Provider selectorOfChannelPresenterProvider;

  private Provider actionsViewModelProvider;

  private Provider applicationPreferencesProvider;

  private Provider authConfigProvider;

  private Provider dialogManagerProvider;

  private Provider permissionManagerProvider;

  private Provider devicesViewModelProvider;

  private Provider playbackControllerProvider;

  private Provider parentalControlPresenterProvider;

  private Provider deviceConfigHolderProvider;

  private Provider monitoringManagerProvider;

  private Provider screenPresenterProvider;

  private Provider gsonUtilsProvider;

  private Provider analyticsLoggerProvider;

  private Provider activityRouterProvider;

  private Provider liqpayOkHttpClientProvider;

  private Provider liqpayServiceProvider;

  private Provider liqpayRepositoryProvider;

  private Provider liqpayUseCaseProvider;

  private Provider catalogProgramsPresenterProvider;

  private Provider sessionManagerProvider;

  private Provider kinozalOkHttpClientProvider;

  private Provider catalogMenuPresenterProvider;

  private Provider appAnalyticsProvider;

  private Provider kinozalApiServiceProvider;

  private Provider catalogDetailPresenterProvider;

  private Provider kinozalRepositoryProvider;

  private Provider appDatabaseProvider;

  private Provider loggerFiltersProvider;

  private Provider authPreferencesProvider;

  private Provider playbackNavigatorProvider;

  private Provider authTokenInterceptorProvider;

  private Provider authStateProvider;

  private Provider headersRequestInterceptorProvider;

  private Provider infoTelecastPresenterProvider;

  private Provider emptyDebugInterceptorsProvider;

  private Provider parentalControlManagerProvider;

  private Provider catalogFragmentProvider;

  private Provider b2cSessionManagerProvider;

  private Provider settingsInteractorProvider;

  private Provider bottomMenuInteractorProvider;

  private Provider statsCollectorProvider;

  private Provider mainApkUpdaterProvider;

  private Provider answerCacheProvider;

  private Provider playbackStateListenerProvider;

  private Provider authOmegaTvActivityInjectorFactoryProvider;

  private Provider channelInteractorProvider;

  private Provider playbackStatePresenterProvider;

  private Provider authActivityInjectorFactoryProvider;

  private Provider paymentActivityInjectorFactoryProvider;

  private Provider loggingInterceptorProvider;

  private Provider infoPaidContentPresenterProvider;

  private Provider paymentTariffOmegaFragmentInjectorFactoryProvider;

  private Provider channelMenuPresenterProvider;

  private Provider tariffFragmentInjectorFactoryProvider;

  private Provider changeTariffUseCaseProvider;

  private Provider analyticsManagerProvider;

  private Provider profileFragmentInjectorFactoryProvider;

  private Provider settingsPresenterProvider;

  private Provider paymentFragmentInjectorFactoryProvider;

  private Provider deviceRepositoryProvider;

  private Provider oauthProvider;

  private Provider actionsFragmentInjectorFactoryProvider;

  private Provider downloadProvider;

  private Provider screenStateProvider;

  private Provider devicesFragmentInjectorFactoryProvider;

  private Provider playlistProvider;

  private Provider epgProvider;

  private Provider programProvider;

  private Provider messageFragmentInjectorFactoryProvider;

  private Provider actionsPresenterProvider;

  private Provider errorInfoPresenterProvider;

  private Provider progressPresenterProvider;

  private Provider panelPresenterProvider;

  private Provider messagePresenterProvider;

  private Provider permissionViewModelProvider;

  private Provider contextProvider;

  private Provider selectorOfChannelInteractorProvider;

  private Provider catalogWrapperProvider;

  private Provider qrAuthEndpointConfigProvider;

  private Provider appStorageProvider;

  private Provider sourcesConfigProvider;

  private Provider databaseProvider;

  private Provider paymentTariffOmegaViewModelProvider;

  private Provider catalogFilmographyPresenterProvider;

  private Provider catalogSearchProgramPresenterProvider;

  private Provider featuresManagerProvider;

  private Provider kinozalLeftMenuPresenterProvider;

  private Provider billingInterceptorProvider;

  private Provider tariffViewModelProvider;

  private final ReleaseAppModule releaseAppModule;

  private final Application application;

  private final AppModule appModule;

  private final CrashReporterModule crashReporterModule;

  private final B2CCoreModule b2cCoreModule;

  private final AuthB2CModule authB2CModule;

  private final LoggerModule loggerModule;

  private final ApiB2CModule apiB2CModule;

  private final HomeMenuModule homeMenuModule;

  private final DatabaseModule databaseModule;

  private final WorkManagerModule workManagerModule;

  /**
   * Arguments must follow the KinozalPresentersProviders constructor order: interactor, programs,
   * menu, detail, then filmography and search. The first four come from providers, while the last
   * two come from create methods, so each call yields a new holder.
   */
  private KinozalPresentersProviders createKinozalPresenters() {
    return new KinozalPresentersProviders((CatalogInteractor) catalogInteractorProvider.get(),
        (CatalogProgramsPresenter) catalogProgramsPresenterProvider.get(),
        (CatalogMenuPresenter) catalogMenuPresenterProvider.get(),
        (CatalogDetailPresenter) catalogDetailPresenterProvider.get(), createFilmographyPresenter(),
        createSearchProgramPresenter());
  }

  /**
   * Sets the screen's twelve fields one provider at a time and returns the same instance that was
   * passed in. Each get() runs at injection time, so a provider that is not scoped hands this view
   * its own copy.
   */
  private ScreenView injectScreenView2(ScreenView instance) {
    ScreenView_MembersInjector.injectAnalytics(instance, (AppAnalytics) appAnalyticsProvider.get());
    ScreenView_MembersInjector.injectStatsCollector(instance, (StatsCollector) statsCollectorProvider.get());
    ScreenView_MembersInjector.injectPresenter(instance, (ScreenContract.Presenter) screenPresenterProvider.get());
    ScreenView_MembersInjector.injectPlaybackNavigator(instance, (PlaybackNavigatorContract) playbackNavigatorProvider.get());
    ScreenView_MembersInjector.injectPlaybackStateListener(instance, (ScreenContract.IPlaybackState.PlaybackStateListener) playbackStateListenerProvider.get());
    ScreenView_MembersInjector.injectPlaybackStatePresenter(instance, (ScreenContract.IPlaybackState.Presenter) playbackStatePresenterProvider.get());
    ScreenView_MembersInjector.injectAppStorage(instance, (AppStorage) appStorageProvider.get());
    ScreenView_MembersInjector.injectSessionManager(instance, (SessionManager) sessionManagerProvider.get());
    ScreenView_MembersInjector.injectGsonUtils(instance, (GsonUtils) gsonUtilsProvider.get());
    ScreenView_MembersInjector.injectPlaybackController(instance, (PlaybackController) playbackControllerProvider.get());
    ScreenView_MembersInjector.injectMonitoringManager(instance, (MonitoringManager) monitoringManagerProvider.get());
    ScreenView_MembersInjector.injectSettingsPreferences(instance, (PreferencesContract.SettingsPreferences) settingsPreferencesProvider.get());
    return instance;
  }

  // Static accessors exposing individual providers of a component instance.
  static Provider accessDialogManagerProvider(DaggerAppComponent component) {
    return component.dialogManagerProvider;
  }

  /**
   * Builds a new MainApkUpdater on every call. The settings interactor comes from
   * createSettingsInteractor() instead of a provider, so the updater receives the instance
   * produced by that call.
   */
  private MainApkUpdater createMainApkUpdater() {
    return AppModule_ProvideAppUpdate$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.proxyProvideAppUpdate(appModule,
        (Context) contextProvider.get(), (PermissionContract.PermissionManager) permissionManagerProvider.get(),
        (ResourceProvider) resourceProviderProvider.get(), createSettingsInteractor(),
        (DialogsContract.DialogManager) dialogManagerProvider.get());
  }

  /**
   * Sets the presenter and the parental control manager on the channel selector and returns the
   * same view.
   */
  private SelectorOfChannelView injectSelectorOfChannelMembers(SelectorOfChannelView instance) {
    SelectorOfChannelView_MembersInjector.injectPresenter(instance, (SelectorOfChannelContract.Presenter) selectorOfChannelPresenterProvider.get());
    SelectorOfChannelView_MembersInjector.injectParentalControlManager(instance, (ParentalControl.ParentalControlManager) parentalControlManagerProvider.get());
    return instance;
  }

  /**
   * Returns the stored provider itself, not its get() result.
   */
  static Provider accessEmptyDebugInterceptorsProvider(DaggerAppComponent component) {
    return component.emptyDebugInterceptorsProvider;
  }

  /**
   * Maps each Activity or Fragment class to the provider of its injector factory. The providers
   * are stored themselves rather than their get() results, so no factory is built until a lookup
   * asks for it. ImmutableMap.build() throws IllegalArgumentException on a duplicate class key, so
   * each class may appear only once. The expected size of 10 matches the ten entries and should be
   * kept in step when entries change.
   */
  private Map mapOfClassOfAndProviderOfFactoryOf() {
    return ImmutableMap.builderWithExpectedSize(10)
        .put(AuthOmegaTvActivity.class, authOmegaTvActivityInjectorFactoryProvider)
        .put(AuthActivity.class, authActivityInjectorFactoryProvider)
        .put(PaymentActivity.class, paymentActivityInjectorFactoryProvider)
        .put(PaymentTariffOmegaFragment.class, paymentTariffOmegaFragmentInjectorFactoryProvider)
        .put(TariffFragment.class, tariffFragmentInjectorFactoryProvider)
        .put(ProfileFragment.class, profileFragmentInjectorFactoryProvider)
        .put(PaymentFragment.class, paymentFragmentInjectorFactoryProvider)
        .put(ActionsFragment.class, actionsFragmentInjectorFactoryProvider)
        .put(DevicesFragment.class, devicesFragmentInjectorFactoryProvider)
        .put(MessageFragment.class, messageFragmentInjectorFactoryProvider)
        .build();
  }

  /**
   * Only the presenter is injected; the fragment gets nothing else from this component.
   */
  private SettingParentalControlFragment injectSettingParentalControlMembers(SettingParentalControlFragment instance) {
    SettingParentalControlFragment_MembersInjector.injectPresenter(instance, (SettingParentalControlContract.Presenter) parentalControlPresenterProvider.get());
    return instance;
  }

  /**
   * Exposes the field directly, so a caller sees whatever provider the component currently holds.
   */
  static Provider accessLoggingInterceptorProvider(DaggerAppComponent component) {
    return component.loggingInterceptorProvider;
  }

  /**
   * Maps each ViewModel class to the provider that builds it; seven entries match the expected
   * size of 7. CatalogViewModel has no provider field, so CatalogViewModel_Factory.create() is
   * called again on every call of this method. Duplicate class keys make build() throw.
   */
  private Map viewModelProvidersMap() {
    return ImmutableMap.builderWithExpectedSize(7)
        .put(PaymentTariffOmegaViewModel.class, paymentTariffOmegaViewModelProvider)
        .put(TariffViewModel.class, tariffViewModelProvider)
        .put(ProfileViewModel.class, profileViewModelProvider)
        .put(PaymentViewModel.class, paymentViewModelProvider)
        .put(ActionsViewModel.class, actionsViewModelProvider)
        .put(DevicesViewModel.class, devicesViewModelProvider)
        .put(CatalogViewModel.class, CatalogViewModel_Factory.create())
        .build();
  }

  /**
   * The auth database comes from authDatabase() rather than a provider field, so it is resolved
   * anew on each injection. The presenter is set last, after everything else the fragment may
   * read.
   */
  private SettingsFragment injectSettingsMembers(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectLoggerManager(instance, (LoggerManager) loggerManagerProvider.get());
    SettingsFragment_MembersInjector.injectFeaturesManager(instance, (FeaturesManager) featuresManagerProvider.get());
    SettingsFragment_MembersInjector.injectChannelWorker(instance, (ChannelWorker) channelWorkerProvider.get());
    SettingsFragment_MembersInjector.injectApplicationPreferences(instance, (PreferencesContract.ApplicationPreferences) applicationPreferencesProvider.get());
    SettingsFragment_MembersInjector.injectB2cSessionManager(instance, (B2CSessionManager) b2cSessionManagerProvider.get());
    SettingsFragment_MembersInjector.injectAppStorage(instance, (AppStorage) appStorageProvider.get());
    SettingsFragment_MembersInjector.injectDeviceConfigHolder(instance, (DeviceConfigHolder) deviceConfigHolderProvider.get());
    SettingsFragment_MembersInjector.injectAuthConfig(instance, (AuthConfig) authConfigProvider.get());
    SettingsFragment_MembersInjector.injectAuthDatabase(instance, authDatabase());
    SettingsFragment_MembersInjector.injectPresenter(instance, (SettingsContract.SettingsPresenter) settingsPresenterProvider.get());
    return instance;
  }

  static Provider accessFeaturesManagerProvider(DaggerAppComponent component) {
    return component.featuresManagerProvider;
  }

  /**
   * A new MenuItemsCreator is built per call, so callers that need one shared instance must keep
   * their own reference. Its inputs are auth config, sources config, settings interactor, features
   * manager and context, passed in the module method's order.
   */
  private MenuItemsCreator createMenuItemsCreator() {
    return HomeMenuModule_ProvideMenuItemFactory.proxyProvideMenuItem(homeMenuModule, (AuthConfig) authConfigProvider.get(),
        (SourcesConfig) sourcesConfigProvider.get(), (SettingsContract.SettingsInteractor) settingsInteractorProvider.get(),
        (FeaturesManager) featuresManagerProvider.get(), (Context) contextProvider.get());
  }

  /**
   * TestActivity is filled through BaseRouterActivity_MembersInjector, so only the fields declared
   * on the base router activity are set here.
   */
  private TestActivity injectTestActivityMembers(TestActivity instance) {
    BaseRouterActivity_MembersInjector.injectSettingsPreferences(instance, (PreferencesContract.SettingsPreferences) settingsPreferencesProvider.get());
    BaseRouterActivity_MembersInjector.injectApplicationPreferences(instance, (PreferencesContract.ApplicationPreferences) applicationPreferencesProvider.get());
    BaseRouterActivity_MembersInjector.injectDialogManager(instance, (DialogsContract.DialogManager) dialogManagerProvider.get());
    BaseRouterActivity_MembersInjector.injectPermissionManager(instance, (PermissionContract.PermissionManager) permissionManagerProvider.get());
    BaseRouterActivity_MembersInjector.injectActivityRouter(instance, (ActivityRouter) activityRouterProvider.get());
    BaseRouterActivity_MembersInjector.injectDeviceConfigHolder(instance, (DeviceConfigHolder) deviceConfigHolderProvider.get());
    return instance;
  }

  static Provider accessGsonUtilsProvider(DaggerAppComponent component) {
    return component.gsonUtilsProvider;
  }

  /**
   * Shares the logger manager and filters with the billing variant. Only the module method
   * differs, which keeps auth traffic logging apart from billing traffic logging.
   */
  private Interceptor createLoggerInterceptor() {
    return LoggerModule_ProvideLoggerInterceptorAuth$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.proxyProvideLoggerInterceptorAuth(loggerModule,
        (LoggerManager) loggerManagerProvider.get(), (LoggerInterceptorHelper.Filters) loggerFiltersProvider.get());
  }

  /**
   * Sets only the presenter and returns the same view, so calls can be chained.
   */
  private ViewInfoTelecast injectViewInfoTelecastMembers(ViewInfoTelecast telecast) {
    ViewInfoTelecast_MembersInjector.injectPresenter(telecast, (InfoTelecastContract.Presenter) infoTelecastPresenterProvider.get());
    return telecast;
  }

  static Provider accessChannelInteractorProvider(DaggerAppComponent component) {
    return component.channelInteractorProvider;
  }

  /**
   * Counterpart of the auth logger interceptor above, built with the same manager and filters.
   */
  private Interceptor createBillingInterceptor() {
    return LoggerModule_ProvideLoggerInterceptorBilling$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.proxyProvideLoggerInterceptorBilling(loggerModule,
        (LoggerManager) loggerManagerProvider.get(), (LoggerInterceptorHelper.Filters) loggerFiltersProvider.get());
  }

  /**
   * Sets only the auth config and app storage; the activity gets nothing else here.
   */
  private WebViewActivity injectWebViewMembers(WebViewActivity activity) {
    WebViewActivity_MembersInjector.injectAuthConfig(activity, (AuthConfig) authConfigProvider.get());
    WebViewActivity_MembersInjector.injectAppStorage(activity, (AppStorage) appStorageProvider.get());
    return activity;
  }

  static Provider accessAnswerCacheProvider(DaggerAppComponent component) {
    return component.answerCacheProvider;
  }

  /**
   * Returns an OkHttpClient.Builder rather than a built client, so the caller can still adjust it
   * before build(). The arguments are positional and must keep the module method's order: token
   * interceptor, B2C logging interceptor, auth logger interceptor, empty debug interceptors from
   * the release module, then headers. Each call builds a new auth logger interceptor.
   */
  private OkHttpClient.Builder createAuthOkHttpBuilder() {
    return AuthB2CModule_ProvideOkHttpClientFactory.proxyProvideOkHttpClient(authB2CModule, authTokenInterceptor(),
        AuthB2CModule_ProvideB2CLoggingInterceptorFactory.proxyProvideB2CLoggingInterceptor(authB2CModule), createLoggerInterceptor(),
        ReleaseAppModule_ProvideEmptyDebugInterceptorsFactory.proxyProvideEmptyDebugInterceptors(releaseAppModule), headersInterceptor());
  }

  static Provider accessLoggerManagerProvider(DaggerAppComponent component) {
    return component.loggerManagerProvider;
  }

  /**
   * Same shape as the auth builder, but for the API client. The order here is debug interceptors,
   * billing logger interceptor, HTTP interceptor, then headers, and it must match the ApiB2CModule
   * method. Each call builds a new billing logger interceptor.
   */
  private OkHttpClient.Builder createApiOkHttpBuilder() {
    return ApiB2CModule_ProvideOkHttpClientFactory.proxyProvideOkHttpClient(apiB2CModule,
        ReleaseAppModule_ProvideEmptyDebugInterceptorsFactory.proxyProvideEmptyDebugInterceptors(releaseAppModule),
        createBillingInterceptor(), ApiB2CModule_ProvideHttpInterceptorFactory.proxyProvideHttpInterceptor(apiB2CModule), headersInterceptor());
  }

  /**
   * Each inject(...) override delegates to a private method that writes the fields. A new
   * injectable type needs a matching declaration in AppComponent and its own overload here.
   */
  @Override
  public void inject(FilmographyView view) {
    injectFilmographyMembers(view);
  }

  @Override
  public void inject(ActionsFragment fragment) {
    injectActionsMembers(fragment);
  }

  @Override
  public void inject(ProgramDetailView view) {
    injectProgramDetailMembers(view);
  }

  @Override
  public void inject(RecommendedProgramsUpdater updater) {
    injectRecommendedProgramsMembers(updater);
  }

  @Override
  public void inject(KinozalConfirmPageView view) {
    injectKinozalConfirmMembers(view);
  }

  @Override
  public void inject(KinozalProgramsView view) {
    injectKinozalProgramsMembers(view);
  }

  @Override
  public void inject(SelectorOfChannelView view) {
    injectSelectorOfChannelMembers(view);
  }

  @Override
  public void inject(CatalogEmbeddedTariffsView view) {
    injectEmbeddedTariffsMembers(view);
  }

  /**
   * Injects the App instance through its private member method.
   */
  @Override
  public void inject(App app) {
    injectAppMembers(app);
  }

  @Override
  public void inject(KinozalDialogFragment fragment) {
    injectKinozalDialogMembers(fragment);
  }

  @Override
  public void inject(GuideActivity activity) {
    injectGuideMembers(activity);
  }

  @Override
  public void inject(KinozalLeftMenuView view) {
    injectKinozalLeftMenuMembers(view);
  }

  @Override
  public void inject(AboutAppFragment fragment) {
    injectAboutAppMembers(fragment);
  }

  /**
   * PaymentChecker is filled through its private member method like the views above.
   */
  @Override
  public void inject(PaymentChecker checker) {
    injectPaymentCheckerMembers(checker);
  }

  @Override
  public void inject(SettingParentalControlFragment fragment) {
    injectSettingParentalControlMembers(fragment);
  }

  /**
   * Receivers are injected through member methods too, so their fields are set only once this is
   * called.
   */
  @Override
  public void inject(BootReceiver receiver) {
    injectBootReceiverMembers(receiver);
  }

  @Override
  public void inject(KinozalDetailProgramView view) {
    injectKinozalDetailMembers(view);
  }

  @Override
  public void inject(HomeMenu menu) {
    injectHomeMenuMembers(menu);
  }

  @Override
  public void inject(TestActivity activity) {
    injectTestActivityMembers(activity);
  }

  @Override
  public void inject(SettingsFragment fragment) {
    injectSettingsMembers(fragment);
  }

  @Override
  public void inject(PlaybackActivity activity) {
    injectPlaybackMembers(activity);
  }

  @Override
  public void inject(KinozalSearchView view) {
    injectKinozalSearchMembers(view);
  }

  /**
   * HDMI receiver fields are set only when this method runs.
   */
  @Override
  public void inject(HdmiReceiver receiver) {
    injectHdmiMembers(receiver);
  }

  /**
   * Passes the telecast view to its member injector, which sets the presenter.
   */
  @Override
  public void inject(ViewInfoTelecast telecast) {
    injectViewInfoTelecastMembers(telecast);
  }

  @Override
  public void inject(FilmOnTvDialogFragment fragment) {
    injectFilmOnTvMembers(fragment);
  }

  @Override
  public void inject(GeneralMenuPortraitFragment fragment) {
    injectGeneralMenuMembers(fragment);
  }

  @Override
  public void inject(BottomNavMenuPort port) {
    injectBottomNavMembers(port);
  }
}
