package com.lorranix.ngtv.di.application;

import android.app.Application;
import com.lorranix.ngtv.di.WorkManagerModule;
import com.lorranix.ngtv.ui.homemenu.HomeMenuModule;
import com.lorranix.omegatv.auth.di.AuthNetworkModule;
import com.lorranix.omegatv.auth.di.AuthNetworkModule_AuthHttpLoggingInterceptor$omegatv_auth_releaseFactory;
import com.lorranix.omegatv.auth.di.AuthNetworkModule_ProvideAuthOkHttpClient$omegatv_auth_releaseFactory;
import com.lorranix.omegatv.auth.di.AuthNetworkModule_ProvidesRetrofitClientChangerFactory;
import com.lorranix.omegatv.auth.di.AuthOmegaTvModule;
import com.lorranix.omegatv.auth.di.AuthOmegaTvModule_AccessTokenManager$omegatv_auth_releaseFactory;
import com.lorranix.omegatv.auth.di.AuthOmegaTvModule_ApiAnswerCache$omegatv_auth_releaseFactory;
import com.lorranix.omegatv.auth.di.AuthOmegaTvModule_AuthRequestCreator$omegatv_auth_releaseFactory;
import com.lorranix.omegatv.auth.di.AuthOmegaTvModule_DeviceIdentifierProvider$omegatv_auth_releaseFactory;
import com.lorranix.omegatv.auth.di.AuthOmegaTvModule_PreferenceApiAnswerStore$omegatv_auth_releaseFactory;
import com.lorranix.omegatv.auth.di.AuthOmegaTvModule_PreferenceStore$omegatv_auth_releaseFactory;
import com.lorranix.omegatv.auth.di.AuthOmegaTvModule_ProvideAuthPrefernces$omegatv_auth_releaseFactory;
import com.lorranix.omegatv.auth.di.AuthOmegaTvModule_ProvideAuthenticator$omegatv_auth_releaseFactory;
import com.lorranix.omegatv.auth.di.AuthOmegaTvModule_ProvideMacProvider$omegatv_auth_releaseFactory;
import com.lorranix.omegatv.auth.di.AuthOmegaTvModule_ProvidePreferenceStore$omegatv_auth_releaseFactory;
import com.lorranix.omegatv.auth.di.DatabaseModule;
import com.lorranix.omegatv.auth.di.DatabaseModule_ProvideAuthDatabase$omegatv_auth_releaseFactory;
import com.lorranix.omegatv.auth.ui.AuthErrorConverter_Factory;
import com.lorranix.omegatv.auth.ui.AuthOmegaTvActivity;
import com.lorranix.omegatv.auth.ui.AuthOmegaTvViewModel_Factory;
import com.lorranix.omegatv.auth.ui.b2c.AuthViewModel_Factory;
import com.lorranix.omegatv.auth.ui.b2c.devicemanager.DeviceManagerViewModel_Factory;
import com.lorranix.omegatv.auth.ui.b2c.freeexpired.FreeExpiredViewModel_Factory;
import com.lorranix.omegatv.auth.ui.b2c.selecttariff.SelectTariffViewModel_Factory;
import com.lorranix.omegatv.auth.ui.b2c.starttariff.StartTariffViewModel_Factory;
import com.lorranix.omegatv.auth.ui.di.AuthOmegaActivityModule_BindAuthOmegaActivity;
import com.lorranix.omegatv.auth.ui.di.OmegaAuthModule;
import com.lorranix.omegatv.auth.ui.di.OmegaAuthModule_ProvideQrAuthMethodFactory;
import com.lorranix.omegatv.auth.ui.di.OmegaAuthModule_StbUniqProviderFactory;
import com.lorranix.omegatv.auth.ui.di.OmegaAuthViewModule_ProvideAuthB2BFragment$omegatv_auth_ui_release;
import com.lorranix.omegatv.auth.ui.di.OmegaAuthViewModule_ProvideAuthB2CFragment$omegatv_auth_ui_release;
import com.lorranix.omegatv.auth.ui.di.OmegaAuthViewModule_ProvideAuthHostFragment$omegatv_auth_ui_release;
import com.lorranix.omegatv.auth.ui.di.OmegaAuthViewModule_ProvideChangeTariffFragment$omegatv_auth_ui_release;
import com.lorranix.omegatv.auth.ui.di.OmegaAuthViewModule_ProvideCheckFragment$omegatv_auth_ui_release;
import com.lorranix.omegatv.auth.ui.di.OmegaAuthViewModule_ProvideFreeExpiredFragment$omegatv_auth_ui_release;
import com.lorranix.omegatv.auth.ui.di.OmegaAuthViewModule_ProvideSelectTariffFragment$omegatv_auth_ui_release;
import com.lorranix.omegatv.auth.ui.di.OmegaAuthViewModule_ProvideStartTariffFragment$omegatv_auth_ui_release;
import com.lorranix.omegatv.auth.ui.di.OmegaAuthViewModule_ProvideStartTariffFragmentDialog$omegatv_auth_ui_release;
import com.lorranix.omegatv.auth.ui.di.OmegaAuthViewModule_ProvideSuspendMessageFragment$omegatv_auth_ui_release;
import com.lorranix.omegatv.auth.ui.di.OmegaAuthViewModule_ProvideWelcomePageFragment$omegatv_auth_ui_release;
import com.lorranix.omegatv.auth.ui.main.AuthNavigatorViewModel_Factory;
import com.lorranix.omegatvb2c.di.ApiB2CModule;
import com.lorranix.omegatvb2c.di.AuthB2CModule;
import com.lorranix.omegatvb2c.di.AuthB2CModule_ProvideAuthRepositoryFactory;
import com.lorranix.omegatvb2c.di.AuthB2CModule_ProvideAuthServiceFactory;
import com.lorranix.omegatvb2c.di.AuthB2CModule_ProvideB2CLoggingInterceptorFactory;
import com.lorranix.omegatvb2c.di.AuthB2CModule_ProvideMysteryClientFactory;
import com.lorranix.omegatvb2c.di.AuthB2CModule_ProvideMysteryRepositoryFactory;
import com.lorranix.omegatvb2c.di.AuthB2CModule_ProvideMysteryServiceFactory;
import com.lorranix.omegatvb2c.di.AuthB2CModule_ProvideOkHttpClientFactory;
import com.lorranix.omegatvb2c.di.AuthB2CModule_ProvidePhoneAuthFactory;
import com.lorranix.omegatvb2c.di.B2CCoreModule;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Root component for the app graph. Every provider field is a raw Provider, so the compiler does
 * not check what type a provider yields or whether arguments are in the right order.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * These provider fields are not final, so each holds null until it is assigned. Anything that
   * reads one earlier gets null rather than a provider.
   */
  private Provider resourceProvider;

  private Provider appDatabaseProvider;

  private Provider authPreferencesProvider;

  private Provider deviceIdProvider;

  private Provider deviceProvider;

  private Provider playlistFilterProvider;

  private Provider epgRepositoryProvider;

  private Provider oauthProvider;

  private Provider contextProvider;

  private Provider appConfigProvider;

  private Provider cacheProvider;

  private Provider ioScheduler;

  private Provider providePlayerRepositoryProvider;

  private Provider eventsProvider;

  private Provider analyticsManagerProvider;

  private Provider analyticsProvider;

  private Provider paymentActivity;

  private Provider paymentTariffFragment;

  private Provider apiAuthServiceProvider;

  private Provider gsonUtilsProvider;

  private Provider appConfigProvider2;

  private Provider appStorageProvider;

  private Provider authConfigProvider;

  private Provider authActivitySubcomponentFactoryProvider;

  private Provider authProvider;

  private Provider devicesViewModelProvider;

  private Provider authRepositoryProvider;

  private Provider clientProvider;

  private Provider authOmegaTvActivitySubcomponentFactoryProvider;

  private Provider actionsFragment;

  private Provider devicesFragment;

  private Provider answerCacheProvider;

  private Provider downloadPlaylistManagerProvider;

  private Provider appDatabaseProvider2;

  private Provider epgDatabaseProvider;

  private Provider appContext;

  private Provider channelInteractor;

  private Provider channelWorker;

  private Provider loggerManagerProvider;

  private Provider authActivityProvider;

  private Provider appStorageProvider2;

  private Provider answerStoreProvider;

  private Provider actionsFragmentProvider;

  private Provider referrerLinkProviderProvider;

  private Provider actionsFragmentProvider2;

  private Provider authOkHttpClientProvider;

  private Provider authConfiguration;

  private Provider appStateProvider;

  private Provider homeMenuProvider;

  private Provider sessionManagerProvider;

  private Provider authApiClientProvider;

  private Provider billingClientProvider;

  private Provider apiB2CService;

  private Provider loggerInterceptorBillingProvider;

  private Provider loggingInterceptorProvider;

  private Provider b2cSessionManagerProvider;

  private Provider okHttpClientProvider;

  private Provider endpointConfigProvider;

  private Provider primaryProvider;

  private Provider authRepository2Provider;

  private Provider applicationProvider;

  /**
   * Module instances and the Application are final. They are fixed for the life of the component
   * and shared by every subcomponent built from it.
   */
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
   * Non-static inner class, so it can reach its outer component through DaggerAppComponent.this.
   * Every app-wide dependency below is fetched that way, so one activity subcomponent cannot exist
   * without its outer component.
   */
  private final class AuthOmegaTvActivitySubcomponentImpl
      implements AuthOmegaActivityModule_BindAuthOmegaActivity.AuthOmegaTvActivitySubcomponent {

    private Provider authenticator;

    private Provider deviceManagerViewModelProvider;

    private Provider b2cLoggingInterceptor;

    private Provider mysteryClient;

    private Provider mysteryService;

    private Provider mysteryRepository;

    private Provider b2cOkHttpClient;

    private Provider authService;

    private Provider authRepository;

    private Provider phoneAuth;

    private Provider authErrorConverter;

    private Provider qrAuthMethod;

    private Provider authViewModelProvider;

    private Provider startTariffViewModelProvider;

    private Provider selectTariffViewModelProvider;

    private Provider freeExpiredViewModelProvider;

    private Provider authOmegaTvViewModelProvider;

    private Provider authNavigatorViewModelProvider;

    private Provider authB2BFragmentFactory;

    private Provider authHostFragmentFactory;

    private Provider checkFragmentFactory;

    private Provider welcomePageFragmentFactory;

    private Provider authB2CFragmentFactory;

    private Provider startTariffFragmentFactory;

    private Provider selectTariffFragmentFactory;

    private Provider freeExpiredFragmentFactory;

    private Provider deviceManagerFragmentFactory;

    private Provider suspendMessageFragmentFactory;

    private Provider startTariffDialogFragmentFactory;

    private Provider preferenceStore;

    private Provider providePreferenceStore;

    private Provider authDatabase;

    private Provider accessTokenManager;

    private Provider authHttpLoggingInterceptor;

    private Provider authOkHttpClient;

    private Provider retrofitClientChanger;

    private Provider macProvider;

    private Provider authPreferences;

    private Provider deviceIdentifierProvider;

    private Provider stbUniqProvider;

    private Provider authRequestCreator;

    private Provider preferenceApiAnswerStore;

    private Provider apiAnswerCache;

    /**
     * Final, so the module this subcomponent was built with cannot be swapped after construction.
     */
    private final OmegaAuthModule omegaAuthModule;

    // Builds the providers behind the auth activity's fragments, network stack and view models.
    private void initialize(final OmegaAuthModule omegaAuthModuleParam,
        final AuthNetworkModule authNetworkModuleParam,
        final AuthOmegaTvModule authOmegaTvModuleParam,
        final AuthOmegaTvActivity authOmegaTvActivityParam) {
      // Each get() builds a new factory instance and caches nothing. Creating these anonymous
      // providers reads no field, so their place at the top does not depend on the rest of the
      // order.
      this.authB2BFragmentFactory = new Provider<OmegaAuthViewModule_ProvideAuthB2BFragment$omegatv_auth_ui_release.AuthB2BFragmentSubcomponent.Factory>() {
        @Override
        public OmegaAuthViewModule_ProvideAuthB2BFragment$omegatv_auth_ui_release.AuthB2BFragmentSubcomponent.Factory get() {
          return new AuthB2BFragmentSubcomponentFactory();
        }
      };
      this.authHostFragmentFactory = new Provider<OmegaAuthViewModule_ProvideAuthHostFragment$omegatv_auth_ui_release.AuthHostFragmentSubcomponent.Factory>() {
        @Override
        public OmegaAuthViewModule_ProvideAuthHostFragment$omegatv_auth_ui_release.AuthHostFragmentSubcomponent.Factory get() {
          return new AuthHostFragmentSubcomponentFactory();
        }
      };
      this.checkFragmentFactory = new Provider<OmegaAuthViewModule_ProvideCheckFragment$omegatv_auth_ui_release.CheckFragmentSubcomponent.Factory>() {
        @Override
        public OmegaAuthViewModule_ProvideCheckFragment$omegatv_auth_ui_release.CheckFragmentSubcomponent.Factory get() {
          return new CheckFragmentSubcomponentFactory();
        }
      };
      this.welcomePageFragmentFactory = new Provider<OmegaAuthViewModule_ProvideWelcomePageFragment$omegatv_auth_ui_release.WelcomePageFragmentSubcomponent.Factory>() {
        @Override
        public OmegaAuthViewModule_ProvideWelcomePageFragment$omegatv_auth_ui_release.WelcomePageFragmentSubcomponent.Factory get() {
          return new WelcomePageFragmentSubcomponentFactory();
        }
      };
      this.authB2CFragmentFactory = new Provider<OmegaAuthViewModule_ProvideAuthB2CFragment$omegatv_auth_ui_release.AuthB2CFragmentSubcomponent.Factory>() {
        @Override
        public OmegaAuthViewModule_ProvideAuthB2CFragment$omegatv_auth_ui_release.AuthB2CFragmentSubcomponent.Factory get() {
          return new AuthB2CFragmentSubcomponentFactory();
        }
      };
      this.startTariffFragmentFactory = new Provider<OmegaAuthViewModule_ProvideStartTariffFragment$omegatv_auth_ui_release.StartTariffFragmentSubcomponent.Factory>() {
        @Override
        public OmegaAuthViewModule_ProvideStartTariffFragment$omegatv_auth_ui_release.StartTariffFragmentSubcomponent.Factory get() {
          return new StartTariffFragmentSubcomponentFactory();
        }
      };
      this.selectTariffFragmentFactory = new Provider<OmegaAuthViewModule_ProvideSelectTariffFragment$omegatv_auth_ui_release.SelectTariffFragmentSubcomponent.Factory>() {
        @Override
        public OmegaAuthViewModule_ProvideSelectTariffFragment$omegatv_auth_ui_release.SelectTariffFragmentSubcomponent.Factory get() {
          return new SelectTariffFragmentSubcomponentFactory();
        }
      };
      this.freeExpiredFragmentFactory = new Provider<OmegaAuthViewModule_ProvideFreeExpiredFragment$omegatv_auth_ui_release.FreeExpiredFragmentSubcomponent.Factory>() {
        @Override
        public OmegaAuthViewModule_ProvideFreeExpiredFragment$omegatv_auth_ui_release.FreeExpiredFragmentSubcomponent.Factory get() {
          return new FreeExpiredFragmentSubcomponentFactory();
        }
      };
      // The field is named for the device manager, but its type comes from the change-tariff entry
      // of the view module. Keep the type as written when renaming.
      this.deviceManagerFragmentFactory = new Provider<OmegaAuthViewModule_ProvideChangeTariffFragment$omegatv_auth_ui_release.DeviceManagerFragmentSubcomponent.Factory>() {
        @Override
        public OmegaAuthViewModule_ProvideChangeTariffFragment$omegatv_auth_ui_release.DeviceManagerFragmentSubcomponent.Factory get() {
          return new DeviceManagerFragmentSubcomponentFactory();
        }
      };
      this.suspendMessageFragmentFactory = new Provider<OmegaAuthViewModule_ProvideSuspendMessageFragment$omegatv_auth_ui_release.SuspendMessageFragmentSubcomponent.Factory>() {
        @Override
        public OmegaAuthViewModule_ProvideSuspendMessageFragment$omegatv_auth_ui_release.SuspendMessageFragmentSubcomponent.Factory get() {
          return new SuspendMessageFragmentSubcomponentFactory();
        }
      };
      this.startTariffDialogFragmentFactory = new Provider<OmegaAuthViewModule_ProvideStartTariffFragmentDialog$omegatv_auth_ui_release.StartTariffDialogFragmentSubcomponent.Factory>() {
        @Override
        public OmegaAuthViewModule_ProvideStartTariffFragmentDialog$omegatv_auth_ui_release.StartTariffDialogFragmentSubcomponent.Factory get() {
          return new StartTariffDialogFragmentSubcomponentFactory();
        }
      };
      // Must come before providePreferenceStore, which wraps this provider.
      this.preferenceStore = AuthOmegaTvModule_PreferenceStore$omegatv_auth_releaseFactory.a(authOmegaTvModuleParam, DaggerAppComponent.getContextProvider(DaggerAppComponent.this));
      this.providePreferenceStore = AuthOmegaTvModule_ProvidePreferenceStore$omegatv_auth_releaseFactory.a(authOmegaTvModuleParam, preferenceStore);
      // Assigned before accessTokenManager, the authenticator and the auth screen view model,
      // which all receive this same provider.
      this.authDatabase = DatabaseModule_ProvideAuthDatabase$omegatv_auth_releaseFactory.a(DaggerAppComponent.getDatabaseModule(DaggerAppComponent.this), DaggerAppComponent.getContextProvider(DaggerAppComponent.this));
      // Wrapped in DoubleCheck, unlike most neighbours. The same wrapped reference is handed to
      // the auth HTTP client, request creator, authenticator, error converter and auth view model.
      // Replacing the field later would not reach consumers already built with the old reference.
      this.accessTokenManager = DoubleCheck.b(AuthOmegaTvModule_AccessTokenManager$omegatv_auth_releaseFactory.b(authOmegaTvModuleParam, providePreferenceStore, authDatabase));
      // Must precede authOkHttpClient, which takes this interceptor as an argument.
      this.authHttpLoggingInterceptor = AuthNetworkModule_AuthHttpLoggingInterceptor$omegatv_auth_releaseFactory.b(authNetworkModuleParam, DaggerAppComponent.getContextProvider(DaggerAppComponent.this));
      // Depends on accessTokenManager and the logging interceptor above. It must be set before
      // retrofitClientChanger reads it.
      this.authOkHttpClient = AuthNetworkModule_ProvideAuthOkHttpClient$omegatv_auth_releaseFactory.a(authNetworkModuleParam, DaggerAppComponent.getContextProvider(DaggerAppComponent.this), DaggerAppComponent.getAuthSettingsProvider(DaggerAppComponent.this), accessTokenManager, DaggerAppComponent.getAppInfoProvider(DaggerAppComponent.this), authHttpLoggingInterceptor, DaggerAppComponent.getHttpCacheProvider(DaggerAppComponent.this), DaggerAppComponent.getNetworkInterceptorProvider(DaggerAppComponent.this));
      // Wrapped in DoubleCheck and built from the auth HTTP client. It must exist before
      // authRequestCreator is assembled.
      this.retrofitClientChanger = DoubleCheck.b(AuthNetworkModule_ProvidesRetrofitClientChangerFactory.a(authNetworkModuleParam, authOkHttpClient, DaggerAppComponent.getGsonProvider(DaggerAppComponent.this)));
      // Wrapped in DoubleCheck. Both deviceIdentifierProvider and authRequestCreator receive this
      // same reference.
      this.macProvider = DoubleCheck.b(AuthOmegaTvModule_ProvideMacProvider$omegatv_auth_releaseFactory.a(authOmegaTvModuleParam, DaggerAppComponent.getContextProvider(DaggerAppComponent.this)));
      // Not wrapped, and shared by deviceIdentifierProvider and authRequestCreator.
      this.authPreferences = AuthOmegaTvModule_ProvideAuthPrefernces$omegatv_auth_releaseFactory.a(authOmegaTvModuleParam, DaggerAppComponent.getContextProvider(DaggerAppComponent.this));
      // Wrapped in DoubleCheck. It takes macProvider and authPreferences, so both must already be
      // assigned.
      this.deviceIdentifierProvider = DoubleCheck.b(AuthOmegaTvModule_DeviceIdentifierProvider$omegatv_auth_releaseFactory.a(authOmegaTvModuleParam, DaggerAppComponent.getContextProvider(DaggerAppComponent.this), DaggerAppComponent.getAppPreferencesProvider(DaggerAppComponent.this), macProvider, authPreferences));
      // Needs only the module parameter, so it could move anywhere above authRequestCreator.
      this.stbUniqProvider = OmegaAuthModule_StbUniqProviderFactory.a(omegaAuthModuleParam);
      // Eleven positional inputs of raw type. It needs retrofitClientChanger,
      // deviceIdentifierProvider, accessTokenManager, stbUniqProvider, macProvider and
      // authPreferences assigned first, and the argument order must match the factory exactly.
      this.authRequestCreator = AuthOmegaTvModule_AuthRequestCreator$omegatv_auth_releaseFactory.b(authOmegaTvModuleParam, DaggerAppComponent.getAppPreferencesProvider(DaggerAppComponent.this), retrofitClientChanger, deviceIdentifierProvider, DaggerAppComponent.getAuthSettingsProvider(DaggerAppComponent.this), accessTokenManager, stbUniqProvider, macProvider, authPreferences, DaggerAppComponent.getGsonProvider(DaggerAppComponent.this), DaggerAppComponent.getSchedulersProvider(DaggerAppComponent.this));
      // Store first, then the cache that wraps it. The authenticator reads the cache.
      this.preferenceApiAnswerStore = AuthOmegaTvModule_PreferenceApiAnswerStore$omegatv_auth_releaseFactory.a(authOmegaTvModuleParam, DaggerAppComponent.getContextProvider(DaggerAppComponent.this));
      this.apiAnswerCache = AuthOmegaTvModule_ApiAnswerCache$omegatv_auth_releaseFactory.b(authOmegaTvModuleParam, preferenceApiAnswerStore);
      // Wrapped in DoubleCheck. It must come after accessTokenManager, authRequestCreator,
      // apiAnswerCache and authDatabase. Every view model that takes the authenticator, starting
      // with the device manager below, must come after it.
      this.authenticator = DoubleCheck.b(AuthOmegaTvModule_ProvideAuthenticator$omegatv_auth_releaseFactory.a(authOmegaTvModuleParam, DaggerAppComponent.getSchedulersProvider(DaggerAppComponent.this), accessTokenManager, authRequestCreator, DaggerAppComponent.getAppPreferencesProvider(DaggerAppComponent.this), apiAnswerCache, authDatabase, DaggerAppComponent.getAuthStateProvider(DaggerAppComponent.this), DaggerAppComponent.getAuthListenerProvider(DaggerAppComponent.this)));
      this.deviceManagerViewModelProvider = DeviceManagerViewModel_Factory.a(DaggerAppComponent.getStringsProvider(DaggerAppComponent.this), DaggerAppComponent.getStatisticsProvider(DaggerAppComponent.this), DaggerAppComponent.getTariffRepositoryProvider(DaggerAppComponent.this), DaggerAppComponent.getDeviceRepositoryProvider(DaggerAppComponent.this), DaggerAppComponent.getBillingProvider(DaggerAppComponent.this), DaggerAppComponent.getSchedulersProvider(DaggerAppComponent.this), DaggerAppComponent.getMessageProvider(DaggerAppComponent.this), DaggerAppComponent.getNavigatorProvider(DaggerAppComponent.this), DaggerAppComponent.getEventLoggerProvider(DaggerAppComponent.this), DaggerAppComponent.getAppPreferencesProvider(DaggerAppComponent.this), authenticator, DaggerAppComponent.getAppInfoProvider(DaggerAppComponent.this), DaggerAppComponent.getDeviceInfoProvider(DaggerAppComponent.this), DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this));
      // One interceptor provider feeds both the mystery client and the B2C HTTP client. Assign it
      // before either.
      this.b2cLoggingInterceptor = AuthB2CModule_ProvideB2CLoggingInterceptorFactory.a(DaggerAppComponent.getAuthB2CModule(DaggerAppComponent.this));
      // Same inputs as b2cOkHttpClient, but the user-agent and network interceptor providers sit
      // in the opposite positions. With raw types a swap here compiles without complaint.
      this.mysteryClient = AuthB2CModule_ProvideMysteryClientFactory.a(DaggerAppComponent.getAuthB2CModule(DaggerAppComponent.this), DaggerAppComponent.getB2CConfigProvider(DaggerAppComponent.this), this.b2cLoggingInterceptor, DaggerAppComponent.getHttpCacheProvider(DaggerAppComponent.this), DaggerAppComponent.getUserAgentInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getNetworkInterceptorProvider(DaggerAppComponent.this));
      // Service, then repository, on top of the mystery client. phoneAuth needs the repository.
      this.mysteryService = AuthB2CModule_ProvideMysteryServiceFactory.a(DaggerAppComponent.getAuthB2CModule(DaggerAppComponent.this), mysteryClient, DaggerAppComponent.getGsonProvider(DaggerAppComponent.this));
      this.mysteryRepository = AuthB2CModule_ProvideMysteryRepositoryFactory.a(DaggerAppComponent.getAuthB2CModule(DaggerAppComponent.this), mysteryService, DaggerAppComponent.getSchedulersProvider(DaggerAppComponent.this));
      // Argument order differs from mysteryClient: network interceptor before user-agent
      // interceptor.
      this.b2cOkHttpClient = AuthB2CModule_ProvideOkHttpClientFactory.a(DaggerAppComponent.getAuthB2CModule(DaggerAppComponent.this), DaggerAppComponent.getB2CConfigProvider(DaggerAppComponent.this), b2cLoggingInterceptor, DaggerAppComponent.getHttpCacheProvider(DaggerAppComponent.this), DaggerAppComponent.getNetworkInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getUserAgentInterceptorProvider(DaggerAppComponent.this));
      // Shared by authRepository and qrAuthMethod, so both receive the same service provider.
      this.authService = AuthB2CModule_ProvideAuthServiceFactory.a(DaggerAppComponent.getAuthB2CModule(DaggerAppComponent.this), b2cOkHttpClient, DaggerAppComponent.getGsonProvider(DaggerAppComponent.this));
      this.authRepository = AuthB2CModule_ProvideAuthRepositoryFactory.a(DaggerAppComponent.getAuthB2CModule(DaggerAppComponent.this), authService, DaggerAppComponent.getSchedulersProvider(DaggerAppComponent.this));
      // Needs both the mystery repository and the B2C auth repository. It must follow both chains
      // above and precede the view models that take it.
      this.phoneAuth = AuthB2CModule_ProvidePhoneAuthFactory.a(DaggerAppComponent.getAuthB2CModule(DaggerAppComponent.this), mysteryRepository, authRepository, DaggerAppComponent.getStringsProvider(DaggerAppComponent.this));
      // Takes accessTokenManager, so it must follow it. The auth view model receives this
      // converter.
      this.authErrorConverter = AuthErrorConverter_Factory.a(DaggerAppComponent.getErrorResourcesProvider(DaggerAppComponent.this), accessTokenManager, DaggerAppComponent.getMessageProvider(DaggerAppComponent.this));
      // Reuses authService from the B2C chain rather than building its own client.
      this.qrAuthMethod = OmegaAuthModule_ProvideQrAuthMethodFactory.a(omegaAuthModuleParam, DaggerAppComponent.getAppInfoProvider(DaggerAppComponent.this), authService, DaggerAppComponent.getStringsProvider(DaggerAppComponent.this), DaggerAppComponent.getQrCodeGeneratorProvider(DaggerAppComponent.this), DaggerAppComponent.getDeviceInfoProvider(DaggerAppComponent.this));
      // The widest consumer here. It needs phoneAuth, authErrorConverter, qrAuthMethod,
      // authenticator and accessTokenManager already assigned. Its twenty raw arguments must
      // follow the factory's order exactly.
      this.authViewModelProvider = AuthViewModel_Factory.a(phoneAuth, authErrorConverter, DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this), DaggerAppComponent.getStatisticsProvider(DaggerAppComponent.this), authenticator, DaggerAppComponent.getSchedulersProvider(DaggerAppComponent.this), DaggerAppComponent.getMessageProvider(DaggerAppComponent.this), DaggerAppComponent.getNavigatorProvider(DaggerAppComponent.this), DaggerAppComponent.getEventLoggerProvider(DaggerAppComponent.this), DaggerAppComponent.getAppPreferencesProvider(DaggerAppComponent.this), DaggerAppComponent.getStringsProvider(DaggerAppComponent.this), DaggerAppComponent.getDeviceInfoProvider(DaggerAppComponent.this), DaggerAppComponent.getAuthOptionsProvider(DaggerAppComponent.this), DaggerAppComponent.getAppInfoProvider(DaggerAppComponent.this), DaggerAppComponent.getLocaleProvider(DaggerAppComponent.this), accessTokenManager, DaggerAppComponent.getAuthStateProvider(DaggerAppComponent.this), qrAuthMethod, DaggerAppComponent.getBillingProvider(DaggerAppComponent.this), DaggerAppComponent.getRemoteConfigProvider(DaggerAppComponent.this));
      // Same nine providers in the same order as the free-expired view model. A change to one list
      // likely belongs in both.
      this.startTariffViewModelProvider = StartTariffViewModel_Factory.a(DaggerAppComponent.getAppPreferencesProvider(DaggerAppComponent.this), phoneAuth, DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this), DaggerAppComponent.getStatisticsProvider(DaggerAppComponent.this), authenticator, DaggerAppComponent.getSchedulersProvider(DaggerAppComponent.this), DaggerAppComponent.getMessageProvider(DaggerAppComponent.this), DaggerAppComponent.getNavigatorProvider(DaggerAppComponent.this), DaggerAppComponent.getEventLoggerProvider(DaggerAppComponent.this));
      // Uses only outer providers, so its position relative to the local fields does not matter.
      this.selectTariffViewModelProvider = SelectTariffViewModel_Factory.a(DaggerAppComponent.getStatisticsProvider(DaggerAppComponent.this), DaggerAppComponent.getSchedulersProvider(DaggerAppComponent.this), DaggerAppComponent.getMessageProvider(DaggerAppComponent.this), DaggerAppComponent.getEventLoggerProvider(DaggerAppComponent.this), DaggerAppComponent.getBillingProvider(DaggerAppComponent.this), DaggerAppComponent.getTariffRepositoryProvider(DaggerAppComponent.this));
      this.freeExpiredViewModelProvider = FreeExpiredViewModel_Factory.a(DaggerAppComponent.getAppPreferencesProvider(DaggerAppComponent.this), phoneAuth, DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this), DaggerAppComponent.getStatisticsProvider(DaggerAppComponent.this), authenticator, DaggerAppComponent.getSchedulersProvider(DaggerAppComponent.this), DaggerAppComponent.getMessageProvider(DaggerAppComponent.this), DaggerAppComponent.getNavigatorProvider(DaggerAppComponent.this), DaggerAppComponent.getEventLoggerProvider(DaggerAppComponent.this));
      // Shares authDatabase with accessTokenManager and the authenticator.
      this.authOmegaTvViewModelProvider = AuthOmegaTvViewModel_Factory.a(DaggerAppComponent.getOmegaAuthConfigProvider(DaggerAppComponent.this), DaggerAppComponent.getAuthSettingsProvider(DaggerAppComponent.this), DaggerAppComponent.getAppPreferencesProvider(DaggerAppComponent.this), DaggerAppComponent.getLogoutUseCaseProvider(DaggerAppComponent.this), authDatabase);
      // Uses only outer providers, so it can sit anywhere in this method.
      this.authNavigatorViewModelProvider = AuthNavigatorViewModel_Factory.a(DaggerAppComponent.getAppPreferencesProvider(DaggerAppComponent.this), DaggerAppComponent.getNavigatorProvider(DaggerAppComponent.this));
    }
  }
}
