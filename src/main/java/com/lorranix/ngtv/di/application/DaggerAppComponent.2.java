package com.lorranix.ngtv.di.application;

import android.app.Application;
import com.lorranix.ngtv.auth.di.AppAuthModule;
import com.lorranix.ngtv.auth.di.AppAuthModule_PreferenceStore$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.ngtv.auth.di.AppAuthModule_ProvideB2CSessionManagerFactory;
import com.lorranix.ngtv.auth.di.AppAuthModule_ProvideSessionManagerFactory;
import com.lorranix.ngtv.auth.di.AppAuthModule_ProvideSessionMonitorFactory;
import com.lorranix.ngtv.auth.di.AuthActivityBuilder_ProvideAuthActivity;
import com.lorranix.ngtv.catalog.di.CatalogModule;
import com.lorranix.ngtv.data.repository.playlist.PlaylistFilter_Factory;
import com.lorranix.ngtv.deeplink.DeeplinkHandler_Factory;
import com.lorranix.ngtv.deeplink.ReferrerLinkProvider_Factory;
import com.lorranix.ngtv.di.AuthErrorModule;
import com.lorranix.ngtv.di.ConfigModule;
import com.lorranix.ngtv.di.ConfigModule_ProvideAppConfig$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.ngtv.di.ConfigModule_ProvideAuthConfigFactory;
import com.lorranix.ngtv.di.ConfigModule_ProvideEndpointConfigFactory;
import com.lorranix.ngtv.di.ConfigModule_ProvideQrAuthEndpointConfigFactory;
import com.lorranix.ngtv.di.ConfigModule_ProvideSourceConfigFactory;
import com.lorranix.ngtv.di.CrashlyticsModule;
import com.lorranix.ngtv.di.CustomSourceModule;
import com.lorranix.ngtv.di.CustomSourceModule_CustomEpgProviderFactory;
import com.lorranix.ngtv.di.CustomSourceModule_CustomPlaylistProviderFactory;
import com.lorranix.ngtv.di.CustomSourceModule_ProvideSourceInteractorFactory;
import com.lorranix.ngtv.di.CustomSourceModule_ProvideSourceManagerFactory;
import com.lorranix.ngtv.di.DefaultSourceModule;
import com.lorranix.ngtv.di.DefaultSourceModule_DefaultEpgProviderFactory;
import com.lorranix.ngtv.di.DefaultSourceModule_DefaultPlaylistProviderFactory;
import com.lorranix.ngtv.di.DefaultSourceModule_EpgHttpLoggingInterceptorFactory;
import com.lorranix.ngtv.di.DefaultSourceModule_PlaylistHttpLoggingInterceptorFactory;
import com.lorranix.ngtv.di.DefaultSourceModule_ProvideEpgClientFactory;
import com.lorranix.ngtv.di.DefaultSourceModule_ProvideOkHttpClientFactory;
import com.lorranix.ngtv.di.DefaultSourceModule_ProvidePlaylistClientFactory;
import com.lorranix.ngtv.di.DefaultSourceModule_ProvideTimeshiftClientFactory;
import com.lorranix.ngtv.di.DefaultSourceModule_TimeshiftHttpLoggingInterceptorFactory;
import com.lorranix.ngtv.di.EpgModule;
import com.lorranix.ngtv.di.EpgModule_ProvideEpgHolderFactory;
import com.lorranix.ngtv.di.EpgModule_ProvideEpgInteractorFactory;
import com.lorranix.ngtv.di.EpgModule_ProvideEpgRepositoryFactory;
import com.lorranix.ngtv.di.KinozalRepositoryModule;
import com.lorranix.ngtv.di.PlaylistModule;
import com.lorranix.ngtv.di.PlaylistModule_DownloadPlaylistManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.ngtv.di.PlaylistModule_DownloadPlaylistResolution$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.ngtv.di.PlaylistModule_ProvideIChannelRepository$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.ngtv.di.PlaylistModule_ProvidesChannelWorker$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.ngtv.di.PlaylistModule_ProvidesRecommendChannelHelper$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.ngtv.di.TimeshiftModule;
import com.lorranix.ngtv.di.TimeshiftModule_ProvideCatchUpManagerFactory;
import com.lorranix.ngtv.di.TimeshiftModule_ProvideInteractorFactory;
import com.lorranix.ngtv.di.TimeshiftModule_ProvideTimeshiftRepositoryFactory;
import com.lorranix.ngtv.di.WorkManagerModule;
import com.lorranix.ngtv.di.channels.ChannelsModule;
import com.lorranix.ngtv.di.channels.ChannelsModule_ProvideChannelsInteractor$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.ngtv.di.channels.ChannelsModule_ProvideMetadataChannelRepository$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.ngtv.di.settings.SettingsModule;
import com.lorranix.ngtv.di.settings.SettingsModule_ProvideSettingsRepositoryFactory;
import com.lorranix.ngtv.domain.epg.DownloadEpgManager_Factory;
import com.lorranix.ngtv.domain.interactors.EpgInteractor_Factory;
import com.lorranix.ngtv.kinozal.di.KinozalModule;
import com.lorranix.ngtv.mediateka.di.MediatekaModule;
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuModule;
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuModule_ProvideInteractorFactory;
import com.lorranix.ngtv.ui.homemenu.HomeMenuModule;
import com.lorranix.ngtv.ui.homemenu.actions.ActionsModule_ProvideDevicesFragment;
import com.lorranix.ngtv.ui.homemenu.devices.DevicesModule_ProvideDevicesFragment;
import com.lorranix.ngtv.ui.homemenu.payment.PaymentModule_ProvidePaymentFragment;
import com.lorranix.ngtv.ui.homemenu.profile.ProfileModule_ProvideProfileFragment;
import com.lorranix.ngtv.ui.homemenu.tariff.TariffModule_ProvideTariffFragment;
import com.lorranix.ngtv.ui.main.PlaybackModule;
import com.lorranix.ngtv.ui.main.PlaybackModule_ProvidePresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.ngtv.ui.parentalcontrol.ParentalControlModule;
import com.lorranix.ngtv.ui.parentalcontrol.ParentalControlModule_ProvideParentalControlManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.ngtv.ui.screen.ScreenModule;
import com.lorranix.ngtv.ui.screen.playback.FastChannelInteractor_Factory;
import com.lorranix.ngtv.ui.selector.SelectorOfChannelModule;
import com.lorranix.omegatv.auth.di.DatabaseModule;
import com.lorranix.omegatv.auth.misc.UserAgentProvider_Factory;
import com.lorranix.omegatv.auth.ui.b2c.payment.PaymentActivityModule_ProvideCheckoutTariffOmegaFragment$omegatv_auth_ui_release;
import com.lorranix.omegatv.auth.ui.b2c.payment.PaymentActivityModule_ProvidePaymentActivity$omegatv_auth_ui_release;
import com.lorranix.omegatv.auth.ui.di.AuthOmegaActivityModule_BindAuthOmegaActivity;
import com.lorranix.omegatv.auth.ui.di.MessageModule_ProvideMessageFragment$omegatv_auth_ui_release;
import com.lorranix.omegatvb2c.data.storage.SharedPrefApi_Factory;
import com.lorranix.omegatvb2c.di.ApiB2CModule;
import com.lorranix.omegatvb2c.di.ApiB2CModule_ProvideAuthServiceFactory;
import com.lorranix.omegatvb2c.di.ApiB2CModule_ProvideHttpInterceptorFactory;
import com.lorranix.omegatvb2c.di.ApiB2CModule_ProvideOkHttpClientFactory;
import com.lorranix.omegatvb2c.di.ApiCmsModule;
import com.lorranix.omegatvb2c.di.AuthB2CModule;
import com.lorranix.omegatvb2c.di.AuthB2CModule_ProvideAuthRepositoryFactory;
import com.lorranix.omegatvb2c.di.AuthB2CModule_ProvideAuthServiceFactory;
import com.lorranix.omegatvb2c.di.AuthB2CModule_ProvideB2CLoggingInterceptorFactory;
import com.lorranix.omegatvb2c.di.AuthB2CModule_ProvideOkHttpClientFactory;
import com.lorranix.omegatvb2c.di.B2CCoreModule;
import com.lorranix.omegatvb2c.di.B2CCoreModule_ProvideAuthTokenInterceptorFactory;
import com.lorranix.omegatvb2c.di.B2CCoreModule_ProvideHeaderRequestInterceptorFactory;
import com.lorranix.omegatvb2c.di.B2CCoreModule_ProvideTariffRepositoryFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Application-wide component. Every dependency is reached through a Provider field that
 * initProviders assigns once. Fields wrapped in DoubleCheck.provider hand out one shared instance
 * for the life of this component. The rest run their factory again on every get().
 */
public final class DaggerAppComponent implements AppComponent {
	private Provider sharedPrefManagerProvider;
	private Provider connectionCheckerProvider;
	private Provider settingsPreferencesProvider;
	private Provider downloadPlaylistResolutionProvider;
	private Provider googleServiceUtilsProvider;
	private Provider channelWorkerProvider;
	private Provider loggerSettingsProvider;
	private Provider recommendChannelHelperProvider;
	private Provider loggerManagerProvider;
	private Provider playlistFilterProvider;
	private Provider resourceProvider;
	private Provider channelRepositoryProvider;
	private Provider appConfigProvider;
	private Provider metadataChannelRepositoryProvider;
	private Provider qrAuthEndpointConfigProvider;
	private Provider epgHttpLoggingInterceptorProvider;
	private Provider deeplinkHandlerProvider;
	private Provider epgClientProvider;
	private Provider referrerLinkProviderProvider;
	private Provider defaultEpgProviderProvider;
	private Provider applicationPreferencesProvider;
	private Provider customEpgProviderProvider;
	private Provider authConfigProvider;
	private Provider epgRepositoryProvider;
	private Provider dialogManagerProvider;
	private Provider epgHolderProvider;
	private Provider extraProvider;
	private Provider permissionPreferencesProvider;
	private Provider downloadEpgManagerProvider;
	private Provider permissionManagerProvider;
	private Provider epgInteractorProvider;
	private Provider guidePreferencesProvider;
	private Provider downloadPlaylistManagerProvider;
	private Provider deviceConfigProvider;
	private Provider monitoringProvider;
	private Provider gsonUtilsProvider;
	private Provider channelsInteractorProvider;
	private Provider activityRouterProvider;
	private Provider sourceInteractorProvider;
	private Provider appDatabaseProvider;
	private Provider sessionMonitorProvider;
	private Provider reproductionPreferencesProvider;
	private Provider preferenceHelperProvider;
	private Provider schedulerProvider;
	private Provider playbackPresenterProvider;
	private Provider preferenceStoreProvider;
	private Provider timeshiftHttpLoggingInterceptorProvider;
	private Provider sessionManagerProvider;
	private Provider timeshiftClientProvider;
	private Provider analyticsLoggerProvider;
	private Provider timeshiftRepositoryProvider;
	private Provider sourceManagerProvider;
	private Provider epgInteractorFactoryProvider;
	private Provider userAgentProviderProvider;
	private Provider fastChannelInteractorProvider;
	private Provider loggerInterceptorFiltersProvider;
	private Provider timeshiftInteractorProvider;
	private Provider loggerInterceptorTvProvider;
	private Provider catchUpManagerProvider;
	private Provider defaultOkHttpClientProvider;
	private Provider channelMenuInteractorProvider;
	private Provider playlistHttpLoggingInterceptorProvider;
	private Provider passwordPreferencesProvider;
	private Provider emptyDebugInterceptorsProvider;
	private Provider parentalControlManagerProvider;
	private Provider playlistClientProvider;
	private Provider settingsRepositoryProvider;
	private Provider b2cSessionManagerProvider;
	private Provider authTokenInterceptorProvider;
	private Provider b2cLoggingInterceptorProvider;
	private Provider loggerInterceptorAuthProvider;
	private Provider authOmegaTvActivitySubcomponentFactoryProvider;
	private Provider headerRequestInterceptorProvider;
	private Provider authActivitySubcomponentFactoryProvider;
	private Provider authOkHttpClientProvider;
	private Provider paymentActivity;
	private Provider endpointConfigProvider;
	private Provider paymentTariffFragment;
	private Provider authServiceProvider;
	private Provider tariffFragment;
	private Provider authRepositoryProvider;
	private Provider profileFragment;
	private Provider loggerInterceptorBillingProvider;
	private Provider paymentFragment;
	private Provider httpInterceptorProvider;
	private Provider actionsFragment;
	private Provider apiOkHttpClientProvider;
	private Provider devicesFragment;
	private Provider apiAuthServiceProvider;
	private Provider messageFragment;
	private Provider sharedPrefApiProvider;
	private Provider applicationInstanceProvider;
	private Provider tariffRepositoryProvider;
	private Provider contextProvider;
	private Provider screenHelperProvider;
	private Provider appStorageProvider;
	private Provider sourceConfigProvider;
	private Provider appContextProvider;
	private Provider defaultPlaylistProviderProvider;
	private Provider featureManagerProvider;
	private Provider customPlaylistProviderProvider;
	private final ReleaseAppModule releaseAppModule;
	private final Application application;

	// Builds the application-scoped provider graph.
	private void initProviders(ReleaseAppModule releaseAppModule, B2CCoreModule b2CCoreModule, ApiB2CModule apiB2CModule, AuthB2CModule authB2CModule, ApiCmsModule apiCmsModule, AppModule appModule, AnalyticsModule analyticsModule, CrashReporterModule crashReporterModule, AppAuthModule appAuthModule, WorkManagerModule workManagerModule, AppStorageModule appStorageModule, GsonUtilsModule gsonUtilsModule, AuthErrorModule authErrorModule, ConfigModule configModule, PlaylistModule playlistModule, EpgModule epgModule, TimeshiftModule timeshiftModule, ChannelsModule channelsModule, ScreenModule screenModule, HomeMenuModule homeMenuModule, SettingsModule settingsModule, DatabaseModule databaseModule, SelectorOfChannelModule selectorOfChannelModule, ChannelMenuModule channelMenuModule, PlaybackModule playbackModule, ParentalControlModule parentalControlModule, CustomSourceModule customSourceModule, DefaultSourceModule defaultSourceModule, CrashlyticsModule crashlyticsModule, MediatekaModule mediatekaModule, KinozalModule kinozalModule, KinozalRepositoryModule kinozalRepositoryModule, LoggerModule loggerModule, GoogleServiceModule googleServiceModule, CatalogModule catalogModule, Application application) {
		// These subcomponent factory providers are not cached, so each get() returns a new factory
		// object. Nothing else in this method takes them as an argument, which is why they can be
		// set up before any other provider.
		authOmegaTvActivitySubcomponentFactoryProvider = new Provider<AuthOmegaActivityModule_BindAuthOmegaActivity.AuthOmegaTvActivitySubcomponent.Factory>() {
			@Override
			public AuthOmegaActivityModule_BindAuthOmegaActivity.AuthOmegaTvActivitySubcomponent.Factory get() {
				return new AuthOmegaTvActivitySubcomponentFactory();
			}
		};
		authActivitySubcomponentFactoryProvider = new Provider<AuthActivityBuilder_ProvideAuthActivity.AuthActivitySubcomponent.Factory>() {
			@Override
			public AuthActivityBuilder_ProvideAuthActivity.AuthActivitySubcomponent.Factory get() {
				return new AuthActivitySubcomponentFactory();
			}
		};
		paymentActivity = new Provider<PaymentActivityModule_ProvidePaymentActivity$omegatv_auth_ui_release.PaymentActivitySubcomponent.Factory>() {
			@Override
			public PaymentActivityModule_ProvidePaymentActivity$omegatv_auth_ui_release.PaymentActivitySubcomponent.Factory get() {
				return new PaymentActivitySubcomponentFactory();
			}
		};
		paymentTariffFragment = new Provider<PaymentActivityModule_ProvideCheckoutTariffOmegaFragment$omegatv_auth_ui_release.PaymentTariffOmegaFragmentSubcomponent.Factory>() {
			@Override
			public PaymentActivityModule_ProvideCheckoutTariffOmegaFragment$omegatv_auth_ui_release.PaymentTariffOmegaFragmentSubcomponent.Factory get() {
				return new PaymentTariffOmegaFragmentSubcomponentFactory();
			}
		};
		tariffFragment = new Provider<TariffModule_ProvideTariffFragment.TariffFragmentSubcomponent.Factory>() {
			@Override
			public TariffModule_ProvideTariffFragment.TariffFragmentSubcomponent.Factory get() {
				return new TariffFragmentSubcomponentFactory();
			}
		};
		profileFragment = new Provider<ProfileModule_ProvideProfileFragment.ProfileFragmentSubcomponent.Factory>() {
			@Override
			public ProfileModule_ProvideProfileFragment.ProfileFragmentSubcomponent.Factory get() {
				return new ProfileFragmentSubcomponentFactory();
			}
		};
		paymentFragment = new Provider<PaymentModule_ProvidePaymentFragment.PaymentFragmentSubcomponent.Factory>() {
			@Override
			public PaymentModule_ProvidePaymentFragment.PaymentFragmentSubcomponent.Factory get() {
				return new PaymentFragmentSubcomponentFactory();
			}
		};
		actionsFragment = new Provider<ActionsModule_ProvideDevicesFragment.ActionsFragmentSubcomponent.Factory>() {
			@Override
			public ActionsModule_ProvideDevicesFragment.ActionsFragmentSubcomponent.Factory get() {
				return new ActionsFragmentSubcomponentFactory();
			}
		};
		devicesFragment = new Provider<DevicesModule_ProvideDevicesFragment.DevicesFragmentSubcomponent.Factory>() {
			@Override
			public DevicesModule_ProvideDevicesFragment.DevicesFragmentSubcomponent.Factory get() {
				return new DevicesFragmentSubcomponentFactory();
			}
		};
		messageFragment = new Provider<MessageModule_ProvideMessageFragment$omegatv_auth_ui_release.MessageFragmentSubcomponent.Factory>() {
			@Override
			public MessageModule_ProvideMessageFragment$omegatv_auth_ui_release.MessageFragmentSubcomponent.Factory get() {
				return new MessageFragmentSubcomponentFactory();
			}
		};
		// Order matters throughout this method. Each create() keeps the Provider references it is
		// given, so every field passed in must already be assigned on an earlier line or inline in
		// the same expression. Here contextProvider and applicationInstanceProvider are assigned
		// inside the call, and many later lines reuse them.
		appStorageProvider = DoubleCheck.provider(AppStorageModule_ProvideAppStorage$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appStorageModule, contextProvider = DoubleCheck.provider(AppModule_ProvideContent$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, applicationInstanceProvider = InstanceFactory.a(application)))));
		// appContextProvider and contextProvider come from two different module methods fed by the
		// same application instance. Consumers below pick one or the other, so the two are not
		// interchangeable here.
		featureManagerProvider = DoubleCheck.provider(AppModule_ProvideFeatureManagerFactory.create(appModule, appContextProvider = DoubleCheck.provider(AppModule_ProvideAppContext$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, applicationInstanceProvider))));
		// sharedPrefManagerProvider is assigned inline here. The application, permission, guide,
		// reproduction and password preference providers, along with analytics and the channels
		// interactor, all read it, so this line must stay ahead of them.
		settingsPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPrefSettings$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, sharedPrefManagerProvider = DoubleCheck.provider(AppModule_ProvideSharedPrefManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, appContextProvider))));
		googleServiceUtilsProvider = DoubleCheck.provider(GoogleServiceModule_ProvidesGoogleServiceUtilsFactory.create(googleServiceModule, contextProvider));
		// This provider is left uncached. Its only consumer in this method is the cached logger
		// manager, which calls get() just once when it is first built.
		loggerSettingsProvider = LoggerModule_ProvideSettingsFactory.create(loggerModule, featureManagerProvider, settingsPreferencesProvider, contextProvider, googleServiceUtilsProvider);
		loggerManagerProvider = DoubleCheck.provider(LoggerModule_ProvideLoggerManagerFactory.create(loggerModule, applicationInstanceProvider, loggerSettingsProvider));
		// resourceProvider is assigned inline here. It must stay ahead of the QR auth, auth,
		// endpoint and source config providers and of every other consumer below that reads it.
		appConfigProvider = DoubleCheck.provider(ConfigModule_ProvideAppConfig$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(configModule, resourceProvider = DoubleCheck.provider(AppModule_ProvideResourceProvider$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, contextProvider))));
		// qrAuthEndpointConfigProvider is assigned inline. Its only consumer here is the deeplink
		// handler.
		deeplinkHandlerProvider = DoubleCheck.provider(DeeplinkHandler_Factory.create(qrAuthEndpointConfigProvider = DoubleCheck.provider(ConfigModule_ProvideQrAuthEndpointConfigFactory.create(configModule, resourceProvider)), appStorageProvider));
		// This needs the deeplink handler, so it must follow the previous line.
		referrerLinkProviderProvider = DoubleCheck.provider(ReferrerLinkProvider_Factory.create(appStorageProvider, appContextProvider, deeplinkHandlerProvider));
		applicationPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPrefApplication$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, sharedPrefManagerProvider));
		authConfigProvider = DoubleCheck.provider(ConfigModule_ProvideAuthConfigFactory.create(configModule, resourceProvider));
		dialogManagerProvider = DoubleCheck.provider(AppModule_ProvideDialogManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, authConfigProvider));
		permissionPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPrefPermission$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, sharedPrefManagerProvider));
		permissionManagerProvider = DoubleCheck.provider(AppModule_ProvidePermissionManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, dialogManagerProvider, permissionPreferencesProvider));
		guidePreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPrefGuide$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, sharedPrefManagerProvider));
		deviceConfigProvider = DoubleCheck.provider(AppModule_ProvideDeviceConfig$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, appContextProvider));
		gsonUtilsProvider = DoubleCheck.provider(GsonUtilsModule_ProvideGsonUtils$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(gsonUtilsModule, contextProvider, appStorageProvider));
		activityRouterProvider = DoubleCheck.provider(AppModule_ProvideActivityRouter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, contextProvider, guidePreferencesProvider, deviceConfigProvider, authConfigProvider, appStorageProvider, gsonUtilsProvider));
		appDatabaseProvider = DoubleCheck.provider(AppModule_ProvideAppDatabase$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, appContextProvider));
		reproductionPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPrefReproduction$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, sharedPrefManagerProvider));
		schedulerProvider = DoubleCheck.provider(AppModule_ProvideScheduler$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule));
		// The preference store is not cached. The session manager and the B2C session manager each
		// trigger their own call to the module method when they are first built. Whether they end
		// up sharing one store is decided by that module method, not here.
		preferenceStoreProvider = AppAuthModule_PreferenceStore$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appAuthModule, contextProvider);
		// Cached, so every consumer in this graph shares one session manager. It must be assigned
		// before the source manager, the default OkHttp client, the playlist provider, timeshift
		// and settings, all of which read it.
		sessionManagerProvider = DoubleCheck.provider(AppAuthModule_ProvideSessionManagerFactory.create(appAuthModule, authConfigProvider, schedulerProvider, preferenceStoreProvider));
		analyticsLoggerProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsLoggerFactory.create(analyticsModule, appContextProvider, sharedPrefManagerProvider, appConfigProvider));
		sourceManagerProvider = DoubleCheck.provider(CustomSourceModule_ProvideSourceManagerFactory.create(customSourceModule, contextProvider, sessionManagerProvider, analyticsLoggerProvider));
		// Uncached, so the user agent provider is rebuilt each time the default OkHttp client is
		// built.
		userAgentProviderProvider = UserAgentProvider_Factory.create(contextProvider, appStorageProvider);
		loggerInterceptorFiltersProvider = DoubleCheck.provider(LoggerModule_ProvideLoggerInterceptorFilters$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(loggerModule));
		loggerInterceptorTvProvider = LoggerModule_ProvideLoggerInterceptorTV$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(loggerModule, loggerManagerProvider, loggerInterceptorFiltersProvider);
		// This client provider is uncached, and the cached playlist, EPG and timeshift clients
		// each call it once. As a result, the module method can run up to three times, once per
		// client.
		defaultOkHttpClientProvider = DefaultSourceModule_ProvideOkHttpClientFactory.create(defaultSourceModule, contextProvider, sessionManagerProvider, appStorageProvider, userAgentProviderProvider, loggerInterceptorTvProvider);
		playlistHttpLoggingInterceptorProvider = DefaultSourceModule_PlaylistHttpLoggingInterceptorFactory.create(defaultSourceModule);
		// One debug-interceptor provider, supplied by the release module, is shared by the
		// playlist, EPG, timeshift, B2C auth and B2C API clients.
		emptyDebugInterceptorsProvider = ReleaseAppModule_ProvideEmptyDebugInterceptorsFactory.create(releaseAppModule);
		playlistClientProvider = DoubleCheck.provider(DefaultSourceModule_ProvidePlaylistClientFactory.create(defaultSourceModule, defaultOkHttpClientProvider, playlistHttpLoggingInterceptorProvider, emptyDebugInterceptorsProvider));
		// Cached, so the auth token interceptor and the tariff repository see the same B2C session
		// manager.
		b2cSessionManagerProvider = DoubleCheck.provider(AppAuthModule_ProvideB2CSessionManagerFactory.create(appAuthModule, preferenceStoreProvider));
		// The token interceptor is uncached. It goes both into the auth OkHttp client and directly
		// into the API auth service factory, so those two receive separate instances.
		authTokenInterceptorProvider = B2CCoreModule_ProvideAuthTokenInterceptorFactory.create(b2CCoreModule, b2cSessionManagerProvider, contextProvider);
		b2cLoggingInterceptorProvider = AuthB2CModule_ProvideB2CLoggingInterceptorFactory.create(authB2CModule);
		loggerInterceptorAuthProvider = LoggerModule_ProvideLoggerInterceptorAuth$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(loggerModule, loggerManagerProvider, loggerInterceptorFiltersProvider);
		// The header interceptor feeds both the auth and the API OkHttp clients, so it must
		// precede both.
		headerRequestInterceptorProvider = B2CCoreModule_ProvideHeaderRequestInterceptorFactory.create(b2CCoreModule, contextProvider, appStorageProvider);
		// The auth client, auth service and auth repository are all uncached. In this method their
		// only consumer is the cached tariff repository, so this chain is built once, when that
		// repository is first requested.
		authOkHttpClientProvider = AuthB2CModule_ProvideOkHttpClientFactory.create(authB2CModule, authTokenInterceptorProvider, b2cLoggingInterceptorProvider, loggerInterceptorAuthProvider, emptyDebugInterceptorsProvider, headerRequestInterceptorProvider);
		endpointConfigProvider = DoubleCheck.provider(ConfigModule_ProvideEndpointConfigFactory.create(configModule, resourceProvider));
		authServiceProvider = AuthB2CModule_ProvideAuthServiceFactory.create(authB2CModule, authOkHttpClientProvider, endpointConfigProvider);
		authRepositoryProvider = AuthB2CModule_ProvideAuthRepositoryFactory.create(authB2CModule, authServiceProvider, schedulerProvider);
		loggerInterceptorBillingProvider = LoggerModule_ProvideLoggerInterceptorBilling$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(loggerModule, loggerManagerProvider, loggerInterceptorFiltersProvider);
		httpInterceptorProvider = ApiB2CModule_ProvideHttpInterceptorFactory.create(apiB2CModule);
		// apiOkHttpClientProvider is assigned inline as the first argument of the API auth
		// service. The service also receives the auth token interceptor and endpoint config on
		// their own, outside the client's arguments.
		apiAuthServiceProvider = ApiB2CModule_ProvideAuthServiceFactory.create(apiB2CModule, apiOkHttpClientProvider = ApiB2CModule_ProvideOkHttpClientFactory.create(apiB2CModule, emptyDebugInterceptorsProvider, loggerInterceptorBillingProvider, httpInterceptorProvider, headerRequestInterceptorProvider), authTokenInterceptorProvider, endpointConfigProvider);
		sharedPrefApiProvider = DoubleCheck.provider(SharedPrefApi_Factory.create(contextProvider));
		// The default playlist provider depends on this repository, so it must be assigned first.
		tariffRepositoryProvider = DoubleCheck.provider(B2CCoreModule_ProvideTariffRepositoryFactory.create(b2CCoreModule, b2cSessionManagerProvider, authRepositoryProvider, apiAuthServiceProvider, schedulerProvider, sharedPrefApiProvider));
		screenHelperProvider = DoubleCheck.provider(AppModule_ProvideScreenHelper$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, contextProvider));
		sourceConfigProvider = DoubleCheck.provider(ConfigModule_ProvideSourceConfigFactory.create(configModule, resourceProvider));
		// Each of these eleven dependencies must already be assigned above. Moving any of them
		// below this line would hand the factory an unassigned field.
		defaultPlaylistProviderProvider = DoubleCheck.provider(DefaultSourceModule_DefaultPlaylistProviderFactory.create(defaultSourceModule, playlistClientProvider, tariffRepositoryProvider, sourceManagerProvider, screenHelperProvider, authConfigProvider, appStorageProvider, sourceConfigProvider, featureManagerProvider, sessionManagerProvider, reproductionPreferencesProvider, dialogManagerProvider));
		customPlaylistProviderProvider = DoubleCheck.provider(CustomSourceModule_CustomPlaylistProviderFactory.create(customSourceModule));
		connectionCheckerProvider = DoubleCheck.provider(AppModule_ProvideConnectionChecker$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, contextProvider));
		// This needs the permission manager, so it must stay after the dialog manager and
		// permission preferences it is built from.
		downloadPlaylistResolutionProvider = DoubleCheck.provider(PlaylistModule_DownloadPlaylistResolution$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(playlistModule, connectionCheckerProvider, permissionManagerProvider, sourceConfigProvider));
		channelWorkerProvider = DoubleCheck.provider(PlaylistModule_ProvidesChannelWorker$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(playlistModule, contextProvider));
		recommendChannelHelperProvider = DoubleCheck.provider(PlaylistModule_ProvidesRecommendChannelHelper$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(playlistModule, contextProvider, appDatabaseProvider, channelWorkerProvider));
		// Uncached, so the cached channel repository builds its own filter once, on first use.
		playlistFilterProvider = PlaylistFilter_Factory.create(playlistClientProvider, authConfigProvider);
		// This receives both the default and the custom playlist providers together with the
		// download resolution, so all of them must be assigned above it.
		channelRepositoryProvider = DoubleCheck.provider(PlaylistModule_ProvideIChannelRepository$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(playlistModule, appDatabaseProvider, reproductionPreferencesProvider, schedulerProvider, sourceManagerProvider, defaultPlaylistProviderProvider, customPlaylistProviderProvider, downloadPlaylistResolutionProvider, sourceConfigProvider, recommendChannelHelperProvider, contextProvider, playlistFilterProvider));
		metadataChannelRepositoryProvider = DoubleCheck.provider(ChannelsModule_ProvideMetadataChannelRepository$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(channelsModule, appDatabaseProvider));
		epgHttpLoggingInterceptorProvider = DefaultSourceModule_EpgHttpLoggingInterceptorFactory.create(defaultSourceModule);
		// The EPG client shares the default OkHttp client provider but gets its own logging
		// interceptor.
		epgClientProvider = DoubleCheck.provider(DefaultSourceModule_ProvideEpgClientFactory.create(defaultSourceModule, defaultOkHttpClientProvider, epgHttpLoggingInterceptorProvider, emptyDebugInterceptorsProvider));
		defaultEpgProviderProvider = DoubleCheck.provider(DefaultSourceModule_DefaultEpgProviderFactory.create(defaultSourceModule, epgClientProvider, sourceManagerProvider, sourceConfigProvider));
		customEpgProviderProvider = DoubleCheck.provider(CustomSourceModule_CustomEpgProviderFactory.create(customSourceModule));
		// Like the channel repository, this takes both the default and the custom EPG providers
		// along with the source manager.
		epgRepositoryProvider = DoubleCheck.provider(EpgModule_ProvideEpgRepositoryFactory.create(epgModule, sourceManagerProvider, defaultEpgProviderProvider, customEpgProviderProvider));
		epgHolderProvider = DoubleCheck.provider(EpgModule_ProvideEpgHolderFactory.create(epgModule, schedulerProvider));
		// Uncached, so each EPG interactor built below gets its own download manager.
		downloadEpgManagerProvider = DownloadEpgManager_Factory.create(activityRouterProvider, sourceManagerProvider);
		// This is the shared, cached EPG interactor. The uncached EpgInteractor_Factory further
		// down builds separate interactors from the same repository, holder, scheduler and
		// download manager. Because the holder is cached, all of those interactors see one EPG
		// holder.
		epgInteractorProvider = DoubleCheck.provider(EpgModule_ProvideEpgInteractorFactory.create(epgModule, epgRepositoryProvider, epgHolderProvider, schedulerProvider, downloadEpgManagerProvider));
		downloadPlaylistManagerProvider = DoubleCheck.provider(PlaylistModule_DownloadPlaylistManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(playlistModule, activityRouterProvider, permissionManagerProvider));
		monitoringProvider = DoubleCheck.provider(AppModule_ProvideMonitoringFactory.create(appModule, appContextProvider));
		// This takes thirteen dependencies, including the monitoring provider assigned just above,
		// so it must stay after every one of them.
		channelsInteractorProvider = DoubleCheck.provider(ChannelsModule_ProvideChannelsInteractor$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(channelsModule, channelRepositoryProvider, metadataChannelRepositoryProvider, epgInteractorProvider, sourceManagerProvider, downloadPlaylistManagerProvider, resourceProvider, schedulerProvider, sharedPrefManagerProvider, analyticsLoggerProvider, authConfigProvider, featureManagerProvider, appStorageProvider, monitoringProvider));
		sourceInteractorProvider = DoubleCheck.provider(CustomSourceModule_ProvideSourceInteractorFactory.create(customSourceModule));
		sessionMonitorProvider = DoubleCheck.provider(AppAuthModule_ProvideSessionMonitorFactory.create(appAuthModule, sessionManagerProvider, schedulerProvider));
		preferenceHelperProvider = DoubleCheck.provider(AppModule_ProvidePreferenceHelperFactory.create(appModule, applicationInstanceProvider));
		// Cached, so one playback presenter lives as long as this component. It needs the
		// channels, EPG and source interactors and the session monitor to be assigned first.
		playbackPresenterProvider = DoubleCheck.provider(PlaybackModule_ProvidePresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(playbackModule, channelsInteractorProvider, epgInteractorProvider, sourceInteractorProvider, schedulerProvider, sessionMonitorProvider, sessionManagerProvider, activityRouterProvider, preferenceHelperProvider, resourceProvider, dialogManagerProvider));
		timeshiftHttpLoggingInterceptorProvider = DefaultSourceModule_TimeshiftHttpLoggingInterceptorFactory.create(defaultSourceModule);
		// Unlike the playlist and EPG clients, the timeshift client also takes the session
		// manager.
		timeshiftClientProvider = DoubleCheck.provider(DefaultSourceModule_ProvideTimeshiftClientFactory.create(defaultSourceModule, defaultOkHttpClientProvider, timeshiftHttpLoggingInterceptorProvider, emptyDebugInterceptorsProvider, sessionManagerProvider));
		timeshiftRepositoryProvider = DoubleCheck.provider(TimeshiftModule_ProvideTimeshiftRepositoryFactory.create(timeshiftModule, timeshiftClientProvider, resourceProvider, sourceManagerProvider, screenHelperProvider, sourceConfigProvider, sessionManagerProvider));
		// Uncached. Every get() builds a new EPG interactor that is separate from the cached one
		// above. In this method its consumers are the fast channel interactor and the timeshift
		// interactor.
		epgInteractorFactoryProvider = EpgInteractor_Factory.create(epgRepositoryProvider, epgHolderProvider, schedulerProvider, downloadEpgManagerProvider);
		// Uncached. Its only consumer here is the cached timeshift interactor, so it is built
		// once, together with that interactor.
		fastChannelInteractorProvider = FastChannelInteractor_Factory.create(epgInteractorFactoryProvider, epgHolderProvider);
		// The timeshift interactor receives the channels interactor, so the channels interactor
		// must already be assigned.
		timeshiftInteractorProvider = DoubleCheck.provider(TimeshiftModule_ProvideInteractorFactory.create(timeshiftModule, timeshiftRepositoryProvider, timeshiftClientProvider, sessionManagerProvider, schedulerProvider, channelsInteractorProvider, epgInteractorFactoryProvider, fastChannelInteractorProvider));
		// This depends on both the channels interactor and the timeshift interactor, so it must
		// follow both.
		catchUpManagerProvider = DoubleCheck.provider(TimeshiftModule_ProvideCatchUpManagerFactory.create(timeshiftModule, channelsInteractorProvider, timeshiftInteractorProvider, epgInteractorProvider, reproductionPreferencesProvider, dialogManagerProvider, resourceProvider, authConfigProvider, schedulerProvider));
		// The channel menu combines the channels, EPG and timeshift interactors with the catch-up
		// manager, so it must come after all four.
		channelMenuInteractorProvider = DoubleCheck.provider(ChannelMenuModule_ProvideInteractorFactory.create(channelMenuModule, channelsInteractorProvider, epgInteractorProvider, timeshiftInteractorProvider, catchUpManagerProvider, epgHolderProvider, schedulerProvider, analyticsLoggerProvider));
		// passwordPreferencesProvider is assigned inline. In this method, the parental control
		// manager is its only consumer.
		parentalControlManagerProvider = DoubleCheck.provider(ParentalControlModule_ProvideParentalControlManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(parentalControlModule, passwordPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPrefPassword$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, sharedPrefManagerProvider)), analyticsLoggerProvider));
		// Settings share the cached settings preferences, session manager and app storage with the
		// rest of the graph.
		settingsRepositoryProvider = DoubleCheck.provider(SettingsModule_ProvideSettingsRepositoryFactory.create(settingsModule, settingsPreferencesProvider, sessionManagerProvider, appStorageProvider));
	}
}
