/*
 * Builds and holds the app-wide object graph. The Builder collects the Application. The
 * constructor then runs three init passes that turn every module binding into a
 * javax.inject.Provider field, and the inject methods copy those objects into activities,
 * fragments, views, receivers and the App. Bindings wrapped in DoubleCheck keep one instance per
 * component, while the create-prefixed helpers and several same-named methods build new objects on
 * each call. Android types handled through dagger.android are looked up by class in a factory map,
 * and the auth activity gets a nested subcomponent with a wider map, its own network providers and
 * extra view models.
 */
package com.lorranix.ngtv.di.application;

import android.app.Application;
import android.content.Context;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.android.ResourceProvider;
import com.lorranix.common.android.di.ViewModelFactory;
import com.lorranix.common.device.DeviceConfigHolder;
import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.core.EndpointConfig;
import com.lorranix.core.QrAuthEndpointConfig;
import com.lorranix.core.SessionManager;
import com.lorranix.debuglogger.LoggerManager;
import com.lorranix.ngtv.App;
import com.lorranix.ngtv.AppConfig;
import com.lorranix.ngtv.App_MembersInjector;
import com.lorranix.ngtv.auth.di.AppAuthModule;
import com.lorranix.ngtv.auth.di.AppAuthModule_PreferenceStore$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.ngtv.auth.di.AppAuthModule_ProvideB2CSessionManagerFactory;
import com.lorranix.ngtv.auth.di.AppAuthModule_ProvideSessionManagerFactory;
import com.lorranix.ngtv.auth.di.AppAuthModule_ProvideSessionMonitorFactory;
import com.lorranix.ngtv.auth.di.AuthActivityBuilder_ProvideAuthActivity;
import com.lorranix.ngtv.auth.di.AuthComponent;
import com.lorranix.ngtv.catalog.data.CatalogInteractor;
import com.lorranix.ngtv.catalog.di.CatalogModule;
import com.lorranix.ngtv.catalog.di.CatalogModule_ProvideCatalogMenuPresenterFactory;
import com.lorranix.ngtv.catalog.di.CatalogModule_ProvideCatalogMenuPresenterFilmOnTvFactory;
import com.lorranix.ngtv.catalog.di.CatalogModule_ProvideCatalogProgramsPresenterFactory;
import com.lorranix.ngtv.catalog.di.CatalogModule_ProvideCatalogProgramsPresenterFilmOnTvFactory;
import com.lorranix.ngtv.catalog.filmontv.FilmOnTvCatalogDetailPresenter_Factory;
import com.lorranix.ngtv.catalog.filmontv.FilmOnTvDialogFragment;
import com.lorranix.ngtv.catalog.filmontv.FilmOnTvDialogFragment_MembersInjector;
import com.lorranix.ngtv.catalog.filmontv.FilmOnTvInteractor;
import com.lorranix.ngtv.catalog.filmontv.FilmOnTvInteractor_Factory;
import com.lorranix.ngtv.catalog.filmontv.FilmOnTvPresentersProviders;
import com.lorranix.ngtv.catalog.kinozal.KinozalCatalogDetailPresenter_Factory;
import com.lorranix.ngtv.catalog.kinozal.KinozalCatalogInteractor;
import com.lorranix.ngtv.catalog.kinozal.KinozalCatalogInteractor_Factory;
import com.lorranix.ngtv.catalog.kinozal.KinozalDialogFragment;
import com.lorranix.ngtv.catalog.kinozal.KinozalDialogFragment_MembersInjector;
import com.lorranix.ngtv.catalog.kinozal.KinozalPresentersProviders;
import com.lorranix.ngtv.catalog.share.CatalogDialogFragment_MembersInjector;
import com.lorranix.ngtv.catalog.share.CatalogViewModel;
import com.lorranix.ngtv.catalog.share.CatalogViewModel_Factory;
import com.lorranix.ngtv.catalog.share.TestActivity;
import com.lorranix.ngtv.catalog.share.presenters.CatalogDetailPresenter;
import com.lorranix.ngtv.catalog.share.presenters.CatalogEmbeddedTariffsPresenter;
import com.lorranix.ngtv.catalog.share.presenters.CatalogEmbeddedTariffsPresenter_Factory;
import com.lorranix.ngtv.catalog.share.presenters.CatalogFilmographyPresenter;
import com.lorranix.ngtv.catalog.share.presenters.CatalogMenuPresenter;
import com.lorranix.ngtv.catalog.share.presenters.CatalogProgramsPresenter;
import com.lorranix.ngtv.catalog.share.presenters.CatalogSearchProgramPresenter;
import com.lorranix.ngtv.catalog.views.CatalogEmbeddedTariffsView;
import com.lorranix.ngtv.catalog.views.CatalogEmbeddedTariffsView_MembersInjector;
import com.lorranix.ngtv.contracts.ChannelsContract;
import com.lorranix.ngtv.contracts.DialogsContract;
import com.lorranix.ngtv.contracts.MigrationContract;
import com.lorranix.ngtv.contracts.ParentalControl;
import com.lorranix.ngtv.contracts.PermissionContract;
import com.lorranix.ngtv.contracts.PlaybackNavigatorContract;
import com.lorranix.ngtv.contracts.PreferencesContract;
import com.lorranix.ngtv.data.database.db.AppDatabase;
import com.lorranix.ngtv.data.preference.SharedPrefManager;
import com.lorranix.ngtv.data.receiver.BootReceiver;
import com.lorranix.ngtv.data.receiver.BootReceiver_MembersInjector;
import com.lorranix.ngtv.data.receiver.HdmiReceiver;
import com.lorranix.ngtv.data.receiver.HdmiReceiver_MembersInjector;
import com.lorranix.ngtv.data.repository.playlist.PlaylistFilter_Factory;
import com.lorranix.ngtv.deeplink.DeeplinkHandler;
import com.lorranix.ngtv.deeplink.DeeplinkHandler_Factory;
import com.lorranix.ngtv.deeplink.ReferrerLinkProvider;
import com.lorranix.ngtv.deeplink.ReferrerLinkProvider_Factory;
import com.lorranix.ngtv.di.AuthErrorModule;
import com.lorranix.ngtv.di.AuthErrorModule_ProvideAuthErrorCount$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.ngtv.di.ConfigModule;
import com.lorranix.ngtv.di.ConfigModule_ProvideAppConfig$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.ngtv.di.ConfigModule_ProvideAuthConfigFactory;
import com.lorranix.ngtv.di.ConfigModule_ProvideEndpointConfigFactory;
import com.lorranix.ngtv.di.ConfigModule_ProvideQrAuthEndpointConfigFactory;
import com.lorranix.ngtv.di.ConfigModule_ProvideSourceConfigFactory;
import com.lorranix.ngtv.di.CrashlyticsModule;
import com.lorranix.ngtv.di.CrashlyticsModule_ProvideCrashlyticsManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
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
import com.lorranix.ngtv.di.KinozalRepositoryModule_ProvideKinozalRepositoryFactory;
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
import com.lorranix.ngtv.di.WorkManagerModule_ProvideModuleFactory;
import com.lorranix.ngtv.di.channels.ChannelsModule;
import com.lorranix.ngtv.di.channels.ChannelsModule_ProvideBottomMenuInteractor$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.ngtv.di.channels.ChannelsModule_ProvideChannelsInteractor$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.ngtv.di.channels.ChannelsModule_ProvideMetadataChannelRepository$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.ngtv.di.paymentchecker.PaymentChecker;
import com.lorranix.ngtv.di.paymentchecker.PaymentChecker_MembersInjector;
import com.lorranix.ngtv.di.settings.SettingsModule;
import com.lorranix.ngtv.di.settings.SettingsModule_ProvideSettingsInteractorFactory;
import com.lorranix.ngtv.di.settings.SettingsModule_ProvideSettingsPresenterFactory;
import com.lorranix.ngtv.di.settings.SettingsModule_ProvideSettingsRepositoryFactory;
import com.lorranix.ngtv.di.settings.SettingsModule_ProvideSuccessAuthListenerFactory;
import com.lorranix.ngtv.domain.analytics.AppAnalytics;
import com.lorranix.ngtv.domain.epg.DownloadEpgManager_Factory;
import com.lorranix.ngtv.domain.helpers.KeyEventManager;
import com.lorranix.ngtv.domain.interactors.EpgInteractor_Factory;
import com.lorranix.ngtv.domain.interactors.SettingsInteractor;
import com.lorranix.ngtv.domain.playlist.SourcesConfig;
import com.lorranix.ngtv.initializereciever.ChannelWorker;
import com.lorranix.ngtv.initializereciever.RecommendChannelHelper;
import com.lorranix.ngtv.initializereciever.RecommendedProgramsUpdater;
import com.lorranix.ngtv.initializereciever.RecommendedProgramsUpdater_MembersInjector;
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
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalDetailProgramPresenter;
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalFilmographyPresenter;
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalLeftMenuPresenter;
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalPresenter;
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalProgramsPresenter;
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalSearchPresenter;
import com.lorranix.ngtv.kinozal.ui.views.FilmographyView;
import com.lorranix.ngtv.kinozal.ui.views.FilmographyView_MembersInjector;
import com.lorranix.ngtv.kinozal.ui.views.KinozalConfirmPageView;
import com.lorranix.ngtv.kinozal.ui.views.KinozalConfirmPageView_MembersInjector;
import com.lorranix.ngtv.kinozal.ui.views.KinozalDetailProgramView;
import com.lorranix.ngtv.kinozal.ui.views.KinozalDetailProgramView_MembersInjector;
import com.lorranix.ngtv.kinozal.ui.views.KinozalLeftMenuView;
import com.lorranix.ngtv.kinozal.ui.views.KinozalLeftMenuView_MembersInjector;
import com.lorranix.ngtv.kinozal.ui.views.KinozalProgramsView;
import com.lorranix.ngtv.kinozal.ui.views.KinozalProgramsView_MembersInjector;
import com.lorranix.ngtv.kinozal.ui.views.KinozalSearchView;
import com.lorranix.ngtv.kinozal.ui.views.KinozalSearchView_MembersInjector;
import com.lorranix.ngtv.mediateka.MediatekaContract;
import com.lorranix.ngtv.mediateka.SeasonsSeriesHolder;
import com.lorranix.ngtv.mediateka.data.AllFiltersMediateka;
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
import com.lorranix.ngtv.mediateka.ui.program_detail.ProgramDetailContract;
import com.lorranix.ngtv.mediateka.ui.program_detail.ProgramDetailView;
import com.lorranix.ngtv.mediateka.ui.program_detail.ProgramDetailView_MembersInjector;
import com.lorranix.ngtv.misc.ActivityLifecycleMonitor;
import com.lorranix.ngtv.misc.features.FeaturesManager;
import com.lorranix.ngtv.misc.internalupdate.MainApkUpdater;
import com.lorranix.ngtv.misc.monitoring.MonitoringManager;
import com.lorranix.ngtv.mvp.navigation.ActivityRouter;
import com.lorranix.ngtv.ui.activity.BaseRouterActivity_MembersInjector;
import com.lorranix.ngtv.ui.activity.GuideActivity;
import com.lorranix.ngtv.ui.activity.GuideActivity_MembersInjector;
import com.lorranix.ngtv.ui.activity.WebViewActivity;
import com.lorranix.ngtv.ui.activity.WebViewActivity_MembersInjector;
import com.lorranix.ngtv.ui.auth.AuthActivity;
import com.lorranix.ngtv.ui.auth.AuthActivity_MembersInjector;
import com.lorranix.ngtv.ui.bottommenu.GeneralMenuPortraitFragment;
import com.lorranix.ngtv.ui.bottommenu.GeneralMenuPortraitFragment_MembersInjector;
import com.lorranix.ngtv.ui.bottommenu.HomeMenuPresenterPort;
import com.lorranix.ngtv.ui.bottommenu.HomeMenuViewPortrait;
import com.lorranix.ngtv.ui.bottommenu.HomeMenuViewPortrait_MembersInjector;
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuModule;
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuModule_ProvideChannelMenuPresenterComplexFactory;
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuModule_ProvideChannelMenuPresenterFactory;
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuModule_ProvideChannelMenuPresenterPortraitFactory;
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuModule_ProvideInteractorFactory;
import com.lorranix.ngtv.ui.channelmenu.infotelecast.InfoTelecastContract;
import com.lorranix.ngtv.ui.channelmenu.infotelecast.ViewInfoTelecast;
import com.lorranix.ngtv.ui.channelmenu.infotelecast.ViewInfoTelecast_MembersInjector;
import com.lorranix.ngtv.ui.channelmenu.paidcontent.InfoPaidContentPresenter;
import com.lorranix.ngtv.ui.channelmenu.paidcontent.InfoPaidContentViewNew;
import com.lorranix.ngtv.ui.channelmenu.paidcontent.InfoPaidContentViewNew_MembersInjector;
import com.lorranix.ngtv.ui.clock.ClockContract;
import com.lorranix.ngtv.ui.homemenu.HomeMenu;
import com.lorranix.ngtv.ui.homemenu.HomeMenuContract;
import com.lorranix.ngtv.ui.homemenu.HomeMenuModule;
import com.lorranix.ngtv.ui.homemenu.HomeMenuModule_ProvideAboutAppPresenterFactory;
import com.lorranix.ngtv.ui.homemenu.HomeMenuModule_ProvideMenuItemFactory;
import com.lorranix.ngtv.ui.homemenu.HomeMenuModule_ProvideParentControlPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.ngtv.ui.homemenu.HomeMenuModule_ProvidePresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.ngtv.ui.homemenu.HomeMenuModule_ProvidePresenterHomeMenuPortFactory;
import com.lorranix.ngtv.ui.homemenu.HomeMenu_MembersInjector;
import com.lorranix.ngtv.ui.homemenu.MenuItemsCreator;
import com.lorranix.ngtv.ui.homemenu.about.AboutAppContract;
import com.lorranix.ngtv.ui.homemenu.about.AboutAppFragment;
import com.lorranix.ngtv.ui.homemenu.about.AboutAppFragment_MembersInjector;
import com.lorranix.ngtv.ui.homemenu.actions.ActionsFragment;
import com.lorranix.ngtv.ui.homemenu.actions.ActionsFragment_MembersInjector;
import com.lorranix.ngtv.ui.homemenu.actions.ActionsModule_ProvideDevicesFragment;
import com.lorranix.ngtv.ui.homemenu.actions.ActionsViewModel;
import com.lorranix.ngtv.ui.homemenu.actions.ActionsViewModel_Factory;
import com.lorranix.ngtv.ui.homemenu.devices.DevicesFragment;
import com.lorranix.ngtv.ui.homemenu.devices.DevicesFragment_MembersInjector;
import com.lorranix.ngtv.ui.homemenu.devices.DevicesModule_ProvideDevicesFragment;
import com.lorranix.ngtv.ui.homemenu.devices.DevicesViewModel;
import com.lorranix.ngtv.ui.homemenu.devices.DevicesViewModel_Factory;
import com.lorranix.ngtv.ui.homemenu.parental.SettingParentalControlContract;
import com.lorranix.ngtv.ui.homemenu.parental.SettingParentalControlFragment;
import com.lorranix.ngtv.ui.homemenu.parental.SettingParentalControlFragment_MembersInjector;
import com.lorranix.ngtv.ui.homemenu.payment.PaymentFragment;
import com.lorranix.ngtv.ui.homemenu.payment.PaymentFragment_MembersInjector;
import com.lorranix.ngtv.ui.homemenu.payment.PaymentModule_ProvidePaymentFragment;
import com.lorranix.ngtv.ui.homemenu.payment.PaymentViewModel;
import com.lorranix.ngtv.ui.homemenu.payment.PaymentViewModel_Factory;
import com.lorranix.ngtv.ui.homemenu.profile.ProfileFragment;
import com.lorranix.ngtv.ui.homemenu.profile.ProfileFragment_MembersInjector;
import com.lorranix.ngtv.ui.homemenu.profile.ProfileModule_ProvideProfileFragment;
import com.lorranix.ngtv.ui.homemenu.profile.ProfileViewModel;
import com.lorranix.ngtv.ui.homemenu.profile.ProfileViewModel_Factory;
import com.lorranix.ngtv.ui.homemenu.settings.SettingsContract;
import com.lorranix.ngtv.ui.homemenu.settings.SettingsFragment;
import com.lorranix.ngtv.ui.homemenu.settings.SettingsFragment_MembersInjector;
import com.lorranix.ngtv.ui.homemenu.tariff.TariffFragment;
import com.lorranix.ngtv.ui.homemenu.tariff.TariffFragment_MembersInjector;
import com.lorranix.ngtv.ui.homemenu.tariff.TariffModule_ProvideTariffFragment;
import com.lorranix.ngtv.ui.homemenu.tariff.TariffViewModel;
import com.lorranix.ngtv.ui.homemenu.tariff.TariffViewModel_Factory;
import com.lorranix.ngtv.ui.main.BottomNavMenuPort;
import com.lorranix.ngtv.ui.main.BottomNavMenuPort_MembersInjector;
import com.lorranix.ngtv.ui.main.PlaybackActivity;
import com.lorranix.ngtv.ui.main.PlaybackActivity_MembersInjector;
import com.lorranix.ngtv.ui.main.PlaybackContract;
import com.lorranix.ngtv.ui.main.PlaybackModule;
import com.lorranix.ngtv.ui.main.PlaybackModule_ProvidePresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.ngtv.ui.main.PlaybackViewState;
import com.lorranix.ngtv.ui.migration.di.MigrationManagerModule;
import com.lorranix.ngtv.ui.migration.di.MigrationManagerModule_ProvideMigrationManagerFactory;
import com.lorranix.ngtv.ui.parentalcontrol.ParentalControlModule;
import com.lorranix.ngtv.ui.parentalcontrol.ParentalControlModule_ProvideParentalControlManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.ngtv.ui.parentalcontrol.ParentalControlModule_ProvidePermissionsPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.ngtv.ui.parentalcontrol.ParentalDialogFragment;
import com.lorranix.ngtv.ui.parentalcontrol.ParentalDialogFragment_MembersInjector;
import com.lorranix.ngtv.ui.parentalcontrol.ParentalPasswordContract;
import com.lorranix.ngtv.ui.portraitmenu.presenters.ChannelMenuPortrait;
import com.lorranix.ngtv.ui.screen.ScreenContract;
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
import com.lorranix.ngtv.ui.screen.ScreenView;
import com.lorranix.ngtv.ui.screen.ScreenView_MembersInjector;
import com.lorranix.ngtv.ui.screen.debugview.StatsCollector;
import com.lorranix.ngtv.ui.screen.paidcontent.CompareTariffPaidChannelView;
import com.lorranix.ngtv.ui.screen.paidcontent.CompareTariffPaidChannelView_MembersInjector;
import com.lorranix.ngtv.ui.screen.paidcontent.InfoPaidContentB2bView;
import com.lorranix.ngtv.ui.screen.paidcontent.InfoPaidContentB2bView_MembersInjector;
import com.lorranix.ngtv.ui.screen.playback.FastChannelInteractor_Factory;
import com.lorranix.ngtv.ui.screen.playback.PlaybackController;
import com.lorranix.ngtv.ui.selector.SelectorOfChannelContract;
import com.lorranix.ngtv.ui.selector.SelectorOfChannelModule;
import com.lorranix.ngtv.ui.selector.SelectorOfChannelModule_ProvidePresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory;
import com.lorranix.ngtv.ui.selector.SelectorOfChannelView;
import com.lorranix.ngtv.ui.selector.SelectorOfChannelView_MembersInjector;
import com.lorranix.omegatv.auth.di.AuthDatabase;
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
import com.lorranix.omegatv.auth.misc.UserAgentProvider;
import com.lorranix.omegatv.auth.misc.UserAgentProvider_Factory;
import com.lorranix.omegatv.auth.ui.AuthErrorConverter_Factory;
import com.lorranix.omegatv.auth.ui.AuthOmegaTvActivity;
import com.lorranix.omegatv.auth.ui.AuthOmegaTvActivity_MembersInjector;
import com.lorranix.omegatv.auth.ui.AuthOmegaTvViewModel;
import com.lorranix.omegatv.auth.ui.AuthOmegaTvViewModel_Factory;
import com.lorranix.omegatv.auth.ui.QrAuthMethod;
import com.lorranix.omegatv.auth.ui.activation.AuthB2BFragment;
import com.lorranix.omegatv.auth.ui.activation.AuthB2BFragment_MembersInjector;
import com.lorranix.omegatv.auth.ui.analytics.EventTracker;
import com.lorranix.omegatv.auth.ui.analytics.EventTracker_Factory;
import com.lorranix.omegatv.auth.ui.analytics.MarketingEventTracker_Factory;
import com.lorranix.omegatv.auth.ui.b2c.AuthViewModel;
import com.lorranix.omegatv.auth.ui.b2c.AuthViewModel_Factory;
import com.lorranix.omegatv.auth.ui.b2c.auth.AuthB2CFragment;
import com.lorranix.omegatv.auth.ui.b2c.auth.AuthB2CFragment_MembersInjector;
import com.lorranix.omegatv.auth.ui.b2c.auth.RemoteConfigProvider;
import com.lorranix.omegatv.auth.ui.b2c.devicemanager.DeviceManagerFragment;
import com.lorranix.omegatv.auth.ui.b2c.devicemanager.DeviceManagerFragment_MembersInjector;
import com.lorranix.omegatv.auth.ui.b2c.devicemanager.DeviceManagerViewModel;
import com.lorranix.omegatv.auth.ui.b2c.devicemanager.DeviceManagerViewModel_Factory;
import com.lorranix.omegatv.auth.ui.b2c.dialog.MessageFragment;
import com.lorranix.omegatv.auth.ui.b2c.dialog.MessageFragment_MembersInjector;
import com.lorranix.omegatv.auth.ui.b2c.dialog.SuspendMessageFragment;
import com.lorranix.omegatv.auth.ui.b2c.freeexpired.FreeExpiredFragment;
import com.lorranix.omegatv.auth.ui.b2c.freeexpired.FreeExpiredFragment_MembersInjector;
import com.lorranix.omegatv.auth.ui.b2c.freeexpired.FreeExpiredViewModel;
import com.lorranix.omegatv.auth.ui.b2c.freeexpired.FreeExpiredViewModel_Factory;
import com.lorranix.omegatv.auth.ui.b2c.payment.PaymentActivity;
import com.lorranix.omegatv.auth.ui.b2c.payment.PaymentActivityModule_ProvideCheckoutTariffOmegaFragment$omegatv_auth_ui_release;
import com.lorranix.omegatv.auth.ui.b2c.payment.PaymentActivityModule_ProvidePaymentActivity$omegatv_auth_ui_release;
import com.lorranix.omegatv.auth.ui.b2c.payment.PaymentActivity_MembersInjector;
import com.lorranix.omegatv.auth.ui.b2c.payment.PaymentTariffOmegaFragment;
import com.lorranix.omegatv.auth.ui.b2c.payment.PaymentTariffOmegaFragment_MembersInjector;
import com.lorranix.omegatv.auth.ui.b2c.payment.PaymentTariffOmegaViewModel;
import com.lorranix.omegatv.auth.ui.b2c.payment.PaymentTariffOmegaViewModel_Factory;
import com.lorranix.omegatv.auth.ui.b2c.selecttariff.SelectTariffFragment;
import com.lorranix.omegatv.auth.ui.b2c.selecttariff.SelectTariffFragment_MembersInjector;
import com.lorranix.omegatv.auth.ui.b2c.selecttariff.SelectTariffViewModel;
import com.lorranix.omegatv.auth.ui.b2c.selecttariff.SelectTariffViewModel_Factory;
import com.lorranix.omegatv.auth.ui.b2c.starttariff.StartTariffDialogFragment;
import com.lorranix.omegatv.auth.ui.b2c.starttariff.StartTariffDialogFragment_MembersInjector;
import com.lorranix.omegatv.auth.ui.b2c.starttariff.StartTariffFragment;
import com.lorranix.omegatv.auth.ui.b2c.starttariff.StartTariffFragment_MembersInjector;
import com.lorranix.omegatv.auth.ui.b2c.starttariff.StartTariffViewModel;
import com.lorranix.omegatv.auth.ui.b2c.starttariff.StartTariffViewModel_Factory;
import com.lorranix.omegatv.auth.ui.b2c.welcome.WelcomePageFragment;
import com.lorranix.omegatv.auth.ui.b2c.welcome.WelcomePageFragment_MembersInjector;
import com.lorranix.omegatv.auth.ui.check.CheckFragment;
import com.lorranix.omegatv.auth.ui.check.CheckFragment_MembersInjector;
import com.lorranix.omegatv.auth.ui.di.AuthOmegaActivityModule_BindAuthOmegaActivity;
import com.lorranix.omegatv.auth.ui.di.MessageModule_ProvideMessageFragment$omegatv_auth_ui_release;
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
import com.lorranix.omegatv.auth.ui.main.AuthHostFragment;
import com.lorranix.omegatv.auth.ui.main.AuthHostFragment_MembersInjector;
import com.lorranix.omegatv.auth.ui.main.AuthNavigatorViewModel;
import com.lorranix.omegatv.auth.ui.main.AuthNavigatorViewModel_Factory;
import com.lorranix.omegatv.auth.ui.utils.GoogleServiceUtils;
import com.lorranix.omegatv.auth.ui.utils.GsonUtils;
import com.lorranix.omegatvb2c.data.api.service.ApiB2CService;
import com.lorranix.omegatvb2c.data.api.service.AuthB2CService;
import com.lorranix.omegatvb2c.data.repository.AuthRepositoryImpl;
import com.lorranix.omegatvb2c.data.repository.AuthRepositoryImpl_Factory;
import com.lorranix.omegatvb2c.data.storage.SharedPrefApi_Factory;
import com.lorranix.omegatvb2c.di.ApiB2CModule;
import com.lorranix.omegatvb2c.di.ApiB2CModule_ProvideAuthServiceFactory;
import com.lorranix.omegatvb2c.di.ApiB2CModule_ProvideHttpInterceptorFactory;
import com.lorranix.omegatvb2c.di.ApiB2CModule_ProvideOkHttpClientFactory;
import com.lorranix.omegatvb2c.di.ApiCmsModule;
import com.lorranix.omegatvb2c.di.ApiCmsModule_ProvideApiCmsServiceFactory;
import com.lorranix.omegatvb2c.di.ApiCmsModule_ProvideHttpInterceptorFactory;
import com.lorranix.omegatvb2c.di.ApiCmsModule_ProvideOkHttpClientFactory;
import com.lorranix.omegatvb2c.di.AuthB2CModule;
import com.lorranix.omegatvb2c.di.AuthB2CModule_ProvideAuthRepositoryFactory;
import com.lorranix.omegatvb2c.di.AuthB2CModule_ProvideAuthServiceFactory;
import com.lorranix.omegatvb2c.di.AuthB2CModule_ProvideB2CLoggingInterceptorFactory;
import com.lorranix.omegatvb2c.di.AuthB2CModule_ProvideLiqpayOkHttpClientFactory;
import com.lorranix.omegatvb2c.di.AuthB2CModule_ProvideLiqpayServiceFactory;
import com.lorranix.omegatvb2c.di.AuthB2CModule_ProvideMysteryClientFactory;
import com.lorranix.omegatvb2c.di.AuthB2CModule_ProvideMysteryRepositoryFactory;
import com.lorranix.omegatvb2c.di.AuthB2CModule_ProvideMysteryServiceFactory;
import com.lorranix.omegatvb2c.di.AuthB2CModule_ProvideOkHttpClientFactory;
import com.lorranix.omegatvb2c.di.AuthB2CModule_ProvidePhoneAuthFactory;
import com.lorranix.omegatvb2c.di.B2CCoreModule;
import com.lorranix.omegatvb2c.di.B2CCoreModule_ProvideActionsRepositoryFactory;
import com.lorranix.omegatvb2c.di.B2CCoreModule_ProvideAuthTokenInterceptorFactory;
import com.lorranix.omegatvb2c.di.B2CCoreModule_ProvideDeviceRepositoryFactory;
import com.lorranix.omegatvb2c.di.B2CCoreModule_ProvideHeaderRequestInterceptorFactory;
import com.lorranix.omegatvb2c.di.B2CCoreModule_ProvideLiqpayRepositoryFactory;
import com.lorranix.omegatvb2c.di.B2CCoreModule_ProvideProfileRepositoryFactory;
import com.lorranix.omegatvb2c.di.B2CCoreModule_ProvideSubscriptionRepositoryFactory;
import com.lorranix.omegatvb2c.di.B2CCoreModule_ProvideTariffRepositoryFactory;
import com.lorranix.omegatvb2c.domain.repositories.AuthRepository;
import com.lorranix.omegatvb2c.domain.repositories.TariffRepository;
import com.lorranix.omegatvb2c.domain.repositories.UserRepository;
import com.lorranix.omegatvb2c.domain.session.AuthTokenInterceptor;
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager;
import com.lorranix.omegatvb2c.domain.session.HeadersRequestInterceptor;
import com.lorranix.omegatvb2c.domain.usecases.ActionsUseCase_Factory;
import com.lorranix.omegatvb2c.domain.usecases.ChangeTariffUseCase;
import com.lorranix.omegatvb2c.domain.usecases.ChangeTariffUseCase_Factory;
import com.lorranix.omegatvb2c.domain.usecases.CheckPaymentUseCase;
import com.lorranix.omegatvb2c.domain.usecases.GetAvailableTariffsUseCase;
import com.lorranix.omegatvb2c.domain.usecases.GetAvailableTariffsUseCase_Factory;
import com.lorranix.omegatvb2c.domain.usecases.GetDeviceActivationCode_Factory;
import com.lorranix.omegatvb2c.domain.usecases.GetLeftDaysInTariffUseCase_Factory;
import com.lorranix.omegatvb2c.domain.usecases.GetListChannelsForTariffUseCase_Factory;
import com.lorranix.omegatvb2c.domain.usecases.GetListConnectedDevicesUseCase_Factory;
import com.lorranix.omegatvb2c.domain.usecases.GetSMSCode_Factory;
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase;
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase_Factory;
import com.lorranix.omegatvb2c.domain.usecases.LiqpayUseCase_Factory;
import com.lorranix.omegatvb2c.domain.usecases.LogOutUseCase_Factory;
import com.lorranix.omegatvb2c.domain.usecases.SetPromocodeUseCase_Factory;
import com.lorranix.omegatvb2c.domain.usecases.SubscriptionUseCase_Factory;
import com.lorranix.omegatvb2c.domain.usecases.UnbindDeviceUseCase_Factory;
import com.lorranix.omegatvb2c.domain.usecases.UpdateCommentForDeviceUseCase_Factory;
import com.lorranix.tools.analytics.AnalyticsManager;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import kotlin.jvm.functions.Function0;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Every Provider field is a raw type, so each get() is followed by a cast to the type the
 * receiving setter expects. A wrong cast shows up only as a ClassCastException when that line
 * runs, not when the component is built.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  // The modules kept as fields are the ones read after construction by the create-prefixed helpers
  // and the subcomponents. The other modules reach only the three init passes as parameters and
  // are not retained.
  private final ReleaseAppModule releaseAppModule;

  // The Application given to Builder.application. createRemoteConfigInitializer,
  // createLifecycleLogger and createLoggerHelper pass it directly, without going through
  // applicationInstanceProvider.
  private final Application application;

  // Read by the per-call helpers that call AppModule's static factory methods: toast helper,
  // logger helper, remote config, lifecycle logger, referrer link initializer and
  // createMainApkUpdater.
  private final AppModule appModule;

  // Read only by createCrashlytics, which asks it for both the crash reporter function and its
  // init listener on every call.
  private final CrashReporterModule crashReporterModule;

  // Read by createUserRepository, authTokenInterceptor and headersRequestInterceptor, the helpers
  // that build B2C objects outside the provider fields.
  private final B2CCoreModule b2cCoreModule;

  // Read by the helpers that build the auth service, repository and OkHttp builder per call. The
  // auth activity subcomponent also reads it to build its own B2C client, logging interceptor and
  // mystery service providers.
  private final AuthB2CModule authB2CModule;

  // Used by createLoggerInterceptor and createBillingInterceptor to build interceptors outside the
  // provider graph.
  private final LoggerModule loggerModule;

  // Used by createApiB2CService and createApiOkHttpBuilder, which back the user repository built
  // per call in createUserRepository.
  private final ApiB2CModule apiB2CModule;

  // Used only by createMenuItemsCreator, so each menu view injected here gets a new
  // MenuItemsCreator from this module.
  private final HomeMenuModule homeMenuModule;

  // Shared by authDatabase() here and the auth subcomponent's own authDatabase() and its
  // authDatabase provider. Whether they return one database or several is up to the module.
  private final DatabaseModule databaseModule;

  // Read during PaymentTariffOmegaFragment injection, where the module supplies the work request
  // on every injection.
  private final WorkManagerModule workManagerModule;

  // Cached AppConfig built from the resource provider. initializeTrackers, createCrashlytics,
  // createLoggerHelper and GuideActivity injection all read it, so it must be assigned in
  // initProviders before any of them runs.
  private Provider appConfigProvider;

  // Assigned inline while building deeplinkHandlerProvider. createQrAuthMethod and the auth
  // subcomponent's qrAuthMethod provider also read it, so both QR paths share one cached config.
  private Provider qrAuthEndpointConfigProvider;

  // Cached, so createReferrerLinkInitializer wraps the same ReferrerLinkProvider on every call.
  // That provider in turn holds the cached deeplink handler and app storage.
  private Provider referrerLinkProviderProvider;

  // Cached GsonUtils built from contextProvider and appStorageProvider. Many views, view models
  // and the auth subcomponent read it, so they all share one instance.
  private Provider gsonUtilsProvider;

  // Cached scheduler source with no inputs. Nearly every interactor, repository and presenter
  // factory takes it, so it is built early in initProviders.
  private Provider schedulerProvider;

  // Assigned on the last line of initProviders. The first line of initialize wraps it into
  // settingsInteractor, which is one reason initProviders must run first.
  private Provider settingsRepositoryProvider;

  // Cached B2C session manager. It is built from preferenceStoreProvider, which is not cached, so
  // the store is asked once, on the first get().
  private Provider b2cSessionManagerProvider;

  // Built by AppModule's provideContent from the Application instance and cached. It is a separate
  // provider from appContextProvider, and each helper reads only the one named in its code.
  private Provider contextProvider;

  // Built first in initProviders. contextProvider and applicationInstanceProvider are assigned
  // inside its own expression, so the three are ready together.
  private Provider appStorageProvider;
	// The fields in this block and the next are assigned inside the init passes, many of them
	// inline within another provider's expression. A field read by a factory before its own
	// assignment line would be captured as null.
	private Provider sharedPrefManagerProvider;
	private Provider connectionCheckerProvider;
	private Provider settingsPreferencesProvider;
	private Provider downloadPlaylistResolutionProvider;
	// Cached GoogleServiceUtils on contextProvider. It feeds the logger settings, AuthB2CFragment
	// and, through getAuthOptionsProvider, the auth view model.
	private Provider googleServiceUtilsProvider;
	private Provider channelWorkerProvider;
	private Provider loggerSettingsProvider;
	private Provider recommendChannelHelperProvider;
	private Provider loggerManagerProvider;
	private Provider playlistFilterProvider;
	private Provider resourceProvider;
	// Cached channel repository built from eleven providers. The mediateka repository also takes
	// it, so channel and mediateka data go through one instance.
	private Provider channelRepositoryProvider;
	private Provider metadataChannelRepositoryProvider;
	private Provider epgHttpLoggingInterceptorProvider;
	private Provider deeplinkHandlerProvider;
	private Provider epgClientProvider;
	private Provider defaultEpgProviderProvider;
	private Provider applicationPreferencesProvider;
	private Provider customEpgProviderProvider;
	private Provider authConfigProvider;
	private Provider epgRepositoryProvider;
	private Provider dialogManagerProvider;
	// Cached EPG holder. It is shared by the cached EPG interactor, the per-get EPG interactor
	// factory, the fast channel interactor, the channel menu interactor, the screen presenter and
	// the playback controller.
	private Provider epgHolderProvider;
	private Provider permissionPreferencesProvider;
	private Provider downloadEpgManagerProvider;
	private Provider permissionManagerProvider;
	private Provider epgInteractorProvider;
	private Provider guidePreferencesProvider;
	private Provider downloadPlaylistManagerProvider;
	private Provider deviceConfigProvider;
	private Provider monitoringProvider;
	private Provider channelsInteractorProvider;
	private Provider activityRouterProvider;
	// Cached source interactor from CustomSourceModule with no inputs. It is used only by
	// playbackPresenterProvider.
	private Provider sourceInteractorProvider;
	private Provider appDatabaseProvider;
	private Provider sessionMonitorProvider;
	private Provider reproductionPreferencesProvider;
	private Provider preferenceHelperProvider;
	private Provider playbackPresenterProvider;
	// Not cached. The session manager and the B2C session manager each get a store from it when
	// they are first built.
	private Provider preferenceStoreProvider;
	private Provider timeshiftHttpLoggingInterceptorProvider;
	private Provider sessionManagerProvider;
	private Provider timeshiftClientProvider;
	private Provider analyticsLoggerProvider;
	private Provider timeshiftRepositoryProvider;
	private Provider sourceManagerProvider;
	// An unscoped EpgInteractor factory, separate from the cached epgInteractorProvider. The
	// timeshift and fast channel interactors get a new EpgInteractor on each get().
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
	// Unscoped. Every OkHttp-based provider that lists it asks ReleaseAppModule again when it is
	// built.
	private Provider emptyDebugInterceptorsProvider;
	private Provider parentalControlManagerProvider;
	private Provider playlistClientProvider;
	private Provider authTokenInterceptorProvider;
	private Provider b2cLoggingInterceptorProvider;
	private Provider loggerInterceptorAuthProvider;
	private Provider authOmegaTvActivitySubcomponentFactoryProvider;
	private Provider headerRequestInterceptorProvider;
	private Provider authActivitySubcomponentFactoryProvider;
	private Provider authOkHttpClientProvider;
	// A Provider whose get() returns a new PaymentActivitySubcomponentFactory. Both dispatching
	// maps key it under PaymentActivity.class.
	private Provider paymentActivity;
	private Provider endpointConfigProvider;
	// Returns a new factory for PaymentTariffOmegaFragment subcomponents on each get(). It is
	// keyed in both dispatching maps, so the fragment can be injected under PaymentActivity or
	// AuthOmegaTvActivity.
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
	// Wraps the fixed Application instance with InstanceFactory. Each get() returns that same
	// object, so no DoubleCheck is needed.
	private Provider applicationInstanceProvider;
	private Provider tariffRepositoryProvider;
	private Provider screenHelperProvider;
	private Provider sourceConfigProvider;
	// Built by AppModule's provideAppContext and cached. authDatabase() and authTokenInterceptor()
	// on the component read it, while several other helpers read contextProvider.
	private Provider appContextProvider;
	private Provider defaultPlaylistProviderProvider;
	private Provider featureManagerProvider;
	private Provider customPlaylistProviderProvider;
  // Cached AuthRepositoryImpl built from authServiceProvider. It is separate from the unscoped
  // authRepositoryProvider, and AuthActivity reads this one, casting it to AuthRepositoryImpl.
  private Provider authRepository;
    private Provider kinozalCatalogInteractor;
    private Provider profileViewModel;
    private Provider filmOnTvInteractor;
    private Provider getLeftDaysInTariffUseCase;
    private Provider channelMenuComplexPresenter;
    private Provider setPromocodeUseCase;
    private Provider channelMenuPortraitPresenter;
    private Provider paymentViewModel;
    // Unscoped profile repository. The getUserInfoUseCase factory asks it for a new repository
    // each time a use case is built.
    private Provider profileRepository;
    private Provider apiCmsHttpInterceptor;
    // A Provider field. The method of the same name, called with parentheses, builds a use case on
    // a different repository path. Callers should pick deliberately between the field and the
    // call.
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
    private Provider audioChangeManager;
    private Provider getSmsCode;
    private Provider videoResolutionChangeManager;
    private Provider getListConnectedDevicesUseCase;
    private Provider kinozalSerialController;
    private Provider updateCommentForDeviceUseCase;
    private Provider filmOnTvController;
    private Provider devicesViewModel;
    private Provider playbackController;
    private Provider parentControlPresenter;
    private Provider screenPresenter;
    private Provider activityLifecycleMonitor;
    private Provider kinozalLeftMenuPresenter;
    private Provider permissionsPresenter;
    private Provider kinozalSearchPresenter;
    private Provider infoTelecastMediatekaPresenter;
    private Provider kinozalProgramsPresenter;
    private Provider catalogProgramsPresenterFilmOnTv;
    // Cached AnalyticsManager built from the analytics logger. eventTracker() wraps it anew per
    // call, and authOmegaTvViewModel reads it directly.
    private Provider analytics;
    private Provider catalogMenuPresenterFilmOnTv;
    private Provider eventTracker;
    private Provider filmOnTvCatalogDetailPresenter;
    private Provider kinozalUtilAnalytics;
    private Provider catalogProgramsPresenter;
    private Provider kinozalDetailProgramPresenter;
    private Provider catalogMenuPresenter;
    private Provider kinozalFilmographyPresenter;
    private Provider kinozalCatalogDetailPresenter;
    private Provider kinozalMainPresenter;
    private Provider catalogEmbeddedTariffsPresenter;
    private Provider mediatekaPresenterLand;
    // Cached navigator built from nine presenters and controllers. It is assigned inline while
    // building keyEventManager, and views and presenters that read it share one instance.
    private Provider playbackNavigator;
    private Provider successAuthListener;
    private Provider keyEventManager;
    // Cached counter built from appContextProvider. It is assigned on the last line of initialize.
    private Provider authErrorCount;
    private Provider aboutAppPresenter;
    private Provider infoTelecastPresenter;
    private Provider getAvailableTariffsUseCase;
    private Provider changeTariffUseCase;
    private Provider settingsInteractor;
    private Provider infoPaidContentPresenter;
    private Provider mediatekaOkHttpClient;
    private Provider statsCollector;
    private Provider mediatekaClient;
    private Provider playbackStatePresenter;
    private Provider mediatekaLoader;
    private Provider playbackStateListener;
    private Provider allFiltersMediateka;
    private Provider playbackErrorSolver;
    private Provider mediatekaRepository;
    private Provider logOutUseCase;
    private Provider watchedMeRepository;
    private Provider deviceRepository;
    private Provider programsHolder;
    private Provider unbindDeviceUseCase;
    // The MediatekaContract dialog manager, distinct from dialogManagerProvider. Casts on this
    // field use MediatekaContract.DialogManager, while dialogManagerProvider is cast to
    // DialogsContract.DialogManager.
    private Provider dialogManager;
    private Provider ipUtil;
    private Provider seasonsSeriesHolder;
    private Provider settingsPresenter;
    private Provider mediatekaInteractor;
    private Provider subscriptionRepository;
    private Provider channelMenuPresenter;
    private Provider subscriptionUseCase;
    private Provider bottomMenuInteractor;
    private Provider liqpayOkHttpClient;
    private Provider kinozalOkHttpClient;
    private Provider liqpayService;
    private Provider kinozalApiService;
    private Provider liqpayRepository;
    private Provider localKinozalRepository;
    private Provider liqpayUseCase;
    private Provider kinozalLoader;
    private Provider paymentTariffOmegaViewModel;
    private Provider kinozalRepository;
    private Provider getListChannelsForTariffUseCase;
    private Provider kinozalInteractor;
    private Provider tariffViewModel;

  // Cached crash manager assigned in initializeTrackers from CrashlyticsModule, with no other
  // inputs.
  private Provider crashlyticsManagerProvider;

  // Cached logger built on contextProvider and appConfigProvider. marketingEventTrackerProvider
  // wraps it.
  private Provider firebaseAnalyticsLoggerProvider;

  // Cached marketing tracker assigned last in initializeTrackers. Its only input is
  // firebaseAnalyticsLoggerProvider, set just before it.
  private Provider marketingEventTrackerProvider;

  // Takes all thirty-five modules plus the Application from Builder.build. It keeps eleven of them
  // as fields and passes the whole set to each of the three init passes.
  private DaggerAppComponent(ReleaseAppModule releaseAppModuleParam, B2CCoreModule b2CCoreModuleParam, ApiB2CModule apiB2CModuleParam, AuthB2CModule authB2CModuleParam, ApiCmsModule apiCmsModuleParam, AppModule appModuleParam, AnalyticsModule analyticsModuleParam, CrashReporterModule crashReporterModuleParam, AppAuthModule appAuthModuleParam, WorkManagerModule workManagerModuleParam, AppStorageModule appStorageModuleParam, GsonUtilsModule gsonUtilsModuleParam, AuthErrorModule authErrorModuleParam, ConfigModule configModuleParam, PlaylistModule playlistModuleParam, EpgModule epgModuleParam, TimeshiftModule timeshiftModuleParam, ChannelsModule channelsModuleParam, ScreenModule screenModuleParam, HomeMenuModule homeMenuModuleParam, SettingsModule settingsModuleParam, DatabaseModule databaseModuleParam, SelectorOfChannelModule selectorOfChannelModuleParam, ChannelMenuModule channelMenuModuleParam, PlaybackModule playbackModuleParam, ParentalControlModule parentalControlModuleParam, CustomSourceModule customSourceModuleParam, DefaultSourceModule defaultSourceModuleParam, CrashlyticsModule crashlyticsModuleParam, MediatekaModule mediatekaModuleParam, KinozalModule kinozalModuleParam, KinozalRepositoryModule kinozalRepositoryModuleParam, LoggerModule loggerModuleParam, GoogleServiceModule googleServiceModuleParam, CatalogModule catalogModuleParam, Application applicationParam) {
    // The module fields are set before the init passes. The passes themselves take the modules as
    // parameters, and only the later helper methods read these fields.
    this.appModule = appModuleParam;
    this.homeMenuModule = homeMenuModuleParam;
    this.databaseModule = databaseModuleParam;
    this.loggerModule = loggerModuleParam;
    this.releaseAppModule = releaseAppModuleParam;
    this.b2cCoreModule = b2CCoreModuleParam;
    this.apiB2CModule = apiB2CModuleParam;
    this.authB2CModule = authB2CModuleParam;
    // Stored before initialization for the helpers that pass the Application directly.
    this.application = applicationParam;
    this.crashReporterModule = crashReporterModuleParam;
    this.workManagerModule = workManagerModuleParam;

    // Provider setup is split across three initialization methods.
    initProviders(releaseAppModuleParam, b2CCoreModuleParam, apiB2CModuleParam, authB2CModuleParam, apiCmsModuleParam, appModuleParam, analyticsModuleParam, crashReporterModuleParam, appAuthModuleParam, workManagerModuleParam, appStorageModuleParam, gsonUtilsModuleParam, authErrorModuleParam, configModuleParam, playlistModuleParam, epgModuleParam, timeshiftModuleParam, channelsModuleParam, screenModuleParam, homeMenuModuleParam, settingsModuleParam, databaseModuleParam, selectorOfChannelModuleParam, channelMenuModuleParam, playbackModuleParam, parentalControlModuleParam, customSourceModuleParam, defaultSourceModuleParam, crashlyticsModuleParam, mediatekaModuleParam, kinozalModuleParam, kinozalRepositoryModuleParam, loggerModuleParam, googleServiceModuleParam, catalogModuleParam, applicationParam);
    // initialize reads fields set by initProviders, such as settingsRepositoryProvider,
    // channelsInteractorProvider and headerRequestInterceptorProvider. Running it first would hand
    // its factories null providers.
    initialize(releaseAppModuleParam, b2CCoreModuleParam, apiB2CModuleParam, authB2CModuleParam, apiCmsModuleParam, appModuleParam, analyticsModuleParam, crashReporterModuleParam, appAuthModuleParam, workManagerModuleParam, appStorageModuleParam, gsonUtilsModuleParam, authErrorModuleParam, configModuleParam, playlistModuleParam, epgModuleParam, timeshiftModuleParam, channelsModuleParam, screenModuleParam, homeMenuModuleParam, settingsModuleParam, databaseModuleParam, selectorOfChannelModuleParam, channelMenuModuleParam, playbackModuleParam, parentalControlModuleParam, customSourceModuleParam, defaultSourceModuleParam, crashlyticsModuleParam, mediatekaModuleParam, kinozalModuleParam, kinozalRepositoryModuleParam, loggerModuleParam, googleServiceModuleParam, catalogModuleParam, applicationParam);
    // Runs last because it reads contextProvider and appConfigProvider, which initProviders
    // assigns.
    initializeTrackers(releaseAppModuleParam, b2CCoreModuleParam, apiB2CModuleParam, authB2CModuleParam, apiCmsModuleParam, appModuleParam, analyticsModuleParam, crashReporterModuleParam, appAuthModuleParam, workManagerModuleParam, appStorageModuleParam, gsonUtilsModuleParam, authErrorModuleParam, configModuleParam, playlistModuleParam, epgModuleParam, timeshiftModuleParam, channelsModuleParam, screenModuleParam, homeMenuModuleParam, settingsModuleParam, databaseModuleParam, selectorOfChannelModuleParam, channelMenuModuleParam, playbackModuleParam, parentalControlModuleParam, customSourceModuleParam, defaultSourceModuleParam, crashlyticsModuleParam, mediatekaModuleParam, kinozalModuleParam, kinozalRepositoryModuleParam, loggerModuleParam, googleServiceModuleParam, catalogModuleParam, applicationParam);
  }

  // Each call builds a new crash reporter function. It reads contextProvider and appConfigProvider
  // at call time and adds an init listener from the same module instance.
  private Function0 createCrashlytics() {
    return CrashReporterModule_ProvideCrashlyticsFactory.proxyProvideCrashlytics(crashReporterModule, (Context) contextProvider.get(), (AppConfig) appConfigProvider.get(), CrashReporterModule_ProvideInitListenerFactory.proxyProvideInitListener(crashReporterModule));
  }

  // Passes the stored Application directly. initializers() calls this once for each set it builds
  // for App.
  private Function0 createRemoteConfigInitializer() {
    return AppModule_ProvideInitializerRemoteConfigFactory.proxyProvideInitializerRemoteConfig(appModule, application);
  }

  // Calls the module on each invocation with the stored Application, producing the lifecycle
  // logger function for initializers().
  private Function0 createLifecycleLogger() {
    return AppModule_ProvideLifecycleLoggerFactory.proxyProvideLifecycleLogger(appModule, application);
  }

  // Reads appConfigProvider at call time, so it works only after initProviders. A new function is
  // produced per call.
  private Function0 createLoggerHelper() {
    return AppModule_ProvideLoggerHelperFactory.proxyProvideLoggerHelper(appModule, application, (AppConfig) appConfigProvider.get());
  }

  // Wraps the cached ReferrerLinkProvider in an initializer function from AppModule. Each call
  // asks the module again, but the provider underneath stays the same.
  private Function0 createReferrerLinkInitializer() {
    return AppModule_ProvideReferrerLinkProviderFactory.proxyProvideReferrerLinkProvider(appModule, (ReferrerLinkProvider) referrerLinkProviderProvider.get());
  }

  // Each call builds a new QrAuthMethod on a new AuthB2CService, which means a new OkHttp builder
  // and a new interceptor chain every time. PlaybackActivity injection is the caller. The auth
  // subcomponent uses its own qrAuthMethod provider instead.
  private QrAuthMethod createQrAuthMethod() {
    return new QrAuthMethod(createAuthB2CService(), (B2CSessionManager) b2cSessionManagerProvider.get(), (AppStorage) appStorageProvider.get(), (QrAuthEndpointConfig) qrAuthEndpointConfigProvider.get(), (GsonUtils) gsonUtilsProvider.get());
  }

  /**
   * What the auth view model takes beside its module bindings: the Google services check, the
   * default locale (the stored language once App applied it) and the remote config lookup.
   */
  static Provider getAuthOptionsProvider(DaggerAppComponent component) {
    // Hands over the cached GoogleServiceUtils provider itself, so the auth view model shares that
    // instance with AuthB2CFragment and the logger settings.
    return component.googleServiceUtilsProvider;
  }

  // The lambda calls Locale.getDefault on every get(). The view model therefore sees the default
  // in effect when it is created, not the default when this provider was made.
  static Provider getLocaleProvider(DaggerAppComponent component) {
    return Locale::getDefault;
  }

  // Each get() returns the singleton INSTANCE. No new RemoteConfigProvider is ever built.
  static Provider getRemoteConfigProvider(DaggerAppComponent component) {
    return () -> RemoteConfigProvider.INSTANCE;
  }

  // A one-element set built on each call. App receives it through injectListeners.
  private Set createReleaseTrees() {
    return ImmutableSet.of(ReleaseAppModule_ProvideReleaseTreeFactory.proxyProvideReleaseTree(releaseAppModule));
  }

  // Builds a new SettingsInteractor per call from the cached settings repository, unlike the
  // cached settingsInteractor field. createMainApkUpdater is its caller.
  private SettingsInteractor createSettingsInteractor() {
    return new SettingsInteractor((SettingsContract.SettingsRepository) settingsRepositoryProvider.get());
  }

  // A new toast helper function per call, built from AppModule and the current context. It is the
  // only entry in createInitializers().
  private Function0 createToastHelper() {
    return AppModule_ToastHelperFactory.proxyProvideToastHelper(appModule, (Context) contextProvider.get());
  }

  /**
   * Uses contextProvider, not contextProvider. Changing what contextProvider supplies
   * does not affect the user agent.
   */
  private UserAgentProvider createUserAgentProvider() {
    // Builds a new provider on every call. authOmegaTvViewModel in the auth subcomponent calls it,
    // while the factory-based view model path uses userAgentProviderProvider.
    return new UserAgentProvider((Context) contextProvider.get(), (AppStorage) appStorageProvider.get());
  }

  // Each call builds a new API service, with its own OkHttp builder and auth token interceptor,
  // plus a new auth repository and auth service. Only the scheduler and session manager are
  // shared, cached instances.
  private UserRepository createUserRepository() {
    return B2CCoreModule_ProvideProfileRepositoryFactory.proxyProvideProfileRepository(b2cCoreModule, createApiB2CService(), (SchedulerProvider) schedulerProvider.get(), createAuthRepository(), (B2CSessionManager) b2cSessionManagerProvider.get());
  }

  // Wraps a newly built map of seven view model providers. Every fragment injected here gets its
  // own factory object, but the view model providers behind it are shared fields.
  private ViewModelFactory createViewModelFactory() {
    return new ViewModelFactory(viewModelProvidersMap());
  }

	// Builds the application-scoped provider graph.
	private void initProviders(ReleaseAppModule releaseAppModule, B2CCoreModule b2CCoreModule, ApiB2CModule apiB2CModule, AuthB2CModule authB2CModule, ApiCmsModule apiCmsModule, AppModule appModule, AnalyticsModule analyticsModule, CrashReporterModule crashReporterModule, AppAuthModule appAuthModule, WorkManagerModule workManagerModule, AppStorageModule appStorageModule, GsonUtilsModule gsonUtilsModule, AuthErrorModule authErrorModule, ConfigModule configModule, PlaylistModule playlistModule, EpgModule epgModule, TimeshiftModule timeshiftModule, ChannelsModule channelsModule, ScreenModule screenModule, HomeMenuModule homeMenuModule, SettingsModule settingsModule, DatabaseModule databaseModule, SelectorOfChannelModule selectorOfChannelModule, ChannelMenuModule channelMenuModule, PlaybackModule playbackModule, ParentalControlModule parentalControlModule, CustomSourceModule customSourceModule, DefaultSourceModule defaultSourceModule, CrashlyticsModule crashlyticsModule, MediatekaModule mediatekaModule, KinozalModule kinozalModule, KinozalRepositoryModule kinozalRepositoryModule, LoggerModule loggerModule, GoogleServiceModule googleServiceModule, CatalogModule catalogModule, Application application) {
		// The subcomponent factory providers come first because they capture no fields. Each get()
		// returns a new factory, whose inner-class subcomponents read DaggerAppComponent.this
		// fields only when an injection runs.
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
		// Java evaluates the nested assignments innermost first. applicationInstanceProvider is
		// set, then contextProvider, then appStorageProvider, which is why later lines can rely on
		// all three.
		appStorageProvider = DoubleCheck.provider(AppStorageModule_ProvideAppStorage$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appStorageModule, contextProvider = DoubleCheck.provider(AppModule_ProvideContent$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, applicationInstanceProvider = InstanceFactory.create(application)))));
		// appContextProvider is assigned inline here. The feature manager is the first consumer,
		// and many later lines reuse the field.
		featureManagerProvider = DoubleCheck.provider(AppModule_ProvideFeatureManagerFactory.create(appModule, appContextProvider = DoubleCheck.provider(AppModule_ProvideAppContext$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, applicationInstanceProvider))));
		// sharedPrefManagerProvider is created inline. The settings preferences wrap it, and
		// several other preference providers below reuse the same cached manager.
		settingsPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPrefSettings$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, sharedPrefManagerProvider = DoubleCheck.provider(AppModule_ProvideSharedPrefManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, appContextProvider))));
		googleServiceUtilsProvider = DoubleCheck.provider(GoogleServiceModule_ProvidesGoogleServiceUtilsFactory.create(googleServiceModule, contextProvider));
		// The logger settings provider is not cached. It is still asked only once in practice,
		// because the cached logger manager on the next line calls it on its first get().
		loggerSettingsProvider = LoggerModule_ProvideSettingsFactory.create(loggerModule, featureManagerProvider, settingsPreferencesProvider, contextProvider, googleServiceUtilsProvider);
		loggerManagerProvider = DoubleCheck.provider(LoggerModule_ProvideLoggerManagerFactory.create(loggerModule, applicationInstanceProvider, loggerSettingsProvider));
		// resourceProvider is assigned inline. AppConfig and the auth, QR, endpoint and source
		// configs below all come from the same cached ResourceProvider.
		appConfigProvider = DoubleCheck.provider(ConfigModule_ProvideAppConfig$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(configModule, resourceProvider = DoubleCheck.provider(AppModule_ProvideResourceProvider$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, contextProvider))));
		// The QR auth endpoint config is created inline, and the deeplink handler receives it with
		// app storage. The referrer link provider on the next line then takes the cached handler.
		deeplinkHandlerProvider = DoubleCheck.provider(DeeplinkHandler_Factory.create(qrAuthEndpointConfigProvider = DoubleCheck.provider(ConfigModule_ProvideQrAuthEndpointConfigFactory.create(configModule, resourceProvider)), appStorageProvider));
		referrerLinkProviderProvider = DoubleCheck.provider(ReferrerLinkProvider_Factory.create(appStorageProvider, appContextProvider, deeplinkHandlerProvider));
		applicationPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPrefApplication$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, sharedPrefManagerProvider));
		authConfigProvider = DoubleCheck.provider(ConfigModule_ProvideAuthConfigFactory.create(configModule, resourceProvider));
		// The app-level dialog manager depends only on the auth config. The permission manager,
		// the playlist provider and many presenters take it.
		dialogManagerProvider = DoubleCheck.provider(AppModule_ProvideDialogManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, authConfigProvider));
		permissionPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPrefPermission$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, sharedPrefManagerProvider));
		permissionManagerProvider = DoubleCheck.provider(AppModule_ProvidePermissionManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, dialogManagerProvider, permissionPreferencesProvider));
		guidePreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPrefGuide$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, sharedPrefManagerProvider));
		deviceConfigProvider = DoubleCheck.provider(AppModule_ProvideDeviceConfig$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, appContextProvider));
		gsonUtilsProvider = DoubleCheck.provider(GsonUtilsModule_ProvideGsonUtils$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(gsonUtilsModule, contextProvider, appStorageProvider));
		// The activity router is built from six cached providers. The download managers and
		// several presenters below depend on it, so it must precede them.
		activityRouterProvider = DoubleCheck.provider(AppModule_ProvideActivityRouter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, contextProvider, guidePreferencesProvider, deviceConfigProvider, authConfigProvider, appStorageProvider, gsonUtilsProvider));
		appDatabaseProvider = DoubleCheck.provider(AppModule_ProvideAppDatabase$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, appContextProvider));
		reproductionPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPrefReproduction$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, sharedPrefManagerProvider));
		schedulerProvider = DoubleCheck.provider(AppModule_ProvideScheduler$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule));
		// The preference store is left uncached. Each cached session manager that receives it asks
		// for a store once, on its own first get().
		preferenceStoreProvider = AppAuthModule_PreferenceStore$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appAuthModule, contextProvider);
		sessionManagerProvider = DoubleCheck.provider(AppAuthModule_ProvideSessionManagerFactory.create(appAuthModule, authConfigProvider, schedulerProvider, preferenceStoreProvider));
		analyticsLoggerProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsLoggerFactory.create(analyticsModule, appContextProvider, sharedPrefManagerProvider, appConfigProvider));
		sourceManagerProvider = DoubleCheck.provider(CustomSourceModule_ProvideSourceManagerFactory.create(customSourceModule, contextProvider, sessionManagerProvider, analyticsLoggerProvider));
		// Left uncached. Every OkHttp client built through defaultOkHttpClientProvider, and the
		// auth subcomponent, get a new UserAgentProvider.
		userAgentProviderProvider = UserAgentProvider_Factory.create(contextProvider, appStorageProvider);
		loggerInterceptorFiltersProvider = DoubleCheck.provider(LoggerModule_ProvideLoggerInterceptorFilters$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(loggerModule));
		// The TV logging interceptor is uncached but reads the cached logger manager and filters,
		// so each new interceptor shares their state.
		loggerInterceptorTvProvider = LoggerModule_ProvideLoggerInterceptorTV$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(loggerModule, loggerManagerProvider, loggerInterceptorFiltersProvider);
		// Uncached, so the playlist, EPG and timeshift clients each call the module with these
		// inputs when they are built.
		defaultOkHttpClientProvider = DefaultSourceModule_ProvideOkHttpClientFactory.create(defaultSourceModule, contextProvider, sessionManagerProvider, appStorageProvider, userAgentProviderProvider, loggerInterceptorTvProvider);
		playlistHttpLoggingInterceptorProvider = DefaultSourceModule_PlaylistHttpLoggingInterceptorFactory.create(defaultSourceModule);
		emptyDebugInterceptorsProvider = ReleaseAppModule_ProvideEmptyDebugInterceptorsFactory.create(releaseAppModule);
		playlistClientProvider = DoubleCheck.provider(DefaultSourceModule_ProvidePlaylistClientFactory.create(defaultSourceModule, defaultOkHttpClientProvider, playlistHttpLoggingInterceptorProvider, emptyDebugInterceptorsProvider));
		// Built here, before the auth token interceptor on the next line, which captures this
		// field.
		b2cSessionManagerProvider = DoubleCheck.provider(AppAuthModule_ProvideB2CSessionManagerFactory.create(appAuthModule, preferenceStoreProvider));
		authTokenInterceptorProvider = B2CCoreModule_ProvideAuthTokenInterceptorFactory.create(b2CCoreModule, b2cSessionManagerProvider, contextProvider);
		b2cLoggingInterceptorProvider = AuthB2CModule_ProvideB2CLoggingInterceptorFactory.create(authB2CModule);
		loggerInterceptorAuthProvider = LoggerModule_ProvideLoggerInterceptorAuth$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(loggerModule, loggerManagerProvider, loggerInterceptorFiltersProvider);
		headerRequestInterceptorProvider = B2CCoreModule_ProvideHeaderRequestInterceptorFactory.create(b2CCoreModule, contextProvider, appStorageProvider);
		// The order of the arguments is auth token, B2C logging, auth logger, empty debug, then
		// headers. createAuthOkHttpBuilder passes the same kinds in the same order for its
		// per-call builder.
		authOkHttpClientProvider = AuthB2CModule_ProvideOkHttpClientFactory.create(authB2CModule, authTokenInterceptorProvider, b2cLoggingInterceptorProvider, loggerInterceptorAuthProvider, emptyDebugInterceptorsProvider, headerRequestInterceptorProvider);
		endpointConfigProvider = DoubleCheck.provider(ConfigModule_ProvideEndpointConfigFactory.create(configModule, resourceProvider));
		// Both the service and the repository on the next line are uncached. The cached tariff
		// repository below is what keeps one instance for tariff calls.
		authServiceProvider = AuthB2CModule_ProvideAuthServiceFactory.create(authB2CModule, authOkHttpClientProvider, endpointConfigProvider);
		authRepositoryProvider = AuthB2CModule_ProvideAuthRepositoryFactory.create(authB2CModule, authServiceProvider, schedulerProvider);
		loggerInterceptorBillingProvider = LoggerModule_ProvideLoggerInterceptorBilling$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(loggerModule, loggerManagerProvider, loggerInterceptorFiltersProvider);
		httpInterceptorProvider = ApiB2CModule_ProvideHttpInterceptorFactory.create(apiB2CModule);
		// apiOkHttpClientProvider is assigned inline, with the billing logger and HTTP
		// interceptors. The API service then combines it with the auth token interceptor and the
		// endpoint config.
		apiAuthServiceProvider = ApiB2CModule_ProvideAuthServiceFactory.create(apiB2CModule, apiOkHttpClientProvider = ApiB2CModule_ProvideOkHttpClientFactory.create(apiB2CModule, emptyDebugInterceptorsProvider, loggerInterceptorBillingProvider, httpInterceptorProvider, headerRequestInterceptorProvider), authTokenInterceptorProvider, endpointConfigProvider);
		sharedPrefApiProvider = DoubleCheck.provider(SharedPrefApi_Factory.create(contextProvider));
		// The cached tariff repository uses the B2C session manager, the auth repository, the API
		// service, the scheduler and SharedPrefApi. All tariff use cases and view models share it.
		tariffRepositoryProvider = DoubleCheck.provider(B2CCoreModule_ProvideTariffRepositoryFactory.create(b2CCoreModule, b2cSessionManagerProvider, authRepositoryProvider, apiAuthServiceProvider, schedulerProvider, sharedPrefApiProvider));
		screenHelperProvider = DoubleCheck.provider(AppModule_ProvideScreenHelper$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, contextProvider));
		sourceConfigProvider = DoubleCheck.provider(ConfigModule_ProvideSourceConfigFactory.create(configModule, resourceProvider));
		// The cached default playlist provider draws on eleven providers: the playlist client,
		// tariff repository, source manager, screen helper, configs, session manager, preferences
		// and dialog manager. All of these must already be assigned above.
		defaultPlaylistProviderProvider = DoubleCheck.provider(DefaultSourceModule_DefaultPlaylistProviderFactory.create(defaultSourceModule, playlistClientProvider, tariffRepositoryProvider, sourceManagerProvider, screenHelperProvider, authConfigProvider, appStorageProvider, sourceConfigProvider, featureManagerProvider, sessionManagerProvider, reproductionPreferencesProvider, dialogManagerProvider));
		customPlaylistProviderProvider = DoubleCheck.provider(CustomSourceModule_CustomPlaylistProviderFactory.create(customSourceModule));
		connectionCheckerProvider = DoubleCheck.provider(AppModule_ProvideConnectionChecker$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, contextProvider));
		// Playlist download resolution needs connection checking, permissions and the source
		// config, so the connection checker is created on the line just before.
		downloadPlaylistResolutionProvider = DoubleCheck.provider(PlaylistModule_DownloadPlaylistResolution$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(playlistModule, connectionCheckerProvider, permissionManagerProvider, sourceConfigProvider));
		channelWorkerProvider = DoubleCheck.provider(PlaylistModule_ProvidesChannelWorker$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(playlistModule, contextProvider));
		// The recommend channel helper needs the database and the channel worker built on the line
		// above.
		recommendChannelHelperProvider = DoubleCheck.provider(PlaylistModule_ProvidesRecommendChannelHelper$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(playlistModule, contextProvider, appDatabaseProvider, channelWorkerProvider));
		playlistFilterProvider = PlaylistFilter_Factory.create(playlistClientProvider, authConfigProvider);
		// The cached channel repository gathers every playlist-side provider built so far. It must
		// come after the default and custom playlist providers, the playlist filter and the
		// recommend helper.
		channelRepositoryProvider = DoubleCheck.provider(PlaylistModule_ProvideIChannelRepository$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(playlistModule, appDatabaseProvider, reproductionPreferencesProvider, schedulerProvider, sourceManagerProvider, defaultPlaylistProviderProvider, customPlaylistProviderProvider, downloadPlaylistResolutionProvider, sourceConfigProvider, recommendChannelHelperProvider, contextProvider, playlistFilterProvider));
		metadataChannelRepositoryProvider = DoubleCheck.provider(ChannelsModule_ProvideMetadataChannelRepository$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(channelsModule, appDatabaseProvider));
		epgHttpLoggingInterceptorProvider = DefaultSourceModule_EpgHttpLoggingInterceptorFactory.create(defaultSourceModule);
		epgClientProvider = DoubleCheck.provider(DefaultSourceModule_ProvideEpgClientFactory.create(defaultSourceModule, defaultOkHttpClientProvider, epgHttpLoggingInterceptorProvider, emptyDebugInterceptorsProvider));
		defaultEpgProviderProvider = DoubleCheck.provider(DefaultSourceModule_DefaultEpgProviderFactory.create(defaultSourceModule, epgClientProvider, sourceManagerProvider, sourceConfigProvider));
		customEpgProviderProvider = DoubleCheck.provider(CustomSourceModule_CustomEpgProviderFactory.create(customSourceModule));
		// The EPG repository picks from the default and custom EPG providers through the source
		// manager. The cached epgInteractorProvider and the uncached epgInteractorFactoryProvider
		// both read it.
		epgRepositoryProvider = DoubleCheck.provider(EpgModule_ProvideEpgRepositoryFactory.create(epgModule, sourceManagerProvider, defaultEpgProviderProvider, customEpgProviderProvider));
		epgHolderProvider = DoubleCheck.provider(EpgModule_ProvideEpgHolderFactory.create(epgModule, schedulerProvider));
		// Not cached. The EPG interactor and the EPG interactor factory each get a new download
		// manager when they build.
		downloadEpgManagerProvider = DownloadEpgManager_Factory.create(activityRouterProvider, sourceManagerProvider);
		epgInteractorProvider = DoubleCheck.provider(EpgModule_ProvideEpgInteractorFactory.create(epgModule, epgRepositoryProvider, epgHolderProvider, schedulerProvider, downloadEpgManagerProvider));
		downloadPlaylistManagerProvider = DoubleCheck.provider(PlaylistModule_DownloadPlaylistManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(playlistModule, activityRouterProvider, permissionManagerProvider));
		monitoringProvider = DoubleCheck.provider(AppModule_ProvideMonitoringFactory.create(appModule, appContextProvider));
		// The cached channels interactor takes thirteen providers, including the channel and
		// metadata repositories and the cached EPG interactor. Most presenters and interactors
		// built later depend on it.
		channelsInteractorProvider = DoubleCheck.provider(ChannelsModule_ProvideChannelsInteractor$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(channelsModule, channelRepositoryProvider, metadataChannelRepositoryProvider, epgInteractorProvider, sourceManagerProvider, downloadPlaylistManagerProvider, resourceProvider, schedulerProvider, sharedPrefManagerProvider, analyticsLoggerProvider, authConfigProvider, featureManagerProvider, appStorageProvider, monitoringProvider));
		sourceInteractorProvider = DoubleCheck.provider(CustomSourceModule_ProvideSourceInteractorFactory.create(customSourceModule));
		sessionMonitorProvider = DoubleCheck.provider(AppAuthModule_ProvideSessionMonitorFactory.create(appAuthModule, sessionManagerProvider, schedulerProvider));
		preferenceHelperProvider = DoubleCheck.provider(AppModule_ProvidePreferenceHelperFactory.create(appModule, applicationInstanceProvider));
		// The playback presenter is cached here, in the first pass, and the playback navigator in
		// initialize receives this same provider.
		playbackPresenterProvider = DoubleCheck.provider(PlaybackModule_ProvidePresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(playbackModule, channelsInteractorProvider, epgInteractorProvider, sourceInteractorProvider, schedulerProvider, sessionMonitorProvider, sessionManagerProvider, activityRouterProvider, preferenceHelperProvider, resourceProvider, dialogManagerProvider));
		timeshiftHttpLoggingInterceptorProvider = DefaultSourceModule_TimeshiftHttpLoggingInterceptorFactory.create(defaultSourceModule);
		// The timeshift client is the only default-source client that also takes the session
		// manager.
		timeshiftClientProvider = DoubleCheck.provider(DefaultSourceModule_ProvideTimeshiftClientFactory.create(defaultSourceModule, defaultOkHttpClientProvider, timeshiftHttpLoggingInterceptorProvider, emptyDebugInterceptorsProvider, sessionManagerProvider));
		timeshiftRepositoryProvider = DoubleCheck.provider(TimeshiftModule_ProvideTimeshiftRepositoryFactory.create(timeshiftModule, timeshiftClientProvider, resourceProvider, sourceManagerProvider, screenHelperProvider, sourceConfigProvider, sessionManagerProvider));
		epgInteractorFactoryProvider = EpgInteractor_Factory.create(epgRepositoryProvider, epgHolderProvider, schedulerProvider, downloadEpgManagerProvider);
		fastChannelInteractorProvider = FastChannelInteractor_Factory.create(epgInteractorFactoryProvider, epgHolderProvider);
		// The timeshift interactor combines the cached channels interactor with the uncached EPG
		// interactor factory and fast channel interactor. Each of those is asked once when the
		// interactor is first built.
		timeshiftInteractorProvider = DoubleCheck.provider(TimeshiftModule_ProvideInteractorFactory.create(timeshiftModule, timeshiftRepositoryProvider, timeshiftClientProvider, sessionManagerProvider, schedulerProvider, channelsInteractorProvider, epgInteractorFactoryProvider, fastChannelInteractorProvider));
		// The catch-up manager needs the timeshift and EPG interactors from the lines above.
		catchUpManagerProvider = DoubleCheck.provider(TimeshiftModule_ProvideCatchUpManagerFactory.create(timeshiftModule, channelsInteractorProvider, timeshiftInteractorProvider, epgInteractorProvider, reproductionPreferencesProvider, dialogManagerProvider, resourceProvider, authConfigProvider, schedulerProvider));
		// The channel menu interactor needs the catch-up manager and timeshift interactor, so it
		// has to follow them.
		channelMenuInteractorProvider = DoubleCheck.provider(ChannelMenuModule_ProvideInteractorFactory.create(channelMenuModule, channelsInteractorProvider, epgInteractorProvider, timeshiftInteractorProvider, catchUpManagerProvider, epgHolderProvider, schedulerProvider, analyticsLoggerProvider));
		// passwordPreferencesProvider is created inline, and the cached parental control manager
		// is built on it and on the analytics logger.
		parentalControlManagerProvider = DoubleCheck.provider(ParentalControlModule_ProvideParentalControlManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(parentalControlModule, passwordPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPrefPassword$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, sharedPrefManagerProvider)), analyticsLoggerProvider));
		// The settings repository is assigned last. initialize begins by wrapping it.
		settingsRepositoryProvider = DoubleCheck.provider(SettingsModule_ProvideSettingsRepositoryFactory.create(settingsModule, settingsPreferencesProvider, sessionManagerProvider, appStorageProvider));
	}

    // Creates the providers of the component's bindings; scoped ones are wrapped in DoubleCheck.
    private void initialize(final ReleaseAppModule releaseAppModule, final B2CCoreModule b2CCoreModule, final ApiB2CModule apiB2CModule, final AuthB2CModule authB2CModule, final ApiCmsModule apiCmsModule, final AppModule appModule, final AnalyticsModule analyticsModule, final CrashReporterModule crashReporterModule, final AppAuthModule appAuthModule, final WorkManagerModule workManagerModule, final AppStorageModule appStorageModule, final GsonUtilsModule gsonUtilsModule, final AuthErrorModule authErrorModule, final ConfigModule configModule, final PlaylistModule playlistModule, final EpgModule epgModule, final TimeshiftModule timeshiftModule, final ChannelsModule channelsModule, final ScreenModule screenModule, final HomeMenuModule homeMenuModule, final SettingsModule settingsModule, final DatabaseModule databaseModule, final SelectorOfChannelModule selectorOfChannelModule, final ChannelMenuModule channelMenuModule, final PlaybackModule playbackModule, final ParentalControlModule parentalControlModule, final CustomSourceModule customSourceModule, final DefaultSourceModule defaultSourceModule, final CrashlyticsModule crashlyticsModule, final MediatekaModule mediatekaModule, final KinozalModule kinozalModule, final KinozalRepositoryModule kinozalRepositoryModule, final LoggerModule loggerModule, final GoogleServiceModule googleServiceModule, final CatalogModule catalogModule, final Application applicationParam) {
        // Built first in initialize because channelMenuPresenter, channelMenuPortraitPresenter,
        // aboutAppPresenter and settingsPresenter all take this cached interactor.
        this.settingsInteractor = DoubleCheck.provider(SettingsModule_ProvideSettingsInteractorFactory.create(settingsModule, settingsRepositoryProvider));
        // Java evaluates the nesting innermost first: mediatekaOkHttpClient, then mediatekaClient,
        // then mediatekaLoader. The loader therefore holds the client that holds the OkHttp client
        // with the header interceptor.
        this.mediatekaLoader = DoubleCheck.provider(MediatekaModule_ProvideMediatekaLoaderFactory.create(mediatekaModule, mediatekaClient = DoubleCheck.provider(MediatekaModule_ProvideMediatekaClientFactory.create(mediatekaModule, mediatekaOkHttpClient = DoubleCheck.provider(MediatekaModule_ProvideMediatekaOkHttpClientFactory.create(mediatekaModule, headerRequestInterceptorProvider)), sessionManagerProvider, appStorageProvider)), appContextProvider, schedulerProvider));
        this.allFiltersMediateka = DoubleCheck.provider(MediatekaModule_ProvideAllFiltersMediateka$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(mediatekaModule, appStorageProvider));
        // The mediateka repository reads mediatekaLoader and allFiltersMediateka from the two
        // lines above, along with the channel repository and database from initProviders.
        this.mediatekaRepository = DoubleCheck.provider(MediatekaModule_ProvideMediatekaRepositoryFactory.create(mediatekaModule, mediatekaLoader, channelRepositoryProvider, appContextProvider, appStorageProvider, allFiltersMediateka, appDatabaseProvider));
        this.watchedMeRepository = DoubleCheck.provider(MediatekaModule_ProvideWatchedMeRepositoryFactory.create(mediatekaModule, appDatabaseProvider));
        this.programsHolder = DoubleCheck.provider(MediatekaModule_ProvideProgramsHolderFactory.create(mediatekaModule, mediatekaRepository, watchedMeRepository));
        this.dialogManager = DoubleCheck.provider(MediatekaModule_ProvideDialogManagerFactory.create(mediatekaModule, appContextProvider, dialogManagerProvider, authConfigProvider));
        // The seasons holder needs the mediateka dialogManager from the line above and the
        // mediateka repository.
        this.seasonsSeriesHolder = DoubleCheck.provider(MediatekaModule_ProvideSeasonsSeriesHolder$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(mediatekaModule, mediatekaRepository, dialogManager, resourceProvider));
        // The cached mediateka interactor gathers the programs holder, watched repository, loader,
        // seasons holder and filters, plus the channels interactor.
        this.mediatekaInteractor = DoubleCheck.provider(MediatekaModule_ProvideMediatekaInteractorFactory.create(mediatekaModule, programsHolder, watchedMeRepository, schedulerProvider, mediatekaLoader, channelsInteractorProvider, seasonsSeriesHolder, allFiltersMediateka));
        // The landscape channel menu presenter needs settingsInteractor, mediatekaInteractor and
        // the mediateka dialogManager, all assigned above in this method.
        this.channelMenuPresenter = DoubleCheck.provider(ChannelMenuModule_ProvideChannelMenuPresenterFactory.create(channelMenuModule, channelMenuInteractorProvider, parentalControlManagerProvider, settingsInteractor, schedulerProvider, analyticsLoggerProvider, featureManagerProvider, resourceProvider, appStorageProvider, mediatekaInteractor, dialogManager));
        this.bottomMenuInteractor = DoubleCheck.provider(ChannelsModule_ProvideBottomMenuInteractor$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(channelsModule, channelMenuInteractorProvider, channelsInteractorProvider));
        // kinozalOkHttpClient is created inline with the header interceptor, and the Kinozal API
        // service wraps it with the session manager.
        this.kinozalApiService = DoubleCheck.provider(KinozalModule_KinozalApiServiceFactory.create(kinozalModule, kinozalOkHttpClient = DoubleCheck.provider(KinozalModule_ProvideOkHttpClientFactory.create(kinozalModule, headerRequestInterceptorProvider)), sessionManagerProvider));
        this.localKinozalRepository = DoubleCheck.provider(KinozalRepositoryModule_ProvideKinozalRepositoryFactory.create(kinozalRepositoryModule, appDatabaseProvider));
        // Java evaluates the first argument first, assigning kinozalLoader, kinozalRepository and
        // kinozalInteractor in that order. The later kinozalRepository argument therefore already
        // sees the new field, and the catalog interactor shares that cached repository.
        this.kinozalCatalogInteractor = DoubleCheck.provider(KinozalCatalogInteractor_Factory.create(kinozalInteractor = DoubleCheck.provider(KinozalModule_KinozalInteractorFactory.create(kinozalModule, kinozalRepository = DoubleCheck.provider(KinozalModule_KinozalRepositoryFactory.create(kinozalModule, kinozalLoader = DoubleCheck.provider(KinozalModule_KinozalLoaderFactory.create(kinozalModule, kinozalApiService, sessionManagerProvider, localKinozalRepository, endpointConfigProvider)), localKinozalRepository, appContextProvider, resourceProvider, appStorageProvider, authConfigProvider)), schedulerProvider, appContextProvider)), kinozalRepository, channelsInteractorProvider, channelMenuInteractorProvider, appStorageProvider, schedulerProvider));
        this.filmOnTvInteractor = DoubleCheck.provider(FilmOnTvInteractor_Factory.create(mediatekaInteractor, channelsInteractorProvider, channelMenuInteractorProvider, schedulerProvider));
        // The complex channel menu presenter wraps the landscape presenter and adds the bottom
        // menu, Kinozal catalog and FilmOnTv interactors, so all three must be assigned above.
        this.channelMenuComplexPresenter = DoubleCheck.provider(ChannelMenuModule_ProvideChannelMenuPresenterComplexFactory.create(channelMenuModule, channelMenuPresenter, channelMenuInteractorProvider, appContextProvider, bottomMenuInteractor, kinozalCatalogInteractor, filmOnTvInteractor));
        this.channelMenuPortraitPresenter = DoubleCheck.provider(ChannelMenuModule_ProvideChannelMenuPresenterPortraitFactory.create(channelMenuModule, channelMenuInteractorProvider, parentalControlManagerProvider, settingsInteractor, schedulerProvider, analyticsLoggerProvider));
        // profileRepository and getUserInfoUseCase are both created inline and left uncached. The
        // home menu presenter itself is cached, so it is asked once for its use case.
        this.homeMenuPresenter = DoubleCheck.provider(HomeMenuModule_ProvidePresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(homeMenuModule, getUserInfoUseCase = GetUserInfoUseCase_Factory.create(profileRepository = B2CCoreModule_ProvideProfileRepositoryFactory.create(b2CCoreModule, apiAuthServiceProvider, schedulerProvider, authRepositoryProvider, b2cSessionManagerProvider), appStorageProvider, schedulerProvider), authConfigProvider, gsonUtilsProvider));
        // Reuses the getUserInfoUseCase field assigned on the line above.
        this.homeMenuPortPresenter = DoubleCheck.provider(HomeMenuModule_ProvidePresenterHomeMenuPortFactory.create(homeMenuModule, getUserInfoUseCase, gsonUtilsProvider, authConfigProvider));
        this.selectorOfChannelPresenter = DoubleCheck.provider(SelectorOfChannelModule_ProvidePresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(selectorOfChannelModule, channelsInteractorProvider, schedulerProvider, analyticsLoggerProvider));
        this.clockPresenter = DoubleCheck.provider(AppModule_ProvideClockPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule));
        // defaultTrackNameProvider is created inline. The audio change manager and the video
        // resolution manager on the next line share this cached instance.
        this.audioChangeManager = DoubleCheck.provider(ScreenModule_AudioChangeManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(screenModule, defaultTrackNameProvider = DoubleCheck.provider(ScreenModule_DefaultTrackNameProvider$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(screenModule, appContextProvider))));
        this.videoResolutionChangeManager = DoubleCheck.provider(ScreenModule_VideoResolutionChangeManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(screenModule, defaultTrackNameProvider));
        this.kinozalSerialController = DoubleCheck.provider(KinozalModule_KinozalSerialControllerFactory.create(kinozalModule, kinozalInteractor, channelsInteractorProvider, schedulerProvider));
        this.filmOnTvController = DoubleCheck.provider(MediatekaModule_ProvideFilmOnTvController$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(mediatekaModule, mediatekaInteractor, mediatekaLoader, schedulerProvider, catchUpManagerProvider, watchedMeRepository, seasonsSeriesHolder, dialogManager));
        // The cached playback controller takes twelve providers, including the audio and video
        // managers, the Kinozal serial and FilmOnTv controllers and the bottom menu interactor.
        this.playbackController = DoubleCheck.provider(ScreenModule_PlaybackController$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(screenModule, schedulerProvider, epgHolderProvider, timeshiftInteractorProvider, connectionCheckerProvider, audioChangeManager, videoResolutionChangeManager, kinozalSerialController, filmOnTvController, bottomMenuInteractor, dialogManagerProvider, fastChannelInteractorProvider, resourceProvider));
        // The cached screen presenter takes sixteen providers. The playback controller and the
        // Kinozal interactor and controller must already be assigned on earlier lines.
        this.screenPresenter = DoubleCheck.provider(ScreenModule_ProvideScreenPresenterFactory.create(screenModule, channelsInteractorProvider, timeshiftInteractorProvider, catchUpManagerProvider, epgHolderProvider, schedulerProvider, parentalControlManagerProvider, settingsPreferencesProvider, sessionManagerProvider, authConfigProvider, deviceConfigProvider, analyticsLoggerProvider, playbackController, kinozalInteractor, kinozalSerialController, appStorageProvider, filmOnTvController));
        this.kinozalLeftMenuPresenter = DoubleCheck.provider(KinozalModule_KinozalLeftMenuPresenterFactory.create(kinozalModule, kinozalInteractor, schedulerProvider, dialogManager, resourceProvider, channelMenuInteractorProvider));
        this.kinozalSearchPresenter = DoubleCheck.provider(KinozalModule_KinozalSearchPresenterFactory.create(kinozalModule, kinozalInteractor, schedulerProvider));
        // The programs presenter receives the cached search presenter, so both share one instance
        // with KinozalSearchView.
        this.kinozalProgramsPresenter = DoubleCheck.provider(KinozalModule_KinozalProgramsPresenterFactory.create(kinozalModule, kinozalInteractor, kinozalSearchPresenter, schedulerProvider, dialogManager, resourceProvider));
        // analytics is created inline and cached. The eventTracker factory is not cached, so every
        // consumer gets its own tracker wrapping that shared AnalyticsManager.
        this.eventTracker = EventTracker_Factory.create(analytics = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsFactory.create(analyticsModule, analyticsLoggerProvider)));
        this.kinozalUtilAnalytics = DoubleCheck.provider(KinozalModule_ProvideUtilAnalyticsFactory.create(kinozalModule));
        this.kinozalDetailProgramPresenter = DoubleCheck.provider(KinozalModule_KinozalDetailProgramPresenterFactory.create(kinozalModule, kinozalInteractor, schedulerProvider, channelsInteractorProvider, dialogManagerProvider, eventTracker, kinozalUtilAnalytics, dialogManager, resourceProvider, kinozalSerialController));
        this.kinozalFilmographyPresenter = DoubleCheck.provider(KinozalModule_KinozalFilmographyPresenterFactory.create(kinozalModule, kinozalInteractor, schedulerProvider, dialogManager, resourceProvider));
        // The Kinozal main presenter receives the cached left menu, programs, detail, filmography
        // and search presenters. The Kinozal views injected separately therefore talk to the same
        // instances.
        this.kinozalMainPresenter = DoubleCheck.provider(KinozalModule_KinozalMainPresenterFactory.create(kinozalModule, kinozalInteractor, kinozalLeftMenuPresenter, kinozalProgramsPresenter, kinozalDetailProgramPresenter, kinozalFilmographyPresenter, kinozalSearchPresenter, schedulerProvider, appStorageProvider, eventTracker, kinozalUtilAnalytics, dialogManager, resourceProvider, dialogManagerProvider));
        this.mediatekaPresenterLand = DoubleCheck.provider(MediatekaModule_ProvideMediatekaPresenterLandFactory.create(mediatekaModule, channelMenuInteractorProvider, schedulerProvider, mediatekaInteractor, featureManagerProvider, dialogManager, resourceProvider, appStorageProvider, appContextProvider));
        // playbackNavigator is cached and stored inline while building keyEventManager. It takes
        // nine providers from above: the complex channel menu, screen, home menu, selector, clock,
        // Kinozal main and mediateka land presenters, playbackPresenterProvider and filmOnTvController. Four
        // later presenters read this field, so it has to be set here first.
        this.keyEventManager = DoubleCheck.provider(AppModule_ProvideKeyEventManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, playbackNavigator = DoubleCheck.provider(AppModule_ProvidePlaybackNavigator$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, channelMenuComplexPresenter, screenPresenter, homeMenuPresenter, selectorOfChannelPresenter, playbackPresenterProvider, clockPresenter, kinozalMainPresenter, mediatekaPresenterLand, filmOnTvController)), deviceConfigProvider, monitoringProvider, featureManagerProvider));
        // The About presenter takes the settings interactor, the B2C session manager, the router
        // and the uncached getUserInfoUseCase factory, among others.
        this.aboutAppPresenter = DoubleCheck.provider(HomeMenuModule_ProvideAboutAppPresenterFactory.create(homeMenuModule, settingsInteractor, b2cSessionManagerProvider, activityRouterProvider, resourceProvider, authConfigProvider, gsonUtilsProvider, getUserInfoUseCase, appStorageProvider, sessionManagerProvider));
        // Reads playbackNavigator, which the keyEventManager line above assigns, so it has to come
        // after it.
        this.infoTelecastPresenter = DoubleCheck.provider(AppModule_ProvideInfoTelecastPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, channelsInteractorProvider, epgRepositoryProvider, schedulerProvider, resourceProvider, catchUpManagerProvider, playbackNavigator, analyticsLoggerProvider));
        // Uncached use case factories. Every view model or presenter that takes them gets a new
        // use case over the shared cached tariff repository.
        this.getAvailableTariffsUseCase = GetAvailableTariffsUseCase_Factory.create(tariffRepositoryProvider, schedulerProvider, appStorageProvider);
        this.changeTariffUseCase = ChangeTariffUseCase_Factory.create(tariffRepositoryProvider, schedulerProvider);
        // The paid content presenter needs playbackNavigator and mediatekaInteractor together with
        // the tariff and user info use cases.
        this.infoPaidContentPresenter = DoubleCheck.provider(AppModule_ProvideInfoPaidContentPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, activityRouterProvider, channelsInteractorProvider, getAvailableTariffsUseCase, getUserInfoUseCase, schedulerProvider, eventTracker, changeTariffUseCase, resourceProvider, playbackNavigator, appStorageProvider, mediatekaInteractor, authConfigProvider));
        this.statsCollector = DoubleCheck.provider(ScreenModule_StatsCollector$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(screenModule, analyticsLoggerProvider));
        // playbackStatePresenter is created inline. The error solver on the next line and
        // ScreenView injection reuse this cached instance.
        this.playbackStateListener = DoubleCheck.provider(ScreenModule_ProvidePlaybackStateListener$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(screenModule, playbackStatePresenter = DoubleCheck.provider(ScreenModule_PlaybackStatePresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(screenModule, connectionCheckerProvider, resourceProvider))));
        this.playbackErrorSolver = DoubleCheck.provider(ScreenModule_ProvidePlaybackErrorSolver$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(screenModule, playbackStatePresenter));
        this.logOutUseCase = LogOutUseCase_Factory.create(b2cSessionManagerProvider);
        // deviceRepository is created inline and cached. The unbind, activation code, connected
        // devices and device comment use cases all share it.
        this.unbindDeviceUseCase = UnbindDeviceUseCase_Factory.create(deviceRepository = DoubleCheck.provider(B2CCoreModule_ProvideDeviceRepositoryFactory.create(b2CCoreModule, b2cSessionManagerProvider, authRepositoryProvider, apiAuthServiceProvider, schedulerProvider)));
        this.ipUtil = DoubleCheck.provider(AppModule_ProvideIpUtilFactory.create(appModule, appContextProvider));
        // The settings presenter needs logOutUseCase, unbindDeviceUseCase and ipUtil, all assigned
        // on the lines just above.
        this.settingsPresenter = DoubleCheck.provider(SettingsModule_ProvideSettingsPresenterFactory.create(settingsModule, settingsInteractor, schedulerProvider, activityRouterProvider, sessionManagerProvider, preferenceHelperProvider, logOutUseCase, unbindDeviceUseCase, appStorageProvider, ipUtil));
        // subscriptionRepository is created inline and left uncached, so each subscription use
        // case gets a new repository.
        this.subscriptionUseCase = SubscriptionUseCase_Factory.create(subscriptionRepository = B2CCoreModule_ProvideSubscriptionRepositoryFactory.create(b2CCoreModule, b2cSessionManagerProvider, authRepositoryProvider, apiAuthServiceProvider, schedulerProvider));
        // Java evaluates the nesting innermost first: liqpayOkHttpClient, then liqpayService, then
        // the cached liqpayRepository. The client and service are uncached and are asked once,
        // when the repository is first built.
        this.liqpayUseCase = LiqpayUseCase_Factory.create(liqpayRepository = DoubleCheck.provider(B2CCoreModule_ProvideLiqpayRepositoryFactory.create(b2CCoreModule, liqpayService = AuthB2CModule_ProvideLiqpayServiceFactory.create(authB2CModule, liqpayOkHttpClient = AuthB2CModule_ProvideLiqpayOkHttpClientFactory.create(authB2CModule, b2cLoggingInterceptorProvider, headerRequestInterceptorProvider)), schedulerProvider)));
        // An uncached view model factory. ViewModelFactory maps PaymentTariffOmegaViewModel.class
        // to it, so each lookup builds a new view model from these ten providers.
        this.paymentTariffOmegaViewModel = PaymentTariffOmegaViewModel_Factory.create(subscriptionUseCase, liqpayUseCase, preferenceHelperProvider, resourceProvider, deviceConfigProvider, getAvailableTariffsUseCase, getUserInfoUseCase, gsonUtilsProvider, appStorageProvider, b2cSessionManagerProvider);
        this.getListChannelsForTariffUseCase = GetListChannelsForTariffUseCase_Factory.create(tariffRepositoryProvider, authConfigProvider);
        // The tariff view model combines three tariff use cases with the router, the tracker and
        // the user info use case, and is uncached like the other view model factories.
        this.tariffViewModel = TariffViewModel_Factory.create(getAvailableTariffsUseCase, getListChannelsForTariffUseCase, changeTariffUseCase, activityRouterProvider, eventTracker, resourceProvider, schedulerProvider, getUserInfoUseCase);
        this.profileViewModel = ProfileViewModel_Factory.create(logOutUseCase, sessionManagerProvider, schedulerProvider);
        this.getLeftDaysInTariffUseCase = GetLeftDaysInTariffUseCase_Factory.create(tariffRepositoryProvider, getUserInfoUseCase, schedulerProvider);
        this.setPromocodeUseCase = SetPromocodeUseCase_Factory.create(tariffRepositoryProvider, getUserInfoUseCase, schedulerProvider);
        this.paymentViewModel = PaymentViewModel_Factory.create(schedulerProvider, getLeftDaysInTariffUseCase, setPromocodeUseCase, subscriptionUseCase, getUserInfoUseCase, dialogManagerProvider, activityRouterProvider, resourceProvider, eventTracker, authConfigProvider);
        // Java evaluates the nesting innermost first: apiCmsHttpInterceptor, then
        // apiCmsOkHttpClient, then apiCmsService, then the cached actionsRepository, then
        // actionsUseCase, then actionsViewModel. The CMS API path is separate from the B2C one.
        this.actionsViewModel = ActionsViewModel_Factory.create(actionsUseCase = ActionsUseCase_Factory.create(actionsRepository = DoubleCheck.provider(B2CCoreModule_ProvideActionsRepositoryFactory.create(b2CCoreModule, apiCmsService = ApiCmsModule_ProvideApiCmsServiceFactory.create(apiCmsModule, apiCmsOkHttpClient = ApiCmsModule_ProvideOkHttpClientFactory.create(apiCmsModule, apiCmsHttpInterceptor = ApiCmsModule_ProvideHttpInterceptorFactory.create(apiCmsModule)), endpointConfigProvider)))), schedulerProvider, appStorageProvider);
        this.getDeviceActivationCode = GetDeviceActivationCode_Factory.create(deviceRepository);
        this.getSmsCode = GetSMSCode_Factory.create(authRepositoryProvider, b2cSessionManagerProvider);
        this.getListConnectedDevicesUseCase = GetListConnectedDevicesUseCase_Factory.create(deviceRepository, tariffRepositoryProvider);
        this.updateCommentForDeviceUseCase = UpdateCommentForDeviceUseCase_Factory.create(deviceRepository);
        // The devices view model needs all five device-related use cases assigned above, along
        // with logout, the session manager and preferences.
        this.devicesViewModel = DevicesViewModel_Factory.create(schedulerProvider, resourceProvider, getDeviceActivationCode, getSmsCode, getListConnectedDevicesUseCase, unbindDeviceUseCase, updateCommentForDeviceUseCase, logOutUseCase, sessionManagerProvider, preferenceHelperProvider);
        this.parentControlPresenter = DoubleCheck.provider(HomeMenuModule_ProvideParentControlPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(homeMenuModule, parentalControlManagerProvider, loggerManagerProvider));
        // The cached lifecycle monitor. injectAppMembers calls get() on it, and BootReceiver
        // injection reuses the same instance.
        this.activityLifecycleMonitor = DoubleCheck.provider(AppModule_ProvideActivityLifecycleMonitor$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(appModule, contextProvider));
        this.permissionsPresenter = DoubleCheck.provider(ParentalControlModule_ProvidePermissionsPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(parentalControlModule, parentalControlManagerProvider));
        // The mediateka info presenter reads playbackNavigator, filmOnTvController and
        // playbackController, so it must follow all three.
        this.infoTelecastMediatekaPresenter = DoubleCheck.provider(MediatekaModule_ProvideInfoTelecastMediatekaPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(mediatekaModule, channelMenuInteractorProvider, epgRepositoryProvider, schedulerProvider, resourceProvider, catchUpManagerProvider, playbackNavigator, analyticsLoggerProvider, mediatekaRepository, watchedMeRepository, mediatekaInteractor, seasonsSeriesHolder, filmOnTvController, playbackController));
        this.catalogProgramsPresenterFilmOnTv = DoubleCheck.provider(CatalogModule_ProvideCatalogProgramsPresenterFilmOnTvFactory.create(catalogModule, filmOnTvInteractor, schedulerProvider, dialogManager, resourceProvider, authConfigProvider));
        this.catalogMenuPresenterFilmOnTv = DoubleCheck.provider(CatalogModule_ProvideCatalogMenuPresenterFilmOnTvFactory.create(catalogModule, filmOnTvInteractor, schedulerProvider, dialogManager, resourceProvider));
        // The FilmOnTv detail presenter pulls most of the mediateka graph: repository, seasons
        // holder, watched repository, controller, interactor and catch-up manager.
        this.filmOnTvCatalogDetailPresenter = DoubleCheck.provider(FilmOnTvCatalogDetailPresenter_Factory.create(filmOnTvInteractor, mediatekaRepository, schedulerProvider, resourceProvider, seasonsSeriesHolder, watchedMeRepository, filmOnTvController, mediatekaInteractor, catchUpManagerProvider, analyticsLoggerProvider, dialogManager));
        this.catalogProgramsPresenter = DoubleCheck.provider(CatalogModule_ProvideCatalogProgramsPresenterFactory.create(catalogModule, kinozalCatalogInteractor, schedulerProvider, dialogManager, resourceProvider, authConfigProvider));
        this.catalogMenuPresenter = DoubleCheck.provider(CatalogModule_ProvideCatalogMenuPresenterFactory.create(catalogModule, kinozalCatalogInteractor, schedulerProvider, dialogManager, resourceProvider));
        // The Kinozal detail presenter uses both dialog managers: the app-level
        // dialogManagerProvider and the mediateka dialogManager.
        this.kinozalCatalogDetailPresenter = DoubleCheck.provider(KinozalCatalogDetailPresenter_Factory.create(kinozalCatalogInteractor, kinozalRepository, schedulerProvider, dialogManagerProvider, dialogManager, kinozalSerialController, eventTracker, kinozalUtilAnalytics, resourceProvider, appStorageProvider, authConfigProvider));
        // Built from the same inputs as infoPaidContentPresenter but as a separate cached
        // presenter for CatalogEmbeddedTariffsView.
        this.catalogEmbeddedTariffsPresenter = DoubleCheck.provider(CatalogEmbeddedTariffsPresenter_Factory.create(activityRouterProvider, channelsInteractorProvider, getAvailableTariffsUseCase, getUserInfoUseCase, schedulerProvider, eventTracker, changeTariffUseCase, resourceProvider, playbackNavigator, appStorageProvider, mediatekaInteractor, authConfigProvider));
        // A cached AuthRepositoryImpl over the unscoped auth service. AuthActivity injection reads
        // it.
        this.authRepository = DoubleCheck.provider(AuthRepositoryImpl_Factory.create(authServiceProvider, schedulerProvider));
        // Not cached. The auth subcomponent's cached authenticator asks it once when that
        // authenticator is first built.
        this.successAuthListener = SettingsModule_ProvideSuccessAuthListenerFactory.create(settingsModule, appStorageProvider, contextProvider);
        this.authErrorCount = DoubleCheck.provider(AuthErrorModule_ProvideAuthErrorCount$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(authErrorModule, appContextProvider));
    }

  // Takes the full module set like the other two passes, but reads only crashlyticsModule and
  // analyticsModule, plus fields assigned earlier.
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
    // Cached crash manager with no inputs beyond its module.
    this.crashlyticsManagerProvider = DoubleCheck.provider(CrashlyticsModule_ProvideCrashlyticsManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.create(crashlyticsModule));
    // The factory reads contextProvider and appConfigProvider when it is created. Both fields
    // must be assigned before this method runs, or the factory holds null and fails on first use.
    this.firebaseAnalyticsLoggerProvider = DoubleCheck.provider(AnalyticsModule_ProvideFirebaseAnalyticsLoggerFactory.create(analyticsModule, this.contextProvider, this.appConfigProvider));
    // The marketing tracker needs the Firebase logger from the line above.
    this.marketingEventTrackerProvider = DoubleCheck.provider(MarketingEventTracker_Factory.create(this.firebaseAnalyticsLoggerProvider));
  }

  // Each injection gets the cached About presenter and a new MainApkUpdater.
  private AboutAppFragment injectAboutAppMembers(AboutAppFragment instance) {
    AboutAppFragment_MembersInjector.injectPresenter(instance, (AboutAppContract.Presenter) aboutAppPresenter.get());
    AboutAppFragment_MembersInjector.injectUpdater(instance, createMainApkUpdater());
    return instance;
  }

  // Sets the same five members as the ActionsFragment subcomponent. This path serves
  // inject(ActionsFragment), while the dispatching map routes dagger.android injection to the
  // subcomponent.
  private ActionsFragment injectActionsMembers(ActionsFragment instance) {
    ActionsFragment_MembersInjector.injectRouter(instance, (ActivityRouter) activityRouterProvider.get());
    ActionsFragment_MembersInjector.injectAppStorage(instance, (AppStorage) appStorageProvider.get());
    ActionsFragment_MembersInjector.injectResourceProvider(instance, (ResourceProvider) resourceProvider.get());
    ActionsFragment_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
    ActionsFragment_MembersInjector.injectEndpointConfig(instance, (EndpointConfig) endpointConfigProvider.get());
    return instance;
  }

  // Injection order matters for App. The three dispatching injectors and storage are set first,
  // then the logger, the tree set and the two function sets. The lifecycle monitor is forced last.
  private App injectAppMembers(App instance) {
    // Each of the three injector calls builds a new DispatchingAndroidInjector over a new copy of
    // the same ten-entry map.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjector());
    App_MembersInjector.injectActivityInjector(instance, activityInjector());
    App_MembersInjector.injectAppStorage(instance, (AppStorage) appStorageProvider.get());
    App_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
    App_MembersInjector.injectLoggerManager(instance, (LoggerManager) loggerManagerProvider.get());
    App_MembersInjector.injectListeners(instance, createReleaseTrees());
    // injectCallbacks receives initializers(), the five-function set. injectInitializers receives
    // createInitializers(), which holds only the toast helper.
    App_MembersInjector.injectCallbacks(instance, initializers());
    App_MembersInjector.injectInitializers(instance, createInitializers());
    // The boot receiver's lifecycle monitor follows activities from the start (it sees only those
    // started after it exists), so it knows when one is open.
    activityLifecycleMonitor.get();
    return instance;
  }

  // The boot receiver gets the same cached lifecycle monitor that injectAppMembers forced, so it
  // sees the activities tracked since App injection.
  private BootReceiver injectBootReceiverMembers(BootReceiver instance) {
    BootReceiver_MembersInjector.injectSettingsPreferences(instance, (PreferencesContract.SettingsPreferences) settingsPreferencesProvider.get());
    BootReceiver_MembersInjector.injectActivityLifecycleMonitor(instance, (ActivityLifecycleMonitor) activityLifecycleMonitor.get());
    return instance;
  }

  // The cached bottomMenuInteractor is injected as PlaybackViewState.Interactor. The catalog
  // dialogs and portrait home menu share it.
  private BottomNavMenuPort injectBottomNavMembers(BottomNavMenuPort instance) {
    BottomNavMenuPort_MembersInjector.injectAuthConfig(instance, (AuthConfig) authConfigProvider.get());
    BottomNavMenuPort_MembersInjector.injectFeaturesManager(instance, (FeaturesManager) featureManagerProvider.get());
    BottomNavMenuPort_MembersInjector.injectStorage(instance, (AppStorage) appStorageProvider.get());
    BottomNavMenuPort_MembersInjector.injectPlaybackInteractor(instance, (PlaybackViewState.Interactor) bottomMenuInteractor.get());
    return instance;
  }

  // The presenter is the cached catalogEmbeddedTariffsPresenter. The dialog manager here is the
  // app-level DialogsContract one.
  private CatalogEmbeddedTariffsView injectEmbeddedTariffsMembers(CatalogEmbeddedTariffsView instance) {
    CatalogEmbeddedTariffsView_MembersInjector.injectPresenter(instance, (CatalogEmbeddedTariffsPresenter) catalogEmbeddedTariffsPresenter.get());
    CatalogEmbeddedTariffsView_MembersInjector.injectAppStorage(instance, (AppStorage) appStorageProvider.get());
    CatalogEmbeddedTariffsView_MembersInjector.injectAuthConfig(instance, (AuthConfig) authConfigProvider.get());
    CatalogEmbeddedTariffsView_MembersInjector.injectDialogManager(instance, (DialogsContract.DialogManager) dialogManagerProvider.get());
    return instance;
  }

  // getAvailableTariffsUseCase() and getUserInfoUseCase() with parentheses call the methods, not
  // the fields of the same names. Each injection gets new use cases, and the user info one sits on
  // a freshly built repository chain.
  private CompareTariffPaidChannelView injectCompareTariffPaidChannelView2(
      CompareTariffPaidChannelView instance) {
    CompareTariffPaidChannelView_MembersInjector.injectPresenter(instance, (InfoPaidContentPresenter) infoPaidContentPresenter.get());
    CompareTariffPaidChannelView_MembersInjector.injectPlaybackNavigator(instance, (PlaybackNavigatorContract) playbackNavigator.get());
    CompareTariffPaidChannelView_MembersInjector.injectAuthConfig(instance, (AuthConfig) authConfigProvider.get());
    CompareTariffPaidChannelView_MembersInjector.injectAvailableTariffsUseCase(instance, getAvailableTariffsUseCase());
    CompareTariffPaidChannelView_MembersInjector.injectUserInfoUseCase(instance, getUserInfoUseCase());
    CompareTariffPaidChannelView_MembersInjector.injectStorage(instance, (AppStorage) appStorageProvider.get());
    CompareTariffPaidChannelView_MembersInjector.injectDialogManager(instance, (DialogsContract.DialogManager) dialogManagerProvider.get());
    return instance;
  }

  // The only way to get a component. Builder.application must be called before build.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Sets the catalog dialog base members first, then the FilmOnTv presenter bundle and the cached
  // seasons holder. Each injection builds a new view model factory and bundle.
  private FilmOnTvDialogFragment injectFilmOnTvMembers(FilmOnTvDialogFragment instance) {
    CatalogDialogFragment_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
    CatalogDialogFragment_MembersInjector.injectSettingsPreferences(instance, (PreferencesContract.SettingsPreferences) settingsPreferencesProvider.get());
    CatalogDialogFragment_MembersInjector.injectInteractor(instance, (PlaybackViewState.Interactor) bottomMenuInteractor.get());
    FilmOnTvDialogFragment_MembersInjector.injectPresentersProviders(instance, filmOnTvPresentersProviders());
    FilmOnTvDialogFragment_MembersInjector.injectSeasonsSeriesHolder(instance, (SeasonsSeriesHolder) seasonsSeriesHolder.get());
    return instance;
  }

  // Builds a new API service per call from a new OkHttp builder, a new auth token interceptor and
  // the cached endpoint config.
  private ApiB2CService createApiB2CService() {
    return ApiB2CModule_ProvideAuthServiceFactory.provideAuthService(apiB2CModule, createApiOkHttpBuilder(), authTokenInterceptor(), (EndpointConfig) endpointConfigProvider.get());
  }

  private FilmographyView injectFilmographyMembers(FilmographyView instance) {
    FilmographyView_MembersInjector.injectPresenter(instance, (KinozalFilmographyPresenter) kinozalFilmographyPresenter.get());
    return instance;
  }

  // A one-element set built per call. App receives it through injectInitializers.
  private Set createInitializers() {
    return ImmutableSet.of(
        createToastHelper()
        );
  }

  // Each injection receives a new MenuItemsCreator.
  private GeneralMenuPortraitFragment injectGeneralMenuMembers(GeneralMenuPortraitFragment instance) {
    GeneralMenuPortraitFragment_MembersInjector.injectMenuItemsCreator(instance, createMenuItemsCreator());
    return instance;
  }

  // Builds a new auth service per call, on a builder from createAuthOkHttpBuilder and the cached
  // endpoint config.
  private AuthB2CService createAuthB2CService() {
    return AuthB2CModule_ProvideAuthServiceFactory.provideAuthService(authB2CModule, createAuthOkHttpBuilder(), (EndpointConfig) endpointConfigProvider.get());
  }

  // The six BaseRouterActivity members come first, in the same order as for PlaybackActivity,
  // TestActivity and AuthActivity, followed by the guide-specific members.
  private GuideActivity injectGuideMembers(GuideActivity instance) {
    BaseRouterActivity_MembersInjector.injectSettingsPreferences(instance, (PreferencesContract.SettingsPreferences) settingsPreferencesProvider.get());
    BaseRouterActivity_MembersInjector.injectApplicationPreferences(instance, (PreferencesContract.ApplicationPreferences) applicationPreferencesProvider.get());
    BaseRouterActivity_MembersInjector.injectDialogManager(instance, (DialogsContract.DialogManager) dialogManagerProvider.get());
    BaseRouterActivity_MembersInjector.injectPermissionManager(instance, (PermissionContract.PermissionManager) permissionManagerProvider.get());
    BaseRouterActivity_MembersInjector.injectRouter(instance, (ActivityRouter) activityRouterProvider.get());
    BaseRouterActivity_MembersInjector.injectDeviceConfig(instance, (DeviceConfigHolder) deviceConfigProvider.get());
    GuideActivity_MembersInjector.injectGuidePreferences(instance, (PreferencesContract.GuidePreferences) guidePreferencesProvider.get());
    GuideActivity_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    GuideActivity_MembersInjector.injectAuthConfig(instance, (AuthConfig) authConfigProvider.get());
    GuideActivity_MembersInjector.injectAppStorage(instance, (AppStorage) appStorageProvider.get());
    return instance;
  }

  /**
   * Reads appContextProvider at call time, so that provider must already be assigned. Whether repeated
   * calls return the same database depends on DatabaseModule.
   */
  private AuthDatabase authDatabase() {
    return DatabaseModule_ProvideAuthDatabase$omegatv_auth_releaseFactory.provideAuthDatabase(databaseModule, (Context) appContextProvider.get());
  }

  // Only the cached parental control manager is set. Playback and the channel selector get the
  // same instance.
  private HdmiReceiver injectHdmiMembers(HdmiReceiver instance) {
    HdmiReceiver_MembersInjector.injectParentalControlManager(instance, (ParentalControl.ParentalControlManager) parentalControlManagerProvider.get());
    return instance;
  }

  // Each call builds a new repository over a new auth service. createUserRepository is its caller.
  private AuthRepository createAuthRepository() {
    return AuthB2CModule_ProvideAuthRepositoryFactory.provideAuthRepository(authB2CModule, createAuthB2CService(), (SchedulerProvider) schedulerProvider.get());
  }

  // Each injection receives a new MenuItemsCreator.
  private HomeMenu injectHomeMenuMembers(HomeMenu instance) {
    HomeMenu_MembersInjector.injectMenuItemsCreator(instance, createMenuItemsCreator());
    return instance;
  }

  /**
   * Needs b2cSessionManagerProvider and appContextProvider to be assigned before the first call.
   */
  private AuthTokenInterceptor authTokenInterceptor() {
    // Unlike authTokenInterceptorProvider, which was built on contextProvider, this method passes
    // appContextProvider.
    return B2CCoreModule_ProvideAuthTokenInterceptorFactory.proxyProvideAuthTokenInterceptor(b2cCoreModule, (B2CSessionManager) b2cSessionManagerProvider.get(), (Context) appContextProvider.get());
  }

  // Gets a new MenuItemsCreator and the cached bottom menu interactor.
  private HomeMenuViewPortrait injectHomeMenuViewPortrait2(HomeMenuViewPortrait instance) {
    HomeMenuViewPortrait_MembersInjector.injectMenuItemsCreator(instance, createMenuItemsCreator());
    HomeMenuViewPortrait_MembersInjector.injectInteractor(instance, (PlaybackViewState.Interactor) bottomMenuInteractor.get());
    return instance;
  }

  // Each call builds a new presenter from the cached Kinozal catalog interactor, the mediateka
  // dialog manager and resources. Both presenter bundles call it.
  private CatalogFilmographyPresenter catalogFilmographyPresenter() {
    return new CatalogFilmographyPresenter(
        (CatalogInteractor) kinozalCatalogInteractor.get(),
        (MediatekaContract.DialogManager) dialogManager.get(),
        (ResourceProvider) resourceProvider.get());
  }

  // Shares the cached paid content presenter with InfoPaidContentViewNew and
  // CompareTariffPaidChannelView, along with the cached navigator.
  private InfoPaidContentB2bView injectInfoPaidContentB2bView2(InfoPaidContentB2bView view) {
    InfoPaidContentB2bView_MembersInjector.injectStorage(view, (AppStorage) appStorageProvider.get());
    InfoPaidContentB2bView_MembersInjector.injectGsonUtils(view, (GsonUtils) gsonUtilsProvider.get());
    InfoPaidContentB2bView_MembersInjector.injectAuthConfig(view, (AuthConfig) authConfigProvider.get());
    InfoPaidContentB2bView_MembersInjector.injectPresenter(
        view, (InfoPaidContentPresenter) infoPaidContentPresenter.get());
    InfoPaidContentB2bView_MembersInjector.injectPlaybackNavigator(
        view, (PlaybackNavigatorContract) playbackNavigator.get());
    return view;
  }

  // Each call builds a new search presenter on the cached Kinozal catalog interactor. Both
  // presenter bundles call it.
  private CatalogSearchProgramPresenter catalogSearchProgramPresenter() {
    return new CatalogSearchProgramPresenter(
        (CatalogInteractor) kinozalCatalogInteractor.get(),
        (SchedulerProvider) schedulerProvider.get());
  }

  // Uses the same cached paid content presenter as the B2B view. The dialog manager is the
  // app-level one.
  private InfoPaidContentViewNew injectInfoPaidContentViewNew2(InfoPaidContentViewNew view) {
    InfoPaidContentViewNew_MembersInjector.injectPresenter(
        view, (InfoPaidContentPresenter) infoPaidContentPresenter.get());
    InfoPaidContentViewNew_MembersInjector.injectAppStorage(view, (AppStorage) appStorageProvider.get());
    InfoPaidContentViewNew_MembersInjector.injectAuthConfig(view, (AuthConfig) authConfigProvider.get());
    InfoPaidContentViewNew_MembersInjector.injectDialogManager(
        view, (DialogsContract.DialogManager) dialogManagerProvider.get());
    return view;
  }

  // Builds a new use case per call on the cached tariff repository. The field changeTariffUseCase
  // is the factory path used by presenters and view models.
  private ChangeTariffUseCase changeTariffUseCase() {
    return new ChangeTariffUseCase(
        (TariffRepository) tariffRepositoryProvider.get(), (SchedulerProvider) schedulerProvider.get());
  }

  // The confirm page shares the cached Kinozal main presenter.
  private KinozalConfirmPageView injectKinozalConfirmPageView(KinozalConfirmPageView view) {
    KinozalConfirmPageView_MembersInjector.injectPresenter(
        view, (KinozalPresenter) kinozalMainPresenter.get());
    return view;
  }

  // A new use case per call on the cached tariff repository. Only PaymentChecker injection uses
  // it.
  private CheckPaymentUseCase checkPaymentUseCase() {
    return new CheckPaymentUseCase(
        (TariffRepository) tariffRepositoryProvider.get(), (SchedulerProvider) schedulerProvider.get());
  }

  // Shares the cached detail presenter that the main presenter also holds.
  private KinozalDetailProgramView injectKinozalDetailProgramView(KinozalDetailProgramView view) {
    KinozalDetailProgramView_MembersInjector.injectPresenter(
        view, (KinozalDetailProgramPresenter) kinozalDetailProgramPresenter.get());
    return view;
  }

  /**
   * Each call builds a new DispatchingAndroidInjector from the same factory map, so
   * activityInjector, fragmentInjector and androidInjector all resolve against one shared
   * class-keyed map. The string-keyed map is always empty, so a type with no entry in
   * mapOfClassOfAndProviderOfFactoryOf() cannot be injected by any of them.
   */
  private DispatchingAndroidInjector activityInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
  }

  // The same three base members as the FilmOnTv dialog, then a new Kinozal presenter bundle and
  // the app-level dialog manager.
  private KinozalDialogFragment injectKinozalDialogFragment2(KinozalDialogFragment fragment) {
    CatalogDialogFragment_MembersInjector.injectViewModelFactory(fragment, createViewModelFactory());
    CatalogDialogFragment_MembersInjector.injectSettingsPreferences(
        fragment, (PreferencesContract.SettingsPreferences) settingsPreferencesProvider.get());
    CatalogDialogFragment_MembersInjector.injectInteractor(
        fragment, (PlaybackViewState.Interactor) bottomMenuInteractor.get());
    KinozalDialogFragment_MembersInjector.injectPresentersProviders(fragment, createKinozalPresenters());
    KinozalDialogFragment_MembersInjector.injectDialogManager(
        fragment, (DialogsContract.DialogManager) dialogManagerProvider.get());
    return fragment;
  }

  // Builds a new injector over the same ten-entry class map as activityInjector. App receives it
  // as its fragment injector.
  private DispatchingAndroidInjector fragmentInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
  }

  // Shares the cached left menu presenter with the Kinozal main presenter.
  private KinozalLeftMenuView injectKinozalLeftMenuView(KinozalLeftMenuView view) {
    KinozalLeftMenuView_MembersInjector.injectPresenter(
        view, (KinozalLeftMenuPresenter) kinozalLeftMenuPresenter.get());
    return view;
  }

  // The same map as the other two root injectors. MessageFragment, PaymentTariffOmegaFragment and
  // PaymentActivity injection also use this one.
  private DispatchingAndroidInjector androidInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
  }

  // Shares the cached programs presenter with the main presenter.
  private KinozalProgramsView injectKinozalProgramsView(KinozalProgramsView view) {
    KinozalProgramsView_MembersInjector.injectPresenter(
        view, (KinozalProgramsPresenter) kinozalProgramsPresenter.get());
    return view;
  }

  /**
   * A new tracker per call that wraps whatever analytics currently yields.
   */
  private EventTracker eventTracker() {
    return new EventTracker((AnalyticsManager) analytics.get());
  }

  // Shares the cached search presenter with the main and programs presenters.
  private KinozalSearchView injectKinozalSearchView(KinozalSearchView view) {
    KinozalSearchView_MembersInjector.injectPresenter(
        view, (KinozalSearchPresenter) kinozalSearchPresenter.get());
    return view;
  }

  // The first four entries come from cached providers for FilmOnTv. The filmography and search
  // presenters are new per call, built by the same helpers the Kinozal bundle uses.
  private FilmOnTvPresentersProviders filmOnTvPresentersProviders() {
    return new FilmOnTvPresentersProviders(
        (CatalogInteractor) filmOnTvInteractor.get(),
        (CatalogProgramsPresenter) catalogProgramsPresenterFilmOnTv.get(),
        (CatalogMenuPresenter) catalogMenuPresenterFilmOnTv.get(),
        (CatalogDetailPresenter) filmOnTvCatalogDetailPresenter.get(),
        catalogFilmographyPresenter(),
        catalogSearchProgramPresenter());
  }

  // The parental dialog gets the cached permissions presenter built on the parental control
  // manager.
  private ParentalDialogFragment injectParentalDialogFragment2(ParentalDialogFragment fragment) {
    ParentalDialogFragment_MembersInjector.injectPresenter(
        fragment,
        (ParentalPasswordContract.ParentalPasswordPresenter) permissionsPresenter.get());
    return fragment;
  }

  // Builds a new use case per call. The field of the same name is the factory path held by
  // presenters and view models.
  private GetAvailableTariffsUseCase getAvailableTariffsUseCase() {
    return new GetAvailableTariffsUseCase(
        (TariffRepository) tariffRepositoryProvider.get(),
        (SchedulerProvider) schedulerProvider.get(),
        (AppStorage) appStorageProvider.get());
  }

  // Each injection builds new payment-check, change-tariff and tracker objects, but they share the
  // cached tariff repository and analytics.
  private PaymentChecker injectPaymentChecker(PaymentChecker checker) {
    PaymentChecker_MembersInjector.injectCheckPaymentUseCase(checker, checkPaymentUseCase());
    PaymentChecker_MembersInjector.injectEventTracker(checker, eventTracker());
    PaymentChecker_MembersInjector.injectChangeTariffUseCase(checker, changeTariffUseCase());
    PaymentChecker_MembersInjector.injectStorage(checker, (AppStorage) appStorageProvider.get());
    PaymentChecker_MembersInjector.injectGsonUtils(checker, (GsonUtils) gsonUtilsProvider.get());
    PaymentChecker_MembersInjector.injectSessionManager(
        checker, (SessionManager) sessionManagerProvider.get());
    return checker;
  }

  /**
   * A new use case per call. The repository comes from createUserRepository(), not from a provider
   * field.
   */
  private GetUserInfoUseCase getUserInfoUseCase() {
    return new GetUserInfoUseCase(
        createUserRepository(), (AppStorage) appStorageProvider.get(), (SchedulerProvider) schedulerProvider.get());
  }

  // The six BaseRouterActivity members come first, then twenty-one playback-specific ones. The
  // tariffs use case and the QR auth method are new per injection. Everything else comes from
  // cached providers shared with the views and menus.
  private PlaybackActivity injectPlaybackActivity2(PlaybackActivity activity) {
    BaseRouterActivity_MembersInjector.injectSettingsPreferences(
        activity, (PreferencesContract.SettingsPreferences) settingsPreferencesProvider.get());
    BaseRouterActivity_MembersInjector.injectApplicationPreferences(
        activity, (PreferencesContract.ApplicationPreferences) applicationPreferencesProvider.get());
    BaseRouterActivity_MembersInjector.injectDialogManager(
        activity, (DialogsContract.DialogManager) dialogManagerProvider.get());
    BaseRouterActivity_MembersInjector.injectPermissionManager(
        activity, (PermissionContract.PermissionManager) permissionManagerProvider.get());
    BaseRouterActivity_MembersInjector.injectRouter(
        activity, (ActivityRouter) activityRouterProvider.get());
    BaseRouterActivity_MembersInjector.injectDeviceConfig(
        activity, (DeviceConfigHolder) deviceConfigProvider.get());
    PlaybackActivity_MembersInjector.injectPlaybackPresenter(
        activity, (PlaybackContract.Presenter) playbackPresenterProvider.get());
    // A method call with parentheses, so a new use case is built per injection rather than taken
    // from the field.
    PlaybackActivity_MembersInjector.injectTariffsUseCase(activity, getAvailableTariffsUseCase());
    PlaybackActivity_MembersInjector.injectChannelMenuPresenter(
        activity, (ChannelsContract.ChannelMenuPresenter) channelMenuComplexPresenter.get());
    PlaybackActivity_MembersInjector.injectChannelMenuPortrait(
        activity, (ChannelMenuPortrait) channelMenuPortraitPresenter.get());
    PlaybackActivity_MembersInjector.injectHomeMenuPresenter(
        activity, (HomeMenuContract.Presenter) homeMenuPresenter.get());
    PlaybackActivity_MembersInjector.injectHomeMenuPresenterPort(
        activity, (HomeMenuPresenterPort) homeMenuPortPresenter.get());
    PlaybackActivity_MembersInjector.injectSelectorPresenter(
        activity, (SelectorOfChannelContract.Presenter) selectorOfChannelPresenter.get());
    PlaybackActivity_MembersInjector.injectClockPresenter(
        activity, (ClockContract.Presenter) clockPresenter.get());
    PlaybackActivity_MembersInjector.injectParentalControlManager(
        activity, (ParentalControl.ParentalControlManager) parentalControlManagerProvider.get());
    PlaybackActivity_MembersInjector.injectPlaybackPreferences(
        activity, (PreferencesContract.PlaybackPreferences) reproductionPreferencesProvider.get());
    PlaybackActivity_MembersInjector.injectAuthConfig(activity, (AuthConfig) authConfigProvider.get());
    PlaybackActivity_MembersInjector.injectStorage(activity, (AppStorage) appStorageProvider.get());
    PlaybackActivity_MembersInjector.injectKeyEventManager(
        activity, (KeyEventManager) keyEventManager.get());
    PlaybackActivity_MembersInjector.injectPlaybackNavigator(
        activity, (PlaybackNavigatorContract) playbackNavigator.get());
    PlaybackActivity_MembersInjector.injectFeaturesManager(
        activity, (FeaturesManager) featureManagerProvider.get());
    PlaybackActivity_MembersInjector.injectResourceProvider(
        activity, (ResourceProvider) resourceProvider.get());
    // A new QrAuthMethod with its own auth service is built for each activity injection.
    PlaybackActivity_MembersInjector.injectQrAuthMethod(activity, createQrAuthMethod());
    PlaybackActivity_MembersInjector.injectDeeplinkHandler(
        activity, (DeeplinkHandler) deeplinkHandlerProvider.get());
    PlaybackActivity_MembersInjector.injectAboutAppPresenter(
        activity, (AboutAppContract.Presenter) aboutAppPresenter.get());
    PlaybackActivity_MembersInjector.injectPlaybackInteractor(
        activity, (PlaybackViewState.Interactor) bottomMenuInteractor.get());
    PlaybackActivity_MembersInjector.injectFilmOnTvInteractor(
        activity, (FilmOnTvInteractor) filmOnTvInteractor.get());
    PlaybackActivity_MembersInjector.injectKinozalInteractor(
        activity, (KinozalCatalogInteractor) kinozalCatalogInteractor.get());
    PlaybackActivity_MembersInjector.injectMediatekaInteractor(
        activity, (MediatekaContract.MediatekaInteractor) mediatekaInteractor.get());
    return activity;
  }

  /**
   * Delegates to the module's factory method with the held b2cCoreModule instance. It reads
   * Context and AppStorage on each call, so every call yields a separately provided interceptor.
   */
  private HeadersRequestInterceptor headersRequestInterceptor() {
    return B2CCoreModule_ProvideHeaderRequestInterceptorFactory.proxyProvideHeaderRequestInterceptor(
        b2cCoreModule, (Context) contextProvider.get(), (AppStorage) appStorageProvider.get());
  }

  // The program detail view gets the cached mediateka info presenter.
  private ProgramDetailView injectProgramDetailView(ProgramDetailView view) {
    ProgramDetailView_MembersInjector.injectPresenter(
        view, (ProgramDetailContract.Presenter) infoTelecastMediatekaPresenter.get());
    return view;
  }

  // Five functions built on each call. ImmutableSet keeps them in this order and drops any that
  // are equal to an earlier one.
  private Set initializers() {
    return ImmutableSet.of(
        createLoggerHelper(),
        createRemoteConfigInitializer(),
        createCrashlytics(),
        createLifecycleLogger(),
        createReferrerLinkInitializer());
  }

  // Most members are cached and shared with the rest of the graph: the database, the channel
  // worker, the mediateka repository, the recommend helper, storage, filters and the feature
  // manager.
  private RecommendedProgramsUpdater injectRecommendedProgramsUpdater(
      RecommendedProgramsUpdater updater) {
    RecommendedProgramsUpdater_MembersInjector.injectDatabase(
        updater, (AppDatabase) appDatabaseProvider.get());
    RecommendedProgramsUpdater_MembersInjector.injectChannelWorker(
        updater, (ChannelWorker) channelWorkerProvider.get());
    RecommendedProgramsUpdater_MembersInjector.injectProgramsRepository(
        updater, (MediatekaContract.ProgramsRepository) mediatekaRepository.get());
    RecommendedProgramsUpdater_MembersInjector.injectRecommendChannelHelper(
        updater, (RecommendChannelHelper) recommendChannelHelperProvider.get());
    RecommendedProgramsUpdater_MembersInjector.injectAppStorage(
        updater, (AppStorage) appStorageProvider.get());
    RecommendedProgramsUpdater_MembersInjector.injectAllFilters(
        updater, (AllFiltersMediateka) allFiltersMediateka.get());
    RecommendedProgramsUpdater_MembersInjector.injectFeaturesManager(
        updater, (FeaturesManager) featureManagerProvider.get());
    return updater;
  }

  // The catalog interactor, programs, menu and detail presenters are cached Kinozal instances. The
  // filmography and search presenters are new per call.
  private KinozalPresentersProviders createKinozalPresenters() {
    return new KinozalPresentersProviders((CatalogInteractor) kinozalCatalogInteractor.get(),
        (CatalogProgramsPresenter) catalogProgramsPresenter.get(),
        (CatalogMenuPresenter) catalogMenuPresenter.get(),
        (CatalogDetailPresenter) kinozalCatalogDetailPresenter.get(), catalogFilmographyPresenter(),
        catalogSearchProgramPresenter());
  }

  // The cached playback state presenter is injected next to the listener that was built from it,
  // so both refer to one presenter.
  private ScreenView injectScreenView2(ScreenView instance) {
    ScreenView_MembersInjector.injectAnalytics(instance, (AppAnalytics) analyticsLoggerProvider.get());
    ScreenView_MembersInjector.injectStatsCollector(instance, (StatsCollector) statsCollector.get());
    ScreenView_MembersInjector.injectPresenter(instance, (ScreenContract.Presenter) screenPresenter.get());
    ScreenView_MembersInjector.injectPlaybackNavigator(instance, (PlaybackNavigatorContract) playbackNavigator.get());
    ScreenView_MembersInjector.injectPlaybackStateListener(instance, (ScreenContract.IPlaybackState.PlaybackStateListener) playbackStateListener.get());
    ScreenView_MembersInjector.injectPlaybackStatePresenter(instance, (ScreenContract.IPlaybackState.Presenter) playbackStatePresenter.get());
    ScreenView_MembersInjector.injectAppStorage(instance, (AppStorage) appStorageProvider.get());
    ScreenView_MembersInjector.injectSessionManager(instance, (SessionManager) sessionManagerProvider.get());
    ScreenView_MembersInjector.injectGsonUtils(instance, (GsonUtils) gsonUtilsProvider.get());
    ScreenView_MembersInjector.injectPlaybackController(instance, (PlaybackController) playbackController.get());
    ScreenView_MembersInjector.injectMonitoringManager(instance, (MonitoringManager) monitoringProvider.get());
    ScreenView_MembersInjector.injectSettingsPreferences(instance, (PreferencesContract.SettingsPreferences) settingsPreferencesProvider.get());
    return instance;
  }

  // Each call builds a new updater with a new SettingsInteractor. AboutAppFragment and
  // AuthActivity injection call it.
  private MainApkUpdater createMainApkUpdater() {
    return AppModule_ProvideAppUpdate$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.provideAppUpdate(appModule,
        (Context) contextProvider.get(), (PermissionContract.PermissionManager) permissionManagerProvider.get(),
        (ResourceProvider) resourceProvider.get(), createSettingsInteractor(),
        (DialogsContract.DialogManager) dialogManagerProvider.get());
  }

  // Shares the cached selector presenter with PlaybackActivity and the playback navigator.
  private SelectorOfChannelView injectSelectorOfChannelMembers(SelectorOfChannelView instance) {
    SelectorOfChannelView_MembersInjector.injectPresenter(instance, (SelectorOfChannelContract.Presenter) selectorOfChannelPresenter.get());
    SelectorOfChannelView_MembersInjector.injectParentalControlManager(instance, (ParentalControl.ParentalControlManager) parentalControlManagerProvider.get());
    return instance;
  }

  // Ten entries keyed by exact class. The size is a sizing hint only, and Guava's build throws
  // IllegalArgumentException if a key appears twice. A subclass of a listed type has no entry of
  // its own.
  private Map mapOfClassOfAndProviderOfFactoryOf() {
    return ImmutableMap.builderWithExpectedSize(10)
        .put(AuthOmegaTvActivity.class, authOmegaTvActivitySubcomponentFactoryProvider)
        .put(AuthActivity.class, authActivitySubcomponentFactoryProvider)
        .put(PaymentActivity.class, paymentActivity)
        .put(PaymentTariffOmegaFragment.class, paymentTariffFragment)
        .put(TariffFragment.class, tariffFragment)
        .put(ProfileFragment.class, profileFragment)
        .put(PaymentFragment.class, paymentFragment)
        .put(ActionsFragment.class, actionsFragment)
        .put(DevicesFragment.class, devicesFragment)
        .put(MessageFragment.class, messageFragment)
        .build();
  }

  // Gets the cached parent control presenter built on the parental manager and the logger manager.
  private SettingParentalControlFragment injectSettingParentalControlMembers(SettingParentalControlFragment instance) {
    SettingParentalControlFragment_MembersInjector.injectPresenter(instance, (SettingParentalControlContract.Presenter) parentControlPresenter.get());
    return instance;
  }

  // Seven view model classes. CatalogViewModel_Factory.create() is called each time the map is
  // built, and the other six entries are shared provider fields.
  private Map viewModelProvidersMap() {
    return ImmutableMap.builderWithExpectedSize(7)
        .put(PaymentTariffOmegaViewModel.class, paymentTariffOmegaViewModel)
        .put(TariffViewModel.class, tariffViewModel)
        .put(ProfileViewModel.class, profileViewModel)
        .put(PaymentViewModel.class, paymentViewModel)
        .put(ActionsViewModel.class, actionsViewModel)
        .put(DevicesViewModel.class, devicesViewModel)
        .put(CatalogViewModel.class, CatalogViewModel_Factory.create())
        .build();
  }

  // The database comes from authDatabase(), which reads appContextProvider on each injection. The
  // session manager here is the B2C one.
  private SettingsFragment injectSettingsMembers(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectLogger(instance, (LoggerManager) loggerManagerProvider.get());
    SettingsFragment_MembersInjector.injectFeaturesManager(instance, (FeaturesManager) featureManagerProvider.get());
    SettingsFragment_MembersInjector.injectChannelWorker(instance, (ChannelWorker) channelWorkerProvider.get());
    SettingsFragment_MembersInjector.injectPreferences(instance, (PreferencesContract.ApplicationPreferences) applicationPreferencesProvider.get());
    SettingsFragment_MembersInjector.injectSessionManager(instance, (B2CSessionManager) b2cSessionManagerProvider.get());
    SettingsFragment_MembersInjector.injectAppStorage(instance, (AppStorage) appStorageProvider.get());
    SettingsFragment_MembersInjector.injectDeviceConfigHolder(instance, (DeviceConfigHolder) deviceConfigProvider.get());
    SettingsFragment_MembersInjector.injectAuthConfig(instance, (AuthConfig) authConfigProvider.get());
    SettingsFragment_MembersInjector.injectDatabase(instance, authDatabase());
    SettingsFragment_MembersInjector.injectPresenter(instance, (SettingsContract.SettingsPresenter) settingsPresenter.get());
    return instance;
  }

  // Reads five providers at call time, including the cached settingsInteractor rather than
  // createSettingsInteractor, and returns a new creator per call.
  private MenuItemsCreator createMenuItemsCreator() {
    return HomeMenuModule_ProvideMenuItemFactory.provideMenuItems(homeMenuModule, (AuthConfig) authConfigProvider.get(),
        (SourcesConfig) sourceConfigProvider.get(), (SettingsContract.SettingsInteractor) settingsInteractor.get(),
        (FeaturesManager) featureManagerProvider.get(), (Context) contextProvider.get());
  }

  // Only the six BaseRouterActivity members are set, in the same order as the other router
  // activities.
  private TestActivity injectTestActivityMembers(TestActivity instance) {
    BaseRouterActivity_MembersInjector.injectSettingsPreferences(instance, (PreferencesContract.SettingsPreferences) settingsPreferencesProvider.get());
    BaseRouterActivity_MembersInjector.injectApplicationPreferences(instance, (PreferencesContract.ApplicationPreferences) applicationPreferencesProvider.get());
    BaseRouterActivity_MembersInjector.injectDialogManager(instance, (DialogsContract.DialogManager) dialogManagerProvider.get());
    BaseRouterActivity_MembersInjector.injectPermissionManager(instance, (PermissionContract.PermissionManager) permissionManagerProvider.get());
    BaseRouterActivity_MembersInjector.injectRouter(instance, (ActivityRouter) activityRouterProvider.get());
    BaseRouterActivity_MembersInjector.injectDeviceConfig(instance, (DeviceConfigHolder) deviceConfigProvider.get());
    return instance;
  }

  // A new auth logging interceptor per call that shares the cached logger manager and filters.
  // createAuthOkHttpBuilder uses it.
  private Interceptor createLoggerInterceptor() {
    return LoggerModule_ProvideLoggerInterceptorAuth$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.proxyProvideLoggerInterceptorAuth(loggerModule,
        (LoggerManager) loggerManagerProvider.get(), (LoggerInterceptorHelper.Filters) loggerInterceptorFiltersProvider.get());
  }

  // Gets the cached info telecast presenter, which holds the playback navigator.
  private ViewInfoTelecast injectViewInfoTelecastMembers(ViewInfoTelecast telecast) {
    ViewInfoTelecast_MembersInjector.injectPresenter(telecast, (InfoTelecastContract.Presenter) infoTelecastPresenter.get());
    return telecast;
  }

  private Interceptor createBillingInterceptor() {
    return LoggerModule_ProvideLoggerInterceptorBilling$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.proxyProvideLoggerInterceptorBilling(loggerModule,
        (LoggerManager) loggerManagerProvider.get(), (LoggerInterceptorHelper.Filters) loggerInterceptorFiltersProvider.get());
  }

  // Only the auth config and app storage are injected.
  private WebViewActivity injectWebViewMembers(WebViewActivity activity) {
    WebViewActivity_MembersInjector.injectAuthConfig(activity, (AuthConfig) authConfigProvider.get());
    WebViewActivity_MembersInjector.injectAppStorage(activity, (AppStorage) appStorageProvider.get());
    return activity;
  }

  private OkHttpClient.Builder createAuthOkHttpBuilder() {
    return AuthB2CModule_ProvideOkHttpClientFactory.proxyProvideOkHttpClient(authB2CModule, authTokenInterceptor(),
        AuthB2CModule_ProvideB2CLoggingInterceptorFactory.provideB2CLoggingInterceptor(authB2CModule), createLoggerInterceptor(),
        ReleaseAppModule_ProvideEmptyDebugInterceptorsFactory.proxyProvideEmptyDebugInterceptors(releaseAppModule), headersRequestInterceptor());
  }

  private OkHttpClient.Builder createApiOkHttpBuilder() {
    return ApiB2CModule_ProvideOkHttpClientFactory.provideOkHttpClient(apiB2CModule,
        ReleaseAppModule_ProvideEmptyDebugInterceptorsFactory.proxyProvideEmptyDebugInterceptors(releaseAppModule),
        createBillingInterceptor(), ApiB2CModule_ProvideHttpInterceptorFactory.provideHttpInterceptor(apiB2CModule), headersRequestInterceptor());
  }

  // Each override delegates to a private inject-prefixed method and discards the returned
  // instance, which is the same object passed in.
  @Override
  public void inject(FilmographyView view) {
    injectFilmographyMembers(view);
  }

  // This direct path and ActionsFragmentSubcomponentImpl set the same members, so the result does
  // not depend on which path ran.
  @Override
  public void inject(ActionsFragment fragment) {
    injectActionsMembers(fragment);
  }

  @Override
  public void inject(ProgramDetailView view) {
    injectProgramDetailView(view);
  }

  // Fills the updater's seven members, most from cached providers.
  @Override
  public void inject(RecommendedProgramsUpdater updater) {
    injectRecommendedProgramsUpdater(updater);
  }

  @Override
  public void inject(KinozalConfirmPageView view) {
    injectKinozalConfirmPageView(view);
  }

  @Override
  public void inject(KinozalProgramsView view) {
    injectKinozalProgramsView(view);
  }

  @Override
  public void inject(SelectorOfChannelView view) {
    injectSelectorOfChannelMembers(view);
  }

  @Override
  public void inject(CatalogEmbeddedTariffsView view) {
    injectEmbeddedTariffsMembers(view);
  }

  // App injection goes through injectAppMembers, which also forces the lifecycle monitor as its
  // last step.
  @Override
  public void inject(App app) {
    injectAppMembers(app);
  }

  // The interface method name differs from the private helper, which ends in 2.
  @Override
  public void injectKinozalDialogFragment(KinozalDialogFragment fragment) {
    injectKinozalDialogFragment2(fragment);
  }

  @Override
  public void injectGuideActivity(GuideActivity activity) {
    injectGuideMembers(activity);
  }

  @Override
  public void inject(KinozalLeftMenuView view) {
    injectKinozalLeftMenuView(view);
  }

  @Override
  public void inject(AboutAppFragment fragment) {
    injectAboutAppMembers(fragment);
  }

  // PaymentChecker gets new use case and tracker objects on every call.
  @Override
  public void inject(PaymentChecker checker) {
    injectPaymentChecker(checker);
  }

  @Override
  public void inject(SettingParentalControlFragment fragment) {
    injectSettingParentalControlMembers(fragment);
  }

  // Receivers are injected directly here, not through a dispatching map.
  @Override
  public void inject(BootReceiver receiver) {
    injectBootReceiverMembers(receiver);
  }

  @Override
  public void inject(KinozalDetailProgramView view) {
    injectKinozalDetailProgramView(view);
  }

  @Override
  public void inject(HomeMenu menu) {
    injectHomeMenuMembers(menu);
  }

  @Override
  public void injectTestActivity(TestActivity activity) {
    injectTestActivityMembers(activity);
  }

  // Each call reads authDatabase() again.
  @Override
  public void inject(SettingsFragment fragment) {
    injectSettingsMembers(fragment);
  }

  // Runs the longest injection in this class, including a new QR auth method and a new tariffs use
  // case.
  @Override
  public void injectPlaybackActivity(PlaybackActivity activity) {
    injectPlaybackActivity2(activity);
  }

  @Override
  public void inject(KinozalSearchView view) {
    injectKinozalSearchView(view);
  }

  @Override
  public void inject(HdmiReceiver receiver) {
    injectHdmiMembers(receiver);
  }

  @Override
  public void inject(ViewInfoTelecast telecast) {
    injectViewInfoTelecastMembers(telecast);
  }

  @Override
  public void injectFilmOnTvDialogFragment(FilmOnTvDialogFragment fragment) {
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

  // The parameter name arg0 carries no meaning; the call only delegates.
  @Override public void inject(CompareTariffPaidChannelView arg0) {
    injectCompareTariffPaidChannelView2(arg0);
  }

  @Override public void inject(InfoPaidContentB2bView arg0) {
    injectInfoPaidContentB2bView2(arg0);
  }

  @Override public void inject(HomeMenuViewPortrait arg0) {
    injectHomeMenuViewPortrait2(arg0);
  }

  @Override public void inject(InfoPaidContentViewNew arg0) {
    injectInfoPaidContentViewNew2(arg0);
  }

  // Delegates to injectWebViewMembers, which sets only the auth config and storage.
  @Override public void injectWebViewActivity(WebViewActivity arg0) {
    injectWebViewMembers(arg0);
  }

  @Override public void injectScreenView(ScreenView arg0) {
    injectScreenView2(arg0);
  }

  // Gives the dialog the cached permissions presenter.
  @Override public void injectParentalDialogFragment(ParentalDialogFragment arg0) {
    injectParentalDialogFragment2(arg0);
  }

  private final class AuthComponentImpl implements AuthComponent {
  }

  // A subcomponent with no state of its own. It reads the outer component's fields on each
  // injection.
  @SuppressWarnings("rawtypes")
  private final class MessageFragmentSubcomponentImpl implements MessageModule_ProvideMessageFragment$omegatv_auth_ui_release.MessageFragmentSubcomponent {
    private MessageFragmentSubcomponentImpl(MessageFragment instance) {
    }

    private MessageFragment injectMessageFragment(MessageFragment instance) {
      // Uses the root androidInjector, so fragments nested in MessageFragment resolve only against
      // the root map.
      MessageFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.androidInjector());
      MessageFragment_MembersInjector.injectSessionManager(instance, (SessionManager) DaggerAppComponent.this.sessionManagerProvider.get());
      MessageFragment_MembersInjector.injectAppStorage(instance, (AppStorage) DaggerAppComponent.this.appStorageProvider.get());

      return instance;
    }

    @Override public void inject(MessageFragment arg0) {
      injectMessageFragment(arg0);
    }
  }

  // Created anew by messageFragment's Provider on each get().
  @SuppressWarnings("rawtypes")
  private final class MessageFragmentSubcomponentFactory implements MessageModule_ProvideMessageFragment$omegatv_auth_ui_release.MessageFragmentSubcomponent.Factory {
    private MessageFragmentSubcomponentFactory() {
    }

    @Override public MessageModule_ProvideMessageFragment$omegatv_auth_ui_release.MessageFragmentSubcomponent create(MessageFragment instance) {
      // A null instance fails here with a NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new MessageFragmentSubcomponentImpl(instance);
    }
  }

  // Rejects null, then wraps the fragment in a subcomponent that keeps nothing from it.
  @SuppressWarnings("rawtypes")
  private final class DevicesFragmentSubcomponentFactory implements DevicesModule_ProvideDevicesFragment.DevicesFragmentSubcomponent.Factory {
    private DevicesFragmentSubcomponentFactory() {
    }

    @Override public DevicesModule_ProvideDevicesFragment.DevicesFragmentSubcomponent create(DevicesFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DevicesFragmentSubcomponentImpl(instance);
    }
  }

  @SuppressWarnings("rawtypes")
  private final class DevicesFragmentSubcomponentImpl implements DevicesModule_ProvideDevicesFragment.DevicesFragmentSubcomponent {
    private DevicesFragmentSubcomponentImpl(DevicesFragment instance) {
    }

    /**
     * Injects a new view model factory plus the cached feature manager and auth config.
     */
    private DevicesFragment injectDevicesFragment(DevicesFragment instance) {
      DevicesFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.createViewModelFactory());
      DevicesFragment_MembersInjector.injectFeaturesManager(instance, (FeaturesManager) DaggerAppComponent.this.featureManagerProvider.get());
      DevicesFragment_MembersInjector.injectAuthConfig(instance, (AuthConfig) DaggerAppComponent.this.authConfigProvider.get());

      return instance;
    }

    @Override public void inject(DevicesFragment arg0) {
      injectDevicesFragment(arg0);
    }
  }

  // Despite the module name, this factory serves ActionsFragment, and the map keys it under
  // ActionsFragment.class.
  @SuppressWarnings("rawtypes")
  private final class ActionsFragmentSubcomponentFactory implements ActionsModule_ProvideDevicesFragment.ActionsFragmentSubcomponent.Factory {
    private ActionsFragmentSubcomponentFactory() {
    }

    @Override public ActionsModule_ProvideDevicesFragment.ActionsFragmentSubcomponent create(ActionsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ActionsFragmentSubcomponentImpl(instance);
    }
  }

  @SuppressWarnings("rawtypes")
  private final class ActionsFragmentSubcomponentImpl implements ActionsModule_ProvideDevicesFragment.ActionsFragmentSubcomponent {
    private ActionsFragmentSubcomponentImpl(ActionsFragment instance) {
    }

    /**
     * Sets the same five members, in the same order, as injectActionsMembers.
     */
    private ActionsFragment injectActionsFragment(ActionsFragment instance) {
      ActionsFragment_MembersInjector.injectRouter(instance, (ActivityRouter) DaggerAppComponent.this.activityRouterProvider.get());
      ActionsFragment_MembersInjector.injectAppStorage(instance, (AppStorage) DaggerAppComponent.this.appStorageProvider.get());
      ActionsFragment_MembersInjector.injectResourceProvider(instance, (ResourceProvider) DaggerAppComponent.this.resourceProvider.get());
      ActionsFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.createViewModelFactory());
      ActionsFragment_MembersInjector.injectEndpointConfig(instance, (EndpointConfig) DaggerAppComponent.this.endpointConfigProvider.get());

      return instance;
    }

    @Override public void inject(ActionsFragment arg0) {
      injectActionsFragment(arg0);
    }
  }

  // The fragment instance is checked for null and otherwise ignored by the subcomponent.
  @SuppressWarnings("rawtypes")
  private final class PaymentFragmentSubcomponentFactory implements PaymentModule_ProvidePaymentFragment.PaymentFragmentSubcomponent.Factory {
    private PaymentFragmentSubcomponentFactory() {
    }

    @Override public PaymentModule_ProvidePaymentFragment.PaymentFragmentSubcomponent create(PaymentFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PaymentFragmentSubcomponentImpl(instance);
    }
  }

  @SuppressWarnings("rawtypes")
  private final class PaymentFragmentSubcomponentImpl implements PaymentModule_ProvidePaymentFragment.PaymentFragmentSubcomponent {
    private PaymentFragmentSubcomponentImpl(PaymentFragment instance) {
    }

    /**
     * The session manager here is the B2C one, unlike PaymentTariffOmegaFragment, which takes
     * SessionManager.
     */
    private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
      PaymentFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.createViewModelFactory());
      PaymentFragment_MembersInjector.injectSessionManager(instance, (B2CSessionManager) DaggerAppComponent.this.b2cSessionManagerProvider.get());
      PaymentFragment_MembersInjector.injectAuthConfig(instance, (AuthConfig) DaggerAppComponent.this.authConfigProvider.get());

      return instance;
    }

    @Override public void inject(PaymentFragment arg0) {
      injectPaymentFragment(arg0);
    }
  }

  // Builds a subcomponent for ProfileFragment after a null check.
  @SuppressWarnings("rawtypes")
  private final class ProfileFragmentSubcomponentFactory implements ProfileModule_ProvideProfileFragment.ProfileFragmentSubcomponent.Factory {
    private ProfileFragmentSubcomponentFactory() {
    }

    @Override public ProfileModule_ProvideProfileFragment.ProfileFragmentSubcomponent create(ProfileFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ProfileFragmentSubcomponentImpl(instance);
    }
  }

  @SuppressWarnings("rawtypes")
  private final class ProfileFragmentSubcomponentImpl implements ProfileModule_ProvideProfileFragment.ProfileFragmentSubcomponent {
    private ProfileFragmentSubcomponentImpl(ProfileFragment instance) {
    }

    /**
     * Only the view model factory is set. The profile view model takes logout, the session manager
     * and the scheduler from the map entry.
     */
    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      ProfileFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.createViewModelFactory());

      return instance;
    }

    @Override public void inject(ProfileFragment arg0) {
      injectProfileFragment(arg0);
    }
  }

  // Builds a subcomponent for TariffFragment after a null check.
  @SuppressWarnings("rawtypes")
  private final class TariffFragmentSubcomponentFactory implements TariffModule_ProvideTariffFragment.TariffFragmentSubcomponent.Factory {
    private TariffFragmentSubcomponentFactory() {
    }

    @Override public TariffModule_ProvideTariffFragment.TariffFragmentSubcomponent create(TariffFragment instance) {
      Preconditions.checkNotNull(instance);
      return new TariffFragmentSubcomponentImpl(instance);
    }
  }

  @SuppressWarnings("rawtypes")
  private final class TariffFragmentSubcomponentImpl implements TariffModule_ProvideTariffFragment.TariffFragmentSubcomponent {
    private TariffFragmentSubcomponentImpl(TariffFragment instance) {
    }

    /**
     * Injects a new view model factory and the cached auth config, storage and GsonUtils.
     */
    private TariffFragment injectTariffFragment(TariffFragment instance) {
      TariffFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.createViewModelFactory());
      TariffFragment_MembersInjector.injectAuthConfig(instance, (AuthConfig) DaggerAppComponent.this.authConfigProvider.get());
      TariffFragment_MembersInjector.injectStorage(instance, (AppStorage) DaggerAppComponent.this.appStorageProvider.get());
      TariffFragment_MembersInjector.injectGsonUtils(instance, (GsonUtils) DaggerAppComponent.this.gsonUtilsProvider.get());

      return instance;
    }

    @Override public void inject(TariffFragment arg0) {
      injectTariffFragment(arg0);
    }
  }

  // Keyed in both dispatching maps, so the fragment resolves under the root or the auth activity
  // injector.
  @SuppressWarnings("rawtypes")
  private final class PaymentTariffOmegaFragmentSubcomponentFactory implements PaymentActivityModule_ProvideCheckoutTariffOmegaFragment$omegatv_auth_ui_release.PaymentTariffOmegaFragmentSubcomponent.Factory {
    private PaymentTariffOmegaFragmentSubcomponentFactory() {
    }

    @Override public PaymentActivityModule_ProvideCheckoutTariffOmegaFragment$omegatv_auth_ui_release.PaymentTariffOmegaFragmentSubcomponent create(PaymentTariffOmegaFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PaymentTariffOmegaFragmentSubcomponentImpl(instance);
    }
  }

  @SuppressWarnings("rawtypes")
  private final class PaymentTariffOmegaFragmentSubcomponentImpl implements PaymentActivityModule_ProvideCheckoutTariffOmegaFragment$omegatv_auth_ui_release.PaymentTariffOmegaFragmentSubcomponent {
    private PaymentTariffOmegaFragmentSubcomponentImpl(PaymentTariffOmegaFragment instance) {
    }

    private PaymentTariffOmegaFragment injectPaymentTariffOmegaFragment(
        PaymentTariffOmegaFragment instance) {
      // The fragment's own android injector is the root one, so child fragments resolve against
      // the ten-entry map.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.androidInjector());
      // WorkManagerModule is asked for the work request on every injection, with no caching.
      PaymentTariffOmegaFragment_MembersInjector.injectWorkRequest(instance, WorkManagerModule_ProvideModuleFactory.provideModule(DaggerAppComponent.this.workManagerModule));
      PaymentTariffOmegaFragment_MembersInjector.injectAppStorage(instance, (AppStorage) DaggerAppComponent.this.appStorageProvider.get());
      PaymentTariffOmegaFragment_MembersInjector.injectGsonUtils(instance, (GsonUtils) DaggerAppComponent.this.gsonUtilsProvider.get());
      PaymentTariffOmegaFragment_MembersInjector.injectSessionManager(instance, (SessionManager) DaggerAppComponent.this.sessionManagerProvider.get());
      PaymentTariffOmegaFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.createViewModelFactory());

      return instance;
    }

    @Override public void inject(PaymentTariffOmegaFragment arg0) {
      injectPaymentTariffOmegaFragment(arg0);
    }
  }

  // Only the Application can be set. The five module fields have no setters here, so build creates
  // each one when it is null.
  private static final class Builder implements AppComponent.Builder {
    private CustomSourceModule customSourceModule;

    private AppModule appModule;

    private PlaylistModule playlistModule;

    private EpgModule epgModule;

    private ConfigModule configModule;

    private Application application;

    private Builder() {
    }

    /**
     * The return type is this Builder class, which narrows the interface's return type. Null is
     * rejected immediately.
     */
    @Override public DaggerAppComponent.Builder application(Application arg0) {
      application = Preconditions.checkNotNull(arg0);
      return this;
    }

    /**
     * Every module that is not held in a Builder field is created anew inside the constructor call
     * below.
     */
    @Override public AppComponent build() {
      // Throws IllegalStateException naming Application when application(...) was never called.
      Preconditions.checkBuilderRequirement(application, Application.class);
      if (appModule == null) {this.appModule = new AppModule();}
      if (customSourceModule == null) {this.customSourceModule = new CustomSourceModule();}
      if (epgModule == null) {this.epgModule = new EpgModule();}
      if (playlistModule == null) {this.playlistModule = new PlaylistModule();}
      if (configModule == null) {this.configModule = new ConfigModule();}
      // The argument order must match the constructor's parameter list exactly. Swapping two
      // modules of different types would not compile, but the list is long and positional.
      return new DaggerAppComponent(new ReleaseAppModule(), new B2CCoreModule(), new ApiB2CModule(), new AuthB2CModule(), new ApiCmsModule(), appModule, new AnalyticsModule(), new CrashReporterModule(), new AppAuthModule(), new WorkManagerModule(), new AppStorageModule(), new GsonUtilsModule(), new AuthErrorModule(), configModule, playlistModule, epgModule, new TimeshiftModule(), new ChannelsModule(), new ScreenModule(), new HomeMenuModule(), new SettingsModule(), new DatabaseModule(), new SelectorOfChannelModule(), new ChannelMenuModule(), new PlaybackModule(), new ParentalControlModule(), customSourceModule, new DefaultSourceModule(), new CrashlyticsModule(), new MediatekaModule(), new KinozalModule(), new KinozalRepositoryModule(), new LoggerModule(), new GoogleServiceModule(), new CatalogModule(), application);
    }
  }

    // Each create builds a new subcomponent with a new MigrationManagerModule.
    private final class AuthActivitySubcomponentFactory
            implements AuthActivityBuilder_ProvideAuthActivity.AuthActivitySubcomponent.Factory {
        @Override
        public AuthActivityBuilder_ProvideAuthActivity.AuthActivitySubcomponent create(AuthActivity instance) {
            Preconditions.checkNotNull(instance);
            return new AuthActivitySubcomponentImpl(new MigrationManagerModule(), instance);
        }
    }

    // Holds only the migration module. Every other member it injects comes from the outer
    // component at injection time.
    private final class AuthActivitySubcomponentImpl
            implements AuthActivityBuilder_ProvideAuthActivity.AuthActivitySubcomponent {
        private final MigrationManagerModule migrationManagerModule;

        private AuthActivitySubcomponentImpl(MigrationManagerModule migrationManagerModuleParam, AuthActivity instance) {
            this.migrationManagerModule = migrationManagerModuleParam;
        }

        @Override
        public void inject(AuthActivity instance) {
            injectAuthActivity(instance);
        }

        /**
         * The six router members come first, then the auth-specific ones. The migration manager
         * and the APK updater are built new on each injection.
         */
        private AuthActivity injectAuthActivity(AuthActivity instance) {
            BaseRouterActivity_MembersInjector.injectSettingsPreferences(instance,
                    (PreferencesContract.SettingsPreferences) DaggerAppComponent.this.settingsPreferencesProvider.get());
            BaseRouterActivity_MembersInjector.injectApplicationPreferences(instance,
                    (PreferencesContract.ApplicationPreferences) DaggerAppComponent.this.applicationPreferencesProvider.get());
            BaseRouterActivity_MembersInjector.injectDialogManager(instance,
                    (DialogsContract.DialogManager) DaggerAppComponent.this.dialogManagerProvider.get());
            BaseRouterActivity_MembersInjector.injectPermissionManager(instance,
                    (PermissionContract.PermissionManager) DaggerAppComponent.this.permissionManagerProvider.get());
            BaseRouterActivity_MembersInjector.injectRouter(instance,
                    (ActivityRouter) DaggerAppComponent.this.activityRouterProvider.get());
            BaseRouterActivity_MembersInjector.injectDeviceConfig(instance,
                    (DeviceConfigHolder) DaggerAppComponent.this.deviceConfigProvider.get());
            AuthActivity_MembersInjector.injectAuthConfig(instance,
                    (AuthConfig) DaggerAppComponent.this.authConfigProvider.get());
            AuthActivity_MembersInjector.injectLoggerManager(instance,
                    (LoggerManager) DaggerAppComponent.this.loggerManagerProvider.get());
            // Reads the cached AuthRepositoryImpl field, not authRepositoryProvider, so the cast
            // to AuthRepositoryImpl matches what the field holds.
            AuthActivity_MembersInjector.injectAuthRepository(instance,
                    (AuthRepositoryImpl) DaggerAppComponent.this.authRepository.get());
            AuthActivity_MembersInjector.injectMigrationManager(instance, migrationManager());
            AuthActivity_MembersInjector.injectPlaybackPreferences(instance,
                    (PreferencesContract.PlaybackPreferences) DaggerAppComponent.this.reproductionPreferencesProvider.get());
            AuthActivity_MembersInjector.injectSchedulerProvider(instance,
                    (SchedulerProvider) DaggerAppComponent.this.schedulerProvider.get());
            AuthActivity_MembersInjector.injectMainApkUpdater(instance, DaggerAppComponent.this.createMainApkUpdater());
            AuthActivity_MembersInjector.injectAppStorage(instance,
                    (AppStorage) DaggerAppComponent.this.appStorageProvider.get());
            AuthActivity_MembersInjector.injectGsonUtils(instance,
                    (GsonUtils) DaggerAppComponent.this.gsonUtilsProvider.get());
            AuthActivity_MembersInjector.injectGuidePreferences(instance,
                    (PreferencesContract.GuidePreferences) DaggerAppComponent.this.guidePreferencesProvider.get());
            AuthActivity_MembersInjector.injectDatabase(instance,
                    (AppDatabase) DaggerAppComponent.this.appDatabaseProvider.get());
            AuthActivity_MembersInjector.injectDeepLinkHandler(instance,
                    (DeeplinkHandler) DaggerAppComponent.this.deeplinkHandlerProvider.get());
            AuthActivity_MembersInjector.injectSessionManager(instance,
                    (B2CSessionManager) DaggerAppComponent.this.b2cSessionManagerProvider.get());
            return instance;
        }

        /**
         * Each call asks the held module for a manager built on the cached SharedPrefManager.
         */
        private MigrationContract.MigrationManager migrationManager() {
            return MigrationManagerModule_ProvideMigrationManagerFactory.proxyProvideMigrationManager(migrationManagerModule,
                    (SharedPrefManager) DaggerAppComponent.this.sharedPrefManagerProvider.get());
        }
    }

    // One instance per AuthOmegaTvActivity injection. Fields wrapped in DoubleCheck here, such as
    // accessTokenManager and authenticator, are cached for that activity's subcomponent only. A
    // new activity gets new ones.
    private final class AuthOmegaTvActivitySubcomponentImpl
            implements AuthOmegaActivityModule_BindAuthOmegaActivity.AuthOmegaTvActivitySubcomponent {
        private Provider deviceManagerViewModelProvider;
        private Provider authViewModelProvider;
        private Provider startTariffViewModelProvider;
        private Provider selectTariffViewModelProvider;
        private Provider freeExpiredViewModelProvider;
        private Provider authOmegaTvViewModelProvider;
        private Provider authNavigatorViewModelProvider;
        private Provider authB2BFragmentSubcomponentFactoryProvider;
        private Provider authHostFragmentSubcomponentFactoryProvider;
        private Provider checkFragmentSubcomponentFactoryProvider;
        private Provider welcomePageFragmentSubcomponentFactoryProvider;
        private Provider authB2CFragmentSubcomponentFactoryProvider;
        private Provider startTariffFragmentSubcomponentFactoryProvider;
        private Provider selectTariffFragmentSubcomponentFactoryProvider;
        private Provider freeExpiredFragmentSubcomponentFactoryProvider;
        private Provider deviceManagerFragmentSubcomponentFactoryProvider;
        private Provider suspendMessageFragmentSubcomponentFactoryProvider;
        private Provider startTariffDialogFragmentSubcomponentFactoryProvider;
        /**
         * Kept for injectAuthOmegaTvActivity, which asks it for the STB unique provider directly.
         * initialize uses the constructor argument instead.
         */
        private final OmegaAuthModule omegaAuthModule;

    /**
     * Cached per subcomponent. It is built on the access token manager, the request creator, the
     * answer cache, the database, the logger and the success listener.
     */
    private Provider authenticator;

    private Provider b2cLoggingInterceptor;

    /**
     * The mystery client uses the same interceptor kinds as b2cOkHttpClient but passes headers
     * before empty debug.
     */
    private Provider mysteryClient;

    private Provider mysteryService;

    private Provider mysteryRepository;

    private Provider b2cOkHttpClient;

    /**
     * Unscoped auth service on this subcomponent's own B2C client. qrAuthMethod and authRepository
     * here are built from it.
     */
    private Provider authService;

    /**
     * Shadows the outer component's authRepository field inside this class. Unqualified references
     * here mean this uncached provider.
     */
    private Provider authRepository;

    private Provider phoneAuth;

    private Provider authErrorConverter;

    /**
     * Built by OmegaAuthModule with this subcomponent's authService. It is separate from the outer
     * createQrAuthMethod path.
     */
    private Provider qrAuthMethod;

    private Provider preferenceStore;

    private Provider providePreferenceStore;

    /**
     * Unscoped, so each get() asks DatabaseModule again with contextProvider.
     */
    private Provider authDatabase;

    /**
     * Cached per subcomponent. The OkHttp client, request creator, authenticator, error converter
     * and auth view model all share it.
     */
    private Provider accessTokenManager;

    private Provider authHttpLoggingInterceptor;

    private Provider authOkHttpClient;

    private Provider retrofitClientChanger;

    private Provider macProvider;

    private Provider authPreferences;

    private Provider deviceIdentifierProvider;

    /**
     * Unscoped, unlike the MAC and device identifier providers. The request creator asks it once
     * when it is first built.
     */
    private Provider stbUniqProvider;

    private Provider authRequestCreator;

    private Provider preferenceApiAnswerStore;

    private Provider apiAnswerCache;

        /**
         * A static accessor that lets the nested fragment subcomponents reach the activity's
         * injector through the Impl.this reference.
         */
        static DispatchingAndroidInjector dispatchingAndroidInjectorOf(AuthOmegaTvActivitySubcomponentImpl impl) {
            return impl.getDispatchingAndroidInjectorOfActivity();
        }

        /**
         * Like the injector accessor, this builds a new ViewModelFactory on each call.
         */
        static ViewModelFactory viewModelFactoryOf(AuthOmegaTvActivitySubcomponentImpl impl) {
            return impl.viewModelFactory();
        }

        /**
         * Reads contextProvider, while the outer authDatabase() reads appContextProvider. Each
         * helper uses only the provider written in its own code.
         */
        private AuthDatabase authDatabase() {
            return DatabaseModule_ProvideAuthDatabase$omegatv_auth_releaseFactory.provideAuthDatabase(
                    DaggerAppComponent.this.databaseModule,
                    (Context) DaggerAppComponent.this.contextProvider.get());
        }

        /**
         * Builds the activity's view model directly rather than through the factory map. It uses a
         * new UserAgentProvider and this subcomponent's authDatabase().
         */
        private AuthOmegaTvViewModel authOmegaTvViewModel() {
            return new AuthOmegaTvViewModel((SessionManager) DaggerAppComponent.this.sessionManagerProvider.get(),
                    DaggerAppComponent.this.createUserAgentProvider(),
                    (AuthConfig) DaggerAppComponent.this.authConfigProvider.get(),
                    (AnalyticsManager) DaggerAppComponent.this.analytics.get(), authDatabase());
        }

        /**
         * A new injector per call over the twenty-one-entry map, so auth fragments hosted in this
         * activity resolve here rather than in the root map.
         */
        private DispatchingAndroidInjector getDispatchingAndroidInjectorOfActivity() {
            return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
        }

        /**
         * The root's ten entries plus eleven auth fragments. Guava's build throws on a repeated
         * key, so a fragment must be listed only once across both groups.
         */
        private Map getMapOfClassOfAndProviderOfFactoryOf() {
            return ImmutableMap.builderWithExpectedSize(21)
                    .put(AuthOmegaTvActivity.class, DaggerAppComponent.this.authOmegaTvActivitySubcomponentFactoryProvider)
                    .put(AuthActivity.class, DaggerAppComponent.this.authActivitySubcomponentFactoryProvider)
                    .put(PaymentActivity.class, DaggerAppComponent.this.paymentActivity)
                    .put(PaymentTariffOmegaFragment.class, DaggerAppComponent.this.paymentTariffFragment)
                    .put(TariffFragment.class, DaggerAppComponent.this.tariffFragment)
                    .put(ProfileFragment.class, DaggerAppComponent.this.profileFragment)
                    .put(PaymentFragment.class, DaggerAppComponent.this.paymentFragment)
                    .put(ActionsFragment.class, DaggerAppComponent.this.actionsFragment)
                    .put(DevicesFragment.class, DaggerAppComponent.this.devicesFragment)
                    .put(MessageFragment.class, DaggerAppComponent.this.messageFragment)
                    .put(AuthB2BFragment.class, authB2BFragmentSubcomponentFactoryProvider)
                    .put(AuthHostFragment.class, authHostFragmentSubcomponentFactoryProvider)
                    .put(CheckFragment.class, checkFragmentSubcomponentFactoryProvider)
                    .put(WelcomePageFragment.class, welcomePageFragmentSubcomponentFactoryProvider)
                    .put(AuthB2CFragment.class, authB2CFragmentSubcomponentFactoryProvider)
                    .put(StartTariffFragment.class, startTariffFragmentSubcomponentFactoryProvider)
                    .put(SelectTariffFragment.class, selectTariffFragmentSubcomponentFactoryProvider)
                    .put(FreeExpiredFragment.class, freeExpiredFragmentSubcomponentFactoryProvider)
                    .put(DeviceManagerFragment.class, deviceManagerFragmentSubcomponentFactoryProvider)
                    .put(SuspendMessageFragment.class, suspendMessageFragmentSubcomponentFactoryProvider)
                    .put(StartTariffDialogFragment.class, startTariffDialogFragmentSubcomponentFactoryProvider).build();
        }

        /**
         * The root's seven view model entries plus seven auth ones.
         * CatalogViewModel_Factory.create() runs again each time the map is built.
         */
        private Map getMapOfClassOfAndProviderOfViewModel() {
            return ImmutableMap.builderWithExpectedSize(14)
                    .put(PaymentTariffOmegaViewModel.class, DaggerAppComponent.this.paymentTariffOmegaViewModel)
                    .put(TariffViewModel.class, DaggerAppComponent.this.tariffViewModel)
                    .put(ProfileViewModel.class, DaggerAppComponent.this.profileViewModel)
                    .put(PaymentViewModel.class, DaggerAppComponent.this.paymentViewModel)
                    .put(ActionsViewModel.class, DaggerAppComponent.this.actionsViewModel)
                    .put(DevicesViewModel.class, DaggerAppComponent.this.devicesViewModel)
                    .put(CatalogViewModel.class, CatalogViewModel_Factory.create())
                    .put(DeviceManagerViewModel.class, deviceManagerViewModelProvider)
                    .put(AuthViewModel.class, authViewModelProvider)
                    .put(StartTariffViewModel.class, startTariffViewModelProvider)
                    .put(SelectTariffViewModel.class, selectTariffViewModelProvider)
                    .put(FreeExpiredViewModel.class, freeExpiredViewModelProvider)
                    .put(AuthOmegaTvViewModel.class, authOmegaTvViewModelProvider)
                    .put(AuthNavigatorViewModel.class, authNavigatorViewModelProvider).build();
        }

        /**
         * A new factory per call. Fragments injected through this subcomponent each hold their own
         * factory over the shared providers.
         */
        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

    // Builds the providers behind the auth activity's fragments, network stack and view models.
    private void initialize(final OmegaAuthModule omegaAuthModuleParam,
        final AuthNetworkModule authNetworkModuleParam,
        final AuthOmegaTvModule authOmegaTvModuleParam,
        final AuthOmegaTvActivity authOmegaTvActivityParam) {
      // The fragment factory providers come first because they capture nothing. Each get() returns
      // a new factory instance.
      this.authB2BFragmentSubcomponentFactoryProvider = new Provider<OmegaAuthViewModule_ProvideAuthB2BFragment$omegatv_auth_ui_release.AuthB2BFragmentSubcomponent.Factory>() {
        @Override
        public OmegaAuthViewModule_ProvideAuthB2BFragment$omegatv_auth_ui_release.AuthB2BFragmentSubcomponent.Factory get() {
          return new AuthB2BFragmentSubcomponentFactory();
        }
      };
      this.authHostFragmentSubcomponentFactoryProvider = new Provider<OmegaAuthViewModule_ProvideAuthHostFragment$omegatv_auth_ui_release.AuthHostFragmentSubcomponent.Factory>() {
        @Override
        public OmegaAuthViewModule_ProvideAuthHostFragment$omegatv_auth_ui_release.AuthHostFragmentSubcomponent.Factory get() {
          return new AuthHostFragmentSubcomponentFactory();
        }
      };
      this.checkFragmentSubcomponentFactoryProvider = new Provider<OmegaAuthViewModule_ProvideCheckFragment$omegatv_auth_ui_release.CheckFragmentSubcomponent.Factory>() {
        @Override
        public OmegaAuthViewModule_ProvideCheckFragment$omegatv_auth_ui_release.CheckFragmentSubcomponent.Factory get() {
          return new CheckFragmentSubcomponentFactory();
        }
      };
      this.welcomePageFragmentSubcomponentFactoryProvider = new Provider<OmegaAuthViewModule_ProvideWelcomePageFragment$omegatv_auth_ui_release.WelcomePageFragmentSubcomponent.Factory>() {
        @Override
        public OmegaAuthViewModule_ProvideWelcomePageFragment$omegatv_auth_ui_release.WelcomePageFragmentSubcomponent.Factory get() {
          return new WelcomePageFragmentSubcomponentFactory();
        }
      };
      this.authB2CFragmentSubcomponentFactoryProvider = new Provider<OmegaAuthViewModule_ProvideAuthB2CFragment$omegatv_auth_ui_release.AuthB2CFragmentSubcomponent.Factory>() {
        @Override
        public OmegaAuthViewModule_ProvideAuthB2CFragment$omegatv_auth_ui_release.AuthB2CFragmentSubcomponent.Factory get() {
          return new AuthB2CFragmentSubcomponentFactory();
        }
      };
      this.startTariffFragmentSubcomponentFactoryProvider = new Provider<OmegaAuthViewModule_ProvideStartTariffFragment$omegatv_auth_ui_release.StartTariffFragmentSubcomponent.Factory>() {
        @Override
        public OmegaAuthViewModule_ProvideStartTariffFragment$omegatv_auth_ui_release.StartTariffFragmentSubcomponent.Factory get() {
          return new StartTariffFragmentSubcomponentFactory();
        }
      };
      this.selectTariffFragmentSubcomponentFactoryProvider = new Provider<OmegaAuthViewModule_ProvideSelectTariffFragment$omegatv_auth_ui_release.SelectTariffFragmentSubcomponent.Factory>() {
        @Override
        public OmegaAuthViewModule_ProvideSelectTariffFragment$omegatv_auth_ui_release.SelectTariffFragmentSubcomponent.Factory get() {
          return new SelectTariffFragmentSubcomponentFactory();
        }
      };
      this.freeExpiredFragmentSubcomponentFactoryProvider = new Provider<OmegaAuthViewModule_ProvideFreeExpiredFragment$omegatv_auth_ui_release.FreeExpiredFragmentSubcomponent.Factory>() {
        @Override
        public OmegaAuthViewModule_ProvideFreeExpiredFragment$omegatv_auth_ui_release.FreeExpiredFragmentSubcomponent.Factory get() {
          return new FreeExpiredFragmentSubcomponentFactory();
        }
      };
      this.deviceManagerFragmentSubcomponentFactoryProvider = new Provider<OmegaAuthViewModule_ProvideChangeTariffFragment$omegatv_auth_ui_release.DeviceManagerFragmentSubcomponent.Factory>() {
        @Override
        public OmegaAuthViewModule_ProvideChangeTariffFragment$omegatv_auth_ui_release.DeviceManagerFragmentSubcomponent.Factory get() {
          return new DeviceManagerFragmentSubcomponentFactory();
        }
      };
      this.suspendMessageFragmentSubcomponentFactoryProvider = new Provider<OmegaAuthViewModule_ProvideSuspendMessageFragment$omegatv_auth_ui_release.SuspendMessageFragmentSubcomponent.Factory>() {
        @Override
        public OmegaAuthViewModule_ProvideSuspendMessageFragment$omegatv_auth_ui_release.SuspendMessageFragmentSubcomponent.Factory get() {
          return new SuspendMessageFragmentSubcomponentFactory();
        }
      };
      this.startTariffDialogFragmentSubcomponentFactoryProvider = new Provider<OmegaAuthViewModule_ProvideStartTariffFragmentDialog$omegatv_auth_ui_release.StartTariffDialogFragmentSubcomponent.Factory>() {
        @Override
        public OmegaAuthViewModule_ProvideStartTariffFragmentDialog$omegatv_auth_ui_release.StartTariffDialogFragmentSubcomponent.Factory get() {
          return new StartTariffDialogFragmentSubcomponentFactory();
        }
      };
      // The preference store is not cached. providePreferenceStore on the next line asks it each
      // time it builds.
      this.preferenceStore = AuthOmegaTvModule_PreferenceStore$omegatv_auth_releaseFactory.create(authOmegaTvModuleParam, DaggerAppComponent.this.contextProvider);
      this.providePreferenceStore = AuthOmegaTvModule_ProvidePreferenceStore$omegatv_auth_releaseFactory.create(authOmegaTvModuleParam, preferenceStore);
      this.authDatabase = DatabaseModule_ProvideAuthDatabase$omegatv_auth_releaseFactory.create(DaggerAppComponent.this.databaseModule, DaggerAppComponent.this.contextProvider);
      // Cached for this subcomponent. It needs the preference store and the database set on the
      // two lines above.
      this.accessTokenManager = DoubleCheck.provider(AuthOmegaTvModule_AccessTokenManager$omegatv_auth_releaseFactory.create(authOmegaTvModuleParam, providePreferenceStore, authDatabase));
      this.authHttpLoggingInterceptor = AuthNetworkModule_AuthHttpLoggingInterceptor$omegatv_auth_releaseFactory.create(authNetworkModuleParam, DaggerAppComponent.this.contextProvider);
      // The auth OkHttp client is uncached and built from eight inputs, mixing outer providers
      // with this subcomponent's token manager and logging interceptor.
      this.authOkHttpClient = AuthNetworkModule_ProvideAuthOkHttpClient$omegatv_auth_releaseFactory.create(authNetworkModuleParam, DaggerAppComponent.this.contextProvider, DaggerAppComponent.this.userAgentProviderProvider, accessTokenManager, DaggerAppComponent.this.appStorageProvider, authHttpLoggingInterceptor, DaggerAppComponent.this.loggerInterceptorAuthProvider, DaggerAppComponent.this.emptyDebugInterceptorsProvider);
      // Cached for this subcomponent, so one client changer holds one OkHttp client for the
      // activity's lifetime.
      this.retrofitClientChanger = DoubleCheck.provider(AuthNetworkModule_ProvidesRetrofitClientChangerFactory.create(authNetworkModuleParam, authOkHttpClient, DaggerAppComponent.this.endpointConfigProvider));
      this.macProvider = DoubleCheck.provider(AuthOmegaTvModule_ProvideMacProvider$omegatv_auth_releaseFactory.create(authOmegaTvModuleParam, DaggerAppComponent.this.contextProvider));
      this.authPreferences = AuthOmegaTvModule_ProvideAuthPrefernces$omegatv_auth_releaseFactory.create(authOmegaTvModuleParam, DaggerAppComponent.this.contextProvider);
      // Cached. It reads the cached MAC provider and the uncached auth preferences built just
      // above.
      this.deviceIdentifierProvider = DoubleCheck.provider(AuthOmegaTvModule_DeviceIdentifierProvider$omegatv_auth_releaseFactory.create(authOmegaTvModuleParam, DaggerAppComponent.this.contextProvider, DaggerAppComponent.this.authConfigProvider, macProvider, authPreferences));
      this.stbUniqProvider = OmegaAuthModule_StbUniqProviderFactory.create(omegaAuthModuleParam);
      // The request creator needs retrofitClientChanger, deviceIdentifierProvider,
      // stbUniqProvider, macProvider and authPreferences, all assigned above in this method.
      this.authRequestCreator = AuthOmegaTvModule_AuthRequestCreator$omegatv_auth_releaseFactory.create(authOmegaTvModuleParam, DaggerAppComponent.this.authConfigProvider, retrofitClientChanger, deviceIdentifierProvider, DaggerAppComponent.this.userAgentProviderProvider, accessTokenManager, stbUniqProvider, macProvider, authPreferences, DaggerAppComponent.this.endpointConfigProvider, DaggerAppComponent.this.schedulerProvider);
      this.preferenceApiAnswerStore = AuthOmegaTvModule_PreferenceApiAnswerStore$omegatv_auth_releaseFactory.create(authOmegaTvModuleParam, DaggerAppComponent.this.contextProvider);
      this.apiAnswerCache = AuthOmegaTvModule_ApiAnswerCache$omegatv_auth_releaseFactory.create(authOmegaTvModuleParam, preferenceApiAnswerStore);
      // Built after its inputs on the previous lines. The device manager, auth, start tariff and
      // free expired view models below share this cached authenticator.
      this.authenticator = DoubleCheck.provider(AuthOmegaTvModule_ProvideAuthenticator$omegatv_auth_releaseFactory.create(authOmegaTvModuleParam, DaggerAppComponent.this.schedulerProvider, accessTokenManager, authRequestCreator, DaggerAppComponent.this.authConfigProvider, apiAnswerCache, authDatabase, DaggerAppComponent.this.loggerManagerProvider, DaggerAppComponent.this.successAuthListener));
      // Uncached. Each lookup in the view model map builds a new DeviceManagerViewModel from these
      // fourteen providers.
      this.deviceManagerViewModelProvider = DeviceManagerViewModel_Factory.create(DaggerAppComponent.this.b2cSessionManagerProvider, DaggerAppComponent.this.getUserInfoUseCase, DaggerAppComponent.this.changeTariffUseCase, DaggerAppComponent.this.unbindDeviceUseCase, DaggerAppComponent.this.getAvailableTariffsUseCase, DaggerAppComponent.this.schedulerProvider, DaggerAppComponent.this.resourceProvider, DaggerAppComponent.this.preferenceHelperProvider, DaggerAppComponent.this.eventTracker, DaggerAppComponent.this.authConfigProvider, authenticator, DaggerAppComponent.this.appStorageProvider, DaggerAppComponent.this.gsonUtilsProvider, DaggerAppComponent.this.getDeviceActivationCode);
      this.b2cLoggingInterceptor = AuthB2CModule_ProvideB2CLoggingInterceptorFactory.create(DaggerAppComponent.this.authB2CModule);
      // The client for the mystery service. It reuses the outer token, header and empty debug
      // providers with the logging interceptor built on the line above.
      this.mysteryClient = AuthB2CModule_ProvideMysteryClientFactory.create(DaggerAppComponent.this.authB2CModule, DaggerAppComponent.this.authTokenInterceptorProvider, this.b2cLoggingInterceptor, DaggerAppComponent.this.loggerInterceptorAuthProvider, DaggerAppComponent.this.headerRequestInterceptorProvider, DaggerAppComponent.this.emptyDebugInterceptorsProvider);
      this.mysteryService = AuthB2CModule_ProvideMysteryServiceFactory.create(DaggerAppComponent.this.authB2CModule, mysteryClient, DaggerAppComponent.this.endpointConfigProvider);
      this.mysteryRepository = AuthB2CModule_ProvideMysteryRepositoryFactory.create(DaggerAppComponent.this.authB2CModule, mysteryService, DaggerAppComponent.this.schedulerProvider);
      this.b2cOkHttpClient = AuthB2CModule_ProvideOkHttpClientFactory.create(DaggerAppComponent.this.authB2CModule, DaggerAppComponent.this.authTokenInterceptorProvider, b2cLoggingInterceptor, DaggerAppComponent.this.loggerInterceptorAuthProvider, DaggerAppComponent.this.emptyDebugInterceptorsProvider, DaggerAppComponent.this.headerRequestInterceptorProvider);
      this.authService = AuthB2CModule_ProvideAuthServiceFactory.create(DaggerAppComponent.this.authB2CModule, b2cOkHttpClient, DaggerAppComponent.this.endpointConfigProvider);
      this.authRepository = AuthB2CModule_ProvideAuthRepositoryFactory.create(DaggerAppComponent.this.authB2CModule, authService, DaggerAppComponent.this.schedulerProvider);
      // The phone auth provider combines the mystery repository and this subcomponent's auth
      // repository, both uncached.
      this.phoneAuth = AuthB2CModule_ProvidePhoneAuthFactory.create(DaggerAppComponent.this.authB2CModule, mysteryRepository, authRepository, DaggerAppComponent.this.b2cSessionManagerProvider);
      // The error converter shares the cached access token manager with the authenticator.
      this.authErrorConverter = AuthErrorConverter_Factory.create(DaggerAppComponent.this.connectionCheckerProvider, accessTokenManager, DaggerAppComponent.this.resourceProvider);
      this.qrAuthMethod = OmegaAuthModule_ProvideQrAuthMethodFactory.create(omegaAuthModuleParam, DaggerAppComponent.this.appStorageProvider, authService, DaggerAppComponent.this.b2cSessionManagerProvider, DaggerAppComponent.this.qrAuthEndpointConfigProvider, DaggerAppComponent.this.gsonUtilsProvider);
      // The auth view model takes twenty providers. Three of them come from the static helpers for
      // Google services, locale and remote config, and qrAuthMethod is this subcomponent's own.
      this.authViewModelProvider = AuthViewModel_Factory.create(phoneAuth, authErrorConverter, DaggerAppComponent.this.getDeviceActivationCode, DaggerAppComponent.this.getUserInfoUseCase, authenticator, DaggerAppComponent.this.schedulerProvider, DaggerAppComponent.this.resourceProvider, DaggerAppComponent.this.preferenceHelperProvider, DaggerAppComponent.this.eventTracker, DaggerAppComponent.this.authConfigProvider, DaggerAppComponent.this.b2cSessionManagerProvider, DaggerAppComponent.this.gsonUtilsProvider, DaggerAppComponent.getAuthOptionsProvider(DaggerAppComponent.this), DaggerAppComponent.this.appStorageProvider, DaggerAppComponent.getLocaleProvider(DaggerAppComponent.this), accessTokenManager, DaggerAppComponent.this.loggerManagerProvider, qrAuthMethod, DaggerAppComponent.this.getAvailableTariffsUseCase, DaggerAppComponent.getRemoteConfigProvider(DaggerAppComponent.this));
      this.startTariffViewModelProvider = StartTariffViewModel_Factory.create(DaggerAppComponent.this.authConfigProvider, phoneAuth, DaggerAppComponent.this.getDeviceActivationCode, DaggerAppComponent.this.getUserInfoUseCase, authenticator, DaggerAppComponent.this.schedulerProvider, DaggerAppComponent.this.resourceProvider, DaggerAppComponent.this.preferenceHelperProvider, DaggerAppComponent.this.eventTracker);
      this.selectTariffViewModelProvider = SelectTariffViewModel_Factory.create(DaggerAppComponent.this.getUserInfoUseCase, DaggerAppComponent.this.schedulerProvider, DaggerAppComponent.this.resourceProvider, DaggerAppComponent.this.eventTracker, DaggerAppComponent.this.getAvailableTariffsUseCase, DaggerAppComponent.this.changeTariffUseCase);
      this.freeExpiredViewModelProvider = FreeExpiredViewModel_Factory.create(DaggerAppComponent.this.authConfigProvider, phoneAuth, DaggerAppComponent.this.getDeviceActivationCode, DaggerAppComponent.this.getUserInfoUseCase, authenticator, DaggerAppComponent.this.schedulerProvider, DaggerAppComponent.this.resourceProvider, DaggerAppComponent.this.preferenceHelperProvider, DaggerAppComponent.this.eventTracker);
      // The factory path for AuthOmegaTvViewModel. The activity itself gets its view model from
      // authOmegaTvViewModel() instead.
      this.authOmegaTvViewModelProvider = AuthOmegaTvViewModel_Factory.create(DaggerAppComponent.this.sessionManagerProvider, DaggerAppComponent.this.userAgentProviderProvider, DaggerAppComponent.this.authConfigProvider, DaggerAppComponent.this.analytics, authDatabase);
      this.authNavigatorViewModelProvider = AuthNavigatorViewModel_Factory.create(DaggerAppComponent.this.authConfigProvider, DaggerAppComponent.this.preferenceHelperProvider);
    }

        /**
         * Sets the android injector first, then a directly built view model and an STB provider
         * asked from the held module, and then three cached outer providers.
         */
        private AuthOmegaTvActivity injectAuthOmegaTvActivity(AuthOmegaTvActivity activity) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, getDispatchingAndroidInjectorOfActivity());
            AuthOmegaTvActivity_MembersInjector.injectViewModel(activity, authOmegaTvViewModel());
            AuthOmegaTvActivity_MembersInjector.injectStbUniqProvider(activity,
                    OmegaAuthModule_StbUniqProviderFactory.provideStbUniqProvider(omegaAuthModule));
            AuthOmegaTvActivity_MembersInjector.injectAuthConfig(activity,
                    (AuthConfig) DaggerAppComponent.this.authConfigProvider.get());
            AuthOmegaTvActivity_MembersInjector.injectAppStorage(activity,
                    (AppStorage) DaggerAppComponent.this.appStorageProvider.get());
            AuthOmegaTvActivity_MembersInjector.injectGsonUtils(activity,
                    (GsonUtils) DaggerAppComponent.this.gsonUtilsProvider.get());
            return activity;
        }

        @Override
        public void inject(AuthOmegaTvActivity activity) {
            injectAuthOmegaTvActivity(activity);
        }

        /**
         * The module field is stored before initialize runs. initialize works only from its
         * parameters.
         */
        private AuthOmegaTvActivitySubcomponentImpl(OmegaAuthModule omegaAuthModule, AuthNetworkModule authNetworkModule,
                AuthOmegaTvModule authOmegaTvModule, AuthOmegaTvActivity activity) {
            this.omegaAuthModule = omegaAuthModule;
            initialize(omegaAuthModule, authNetworkModule, authOmegaTvModule, activity);
        }

        /**
         * Nested under the activity subcomponent, so Impl.this gives the activity-level injector
         * and view model factory.
         */
        private final class StartTariffDialogFragmentSubcomponentImpl
                implements OmegaAuthViewModule_ProvideStartTariffFragmentDialog$omegatv_auth_ui_release.StartTariffDialogFragmentSubcomponent {
            /**
             * The dialog's android injector is the activity-level one built over the
             * twenty-one-entry map.
             */
            private StartTariffDialogFragment injectStartTariffDialogFragment(StartTariffDialogFragment fragment) {
                DaggerDialogFragment_MembersInjector.injectAndroidInjector(fragment,
                        AuthOmegaTvActivitySubcomponentImpl.dispatchingAndroidInjectorOf(AuthOmegaTvActivitySubcomponentImpl.this));
                StartTariffDialogFragment_MembersInjector.injectViewModelFactory(fragment,
                        AuthOmegaTvActivitySubcomponentImpl.viewModelFactoryOf(AuthOmegaTvActivitySubcomponentImpl.this));
                StartTariffDialogFragment_MembersInjector.injectAppStorage(fragment,
                        (AppStorage) DaggerAppComponent.this.appStorageProvider.get());
                StartTariffDialogFragment_MembersInjector.injectAuthConfig(fragment,
                        (AuthConfig) DaggerAppComponent.this.authConfigProvider.get());
                StartTariffDialogFragment_MembersInjector.injectGsonUtils(fragment,
                        (GsonUtils) DaggerAppComponent.this.gsonUtilsProvider.get());
                return fragment;
            }

            @Override
            public void inject(StartTariffDialogFragment fragment) {
                injectStartTariffDialogFragment(fragment);
            }

            private StartTariffDialogFragmentSubcomponentImpl(StartTariffDialogFragment fragment) {}
        }

        /**
         * Returned by startTariffDialogFragmentSubcomponentFactoryProvider. It rejects null and
         * builds a subcomponent that keeps nothing.
         */
        private final class StartTariffDialogFragmentSubcomponentFactory
                implements OmegaAuthViewModule_ProvideStartTariffFragmentDialog$omegatv_auth_ui_release.StartTariffDialogFragmentSubcomponent.Factory {
            @Override
            public OmegaAuthViewModule_ProvideStartTariffFragmentDialog$omegatv_auth_ui_release.StartTariffDialogFragmentSubcomponent create(StartTariffDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new StartTariffDialogFragmentSubcomponentImpl(fragment);
            }
        }

        private final class SuspendMessageFragmentSubcomponentImpl
                implements OmegaAuthViewModule_ProvideSuspendMessageFragment$omegatv_auth_ui_release.SuspendMessageFragmentSubcomponent {
            // The fragment has no members to inject.
            @Override
            public void inject(SuspendMessageFragment fragment) {}

            private SuspendMessageFragmentSubcomponentImpl(SuspendMessageFragment fragment) {}
        }

        /**
         * Rejects a null fragment before building the subcomponent.
         */
        private final class SuspendMessageFragmentSubcomponentFactory
                implements OmegaAuthViewModule_ProvideSuspendMessageFragment$omegatv_auth_ui_release.SuspendMessageFragmentSubcomponent.Factory {
            @Override
            public OmegaAuthViewModule_ProvideSuspendMessageFragment$omegatv_auth_ui_release.SuspendMessageFragmentSubcomponent create(SuspendMessageFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new SuspendMessageFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Serves DeviceManagerFragment, although its module method is named
         * ProvideChangeTariffFragment.
         */
        private final class DeviceManagerFragmentSubcomponentImpl
                implements OmegaAuthViewModule_ProvideChangeTariffFragment$omegatv_auth_ui_release.DeviceManagerFragmentSubcomponent {
            /**
             * Uses the activity-level injector and view model factory, so the device manager view
             * model comes from this subcomponent's map.
             */
            private DeviceManagerFragment injectDeviceManagerFragment(DeviceManagerFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
                        AuthOmegaTvActivitySubcomponentImpl.dispatchingAndroidInjectorOf(AuthOmegaTvActivitySubcomponentImpl.this));
                DeviceManagerFragment_MembersInjector.injectViewModelFactory(fragment,
                        AuthOmegaTvActivitySubcomponentImpl.viewModelFactoryOf(AuthOmegaTvActivitySubcomponentImpl.this));
                DeviceManagerFragment_MembersInjector.injectAuthConfig(fragment,
                        (AuthConfig) DaggerAppComponent.this.authConfigProvider.get());
                DeviceManagerFragment_MembersInjector.injectAppStorage(fragment,
                        (AppStorage) DaggerAppComponent.this.appStorageProvider.get());
                DeviceManagerFragment_MembersInjector.injectGsonUtils(fragment,
                        (GsonUtils) DaggerAppComponent.this.gsonUtilsProvider.get());
                return fragment;
            }

            @Override
            public void inject(DeviceManagerFragment fragment) {
                injectDeviceManagerFragment(fragment);
            }

            private DeviceManagerFragmentSubcomponentImpl(DeviceManagerFragment fragment) {}
        }

        private final class DeviceManagerFragmentSubcomponentFactory
                implements OmegaAuthViewModule_ProvideChangeTariffFragment$omegatv_auth_ui_release.DeviceManagerFragmentSubcomponent.Factory {
            @Override
            public OmegaAuthViewModule_ProvideChangeTariffFragment$omegatv_auth_ui_release.DeviceManagerFragmentSubcomponent create(DeviceManagerFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new DeviceManagerFragmentSubcomponentImpl(fragment);
            }
        }

        private final class FreeExpiredFragmentSubcomponentImpl
                implements OmegaAuthViewModule_ProvideFreeExpiredFragment$omegatv_auth_ui_release.FreeExpiredFragmentSubcomponent {
            /**
             * Only the injector and the view model factory are set. The free expired view model
             * gets the rest from its factory.
             */
            private FreeExpiredFragment injectFreeExpiredFragment(FreeExpiredFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
                        AuthOmegaTvActivitySubcomponentImpl.dispatchingAndroidInjectorOf(AuthOmegaTvActivitySubcomponentImpl.this));
                FreeExpiredFragment_MembersInjector.injectViewModelFactory(fragment,
                        AuthOmegaTvActivitySubcomponentImpl.viewModelFactoryOf(AuthOmegaTvActivitySubcomponentImpl.this));
                return fragment;
            }

            @Override
            public void inject(FreeExpiredFragment fragment) {
                injectFreeExpiredFragment(fragment);
            }

            private FreeExpiredFragmentSubcomponentImpl(FreeExpiredFragment fragment) {}
        }

        private final class FreeExpiredFragmentSubcomponentFactory
                implements OmegaAuthViewModule_ProvideFreeExpiredFragment$omegatv_auth_ui_release.FreeExpiredFragmentSubcomponent.Factory {
            @Override
            public OmegaAuthViewModule_ProvideFreeExpiredFragment$omegatv_auth_ui_release.FreeExpiredFragmentSubcomponent create(FreeExpiredFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new FreeExpiredFragmentSubcomponentImpl(fragment);
            }
        }

        private final class SelectTariffFragmentSubcomponentImpl
                implements OmegaAuthViewModule_ProvideSelectTariffFragment$omegatv_auth_ui_release.SelectTariffFragmentSubcomponent {
            /**
             * Adds resources, storage, Gson, the auth config and the B2C session manager after the
             * two activity-level members.
             */
            private SelectTariffFragment injectSelectTariffFragment(SelectTariffFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
                        AuthOmegaTvActivitySubcomponentImpl.dispatchingAndroidInjectorOf(AuthOmegaTvActivitySubcomponentImpl.this));
                SelectTariffFragment_MembersInjector.injectViewModelFactory(fragment,
                        AuthOmegaTvActivitySubcomponentImpl.viewModelFactoryOf(AuthOmegaTvActivitySubcomponentImpl.this));
                SelectTariffFragment_MembersInjector.injectResourceProvider(fragment,
                        (ResourceProvider) DaggerAppComponent.this.resourceProvider.get());
                SelectTariffFragment_MembersInjector.injectAppStorage(fragment,
                        (AppStorage) DaggerAppComponent.this.appStorageProvider.get());
                SelectTariffFragment_MembersInjector.injectGsonUtils(fragment,
                        (GsonUtils) DaggerAppComponent.this.gsonUtilsProvider.get());
                SelectTariffFragment_MembersInjector.injectAuthConfig(fragment,
                        (AuthConfig) DaggerAppComponent.this.authConfigProvider.get());
                SelectTariffFragment_MembersInjector.injectSessionManager(fragment,
                        (B2CSessionManager) DaggerAppComponent.this.b2cSessionManagerProvider.get());
                return fragment;
            }

            @Override
            public void inject(SelectTariffFragment fragment) {
                injectSelectTariffFragment(fragment);
            }

            private SelectTariffFragmentSubcomponentImpl(SelectTariffFragment fragment) {}
        }

        private final class SelectTariffFragmentSubcomponentFactory
                implements OmegaAuthViewModule_ProvideSelectTariffFragment$omegatv_auth_ui_release.SelectTariffFragmentSubcomponent.Factory {
            @Override
            public OmegaAuthViewModule_ProvideSelectTariffFragment$omegatv_auth_ui_release.SelectTariffFragmentSubcomponent create(SelectTariffFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new SelectTariffFragmentSubcomponentImpl(fragment);
            }
        }

        private final class StartTariffFragmentSubcomponentImpl
                implements OmegaAuthViewModule_ProvideStartTariffFragment$omegatv_auth_ui_release.StartTariffFragmentSubcomponent {
            /**
             * Same members as the dialog variant, apart from the base injector type used for this
             * fragment.
             */
            private StartTariffFragment injectStartTariffFragment(StartTariffFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
                        AuthOmegaTvActivitySubcomponentImpl.dispatchingAndroidInjectorOf(AuthOmegaTvActivitySubcomponentImpl.this));
                StartTariffFragment_MembersInjector.injectViewModelFactory(fragment,
                        AuthOmegaTvActivitySubcomponentImpl.viewModelFactoryOf(AuthOmegaTvActivitySubcomponentImpl.this));
                StartTariffFragment_MembersInjector.injectAppStorage(fragment,
                        (AppStorage) DaggerAppComponent.this.appStorageProvider.get());
                StartTariffFragment_MembersInjector.injectAuthConfig(fragment,
                        (AuthConfig) DaggerAppComponent.this.authConfigProvider.get());
                StartTariffFragment_MembersInjector.injectGsonUtils(fragment,
                        (GsonUtils) DaggerAppComponent.this.gsonUtilsProvider.get());
                return fragment;
            }

            @Override
            public void inject(StartTariffFragment fragment) {
                injectStartTariffFragment(fragment);
            }

            private StartTariffFragmentSubcomponentImpl(StartTariffFragment fragment) {}
        }

        private final class StartTariffFragmentSubcomponentFactory
                implements OmegaAuthViewModule_ProvideStartTariffFragment$omegatv_auth_ui_release.StartTariffFragmentSubcomponent.Factory {
            @Override
            public OmegaAuthViewModule_ProvideStartTariffFragment$omegatv_auth_ui_release.StartTariffFragmentSubcomponent create(StartTariffFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new StartTariffFragmentSubcomponentImpl(fragment);
            }
        }

        private final class AuthB2CFragmentSubcomponentImpl
                implements OmegaAuthViewModule_ProvideAuthB2CFragment$omegatv_auth_ui_release.AuthB2CFragmentSubcomponent {
            /**
             * Also gets the logger manager and the cached GoogleServiceUtils shared with the auth
             * view model.
             */
            private AuthB2CFragment injectAuthB2CFragment(AuthB2CFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
                        AuthOmegaTvActivitySubcomponentImpl.dispatchingAndroidInjectorOf(AuthOmegaTvActivitySubcomponentImpl.this));
                AuthB2CFragment_MembersInjector.injectViewModelFactory(fragment,
                        AuthOmegaTvActivitySubcomponentImpl.viewModelFactoryOf(AuthOmegaTvActivitySubcomponentImpl.this));
                AuthB2CFragment_MembersInjector.injectAuthConfig(fragment,
                        (AuthConfig) DaggerAppComponent.this.authConfigProvider.get());
                AuthB2CFragment_MembersInjector.injectAppStorage(fragment,
                        (AppStorage) DaggerAppComponent.this.appStorageProvider.get());
                AuthB2CFragment_MembersInjector.injectGsonUtils(fragment,
                        (GsonUtils) DaggerAppComponent.this.gsonUtilsProvider.get());
                AuthB2CFragment_MembersInjector.injectLoggerManager(fragment,
                        (LoggerManager) DaggerAppComponent.this.loggerManagerProvider.get());
                AuthB2CFragment_MembersInjector.injectGoogleServiceUtils(fragment,
                        (GoogleServiceUtils) DaggerAppComponent.this.googleServiceUtilsProvider.get());
                return fragment;
            }

            @Override
            public void inject(AuthB2CFragment fragment) {
                injectAuthB2CFragment(fragment);
            }

            private AuthB2CFragmentSubcomponentImpl(AuthB2CFragment fragment) {}
        }

        private final class AuthB2CFragmentSubcomponentFactory
                implements OmegaAuthViewModule_ProvideAuthB2CFragment$omegatv_auth_ui_release.AuthB2CFragmentSubcomponent.Factory {
            @Override
            public OmegaAuthViewModule_ProvideAuthB2CFragment$omegatv_auth_ui_release.AuthB2CFragmentSubcomponent create(AuthB2CFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new AuthB2CFragmentSubcomponentImpl(fragment);
            }
        }

        private final class WelcomePageFragmentSubcomponentImpl
                implements OmegaAuthViewModule_ProvideWelcomePageFragment$omegatv_auth_ui_release.WelcomePageFragmentSubcomponent {
            /**
             * Only the activity-level injector and the view model factory are set.
             */
            private WelcomePageFragment injectWelcomePageFragment(WelcomePageFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
                        AuthOmegaTvActivitySubcomponentImpl.dispatchingAndroidInjectorOf(AuthOmegaTvActivitySubcomponentImpl.this));
                WelcomePageFragment_MembersInjector.injectViewModelFactory(fragment,
                        AuthOmegaTvActivitySubcomponentImpl.viewModelFactoryOf(AuthOmegaTvActivitySubcomponentImpl.this));
                return fragment;
            }

            @Override
            public void inject(WelcomePageFragment fragment) {
                injectWelcomePageFragment(fragment);
            }

            private WelcomePageFragmentSubcomponentImpl(WelcomePageFragment fragment) {}
        }

        private final class WelcomePageFragmentSubcomponentFactory
                implements OmegaAuthViewModule_ProvideWelcomePageFragment$omegatv_auth_ui_release.WelcomePageFragmentSubcomponent.Factory {
            @Override
            public OmegaAuthViewModule_ProvideWelcomePageFragment$omegatv_auth_ui_release.WelcomePageFragmentSubcomponent create(WelcomePageFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new WelcomePageFragmentSubcomponentImpl(fragment);
            }
        }

    /**
     * As inner classes of the activity subcomponent, the next three pairs call its methods
     * directly instead of going through the static accessors.
     */
    private final class CheckFragmentSubcomponentFactory
        implements OmegaAuthViewModule_ProvideCheckFragment$omegatv_auth_ui_release.CheckFragmentSubcomponent.Factory {
      @Override
      public OmegaAuthViewModule_ProvideCheckFragment$omegatv_auth_ui_release.CheckFragmentSubcomponent create(
          CheckFragment instance) {
        Preconditions.checkNotNull(instance);
        return new CheckFragmentSubcomponentImpl(instance);
      }
    }

    private final class CheckFragmentSubcomponentImpl
        implements OmegaAuthViewModule_ProvideCheckFragment$omegatv_auth_ui_release.CheckFragmentSubcomponent {
      private CheckFragmentSubcomponentImpl(CheckFragment instance) {
      }

      @Override
      public void inject(CheckFragment checkFragment) {
        injectCheckFragment(checkFragment);
      }

      /**
       * Calls the enclosing subcomponent's injector and view model factory methods, so each
       * injection builds new ones.
       */
      private CheckFragment injectCheckFragment(CheckFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
        CheckFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
        CheckFragment_MembersInjector.injectAppStorage(instance, (AppStorage) DaggerAppComponent.this.appStorageProvider.get());
        CheckFragment_MembersInjector.injectAuthConfig(instance, (AuthConfig) DaggerAppComponent.this.authConfigProvider.get());
        return instance;
      }
    }

    private final class AuthHostFragmentSubcomponentFactory
        implements OmegaAuthViewModule_ProvideAuthHostFragment$omegatv_auth_ui_release.AuthHostFragmentSubcomponent.Factory {
      @Override
      public OmegaAuthViewModule_ProvideAuthHostFragment$omegatv_auth_ui_release.AuthHostFragmentSubcomponent create(
          AuthHostFragment instance) {
        Preconditions.checkNotNull(instance);
        return new AuthHostFragmentSubcomponentImpl(instance);
      }
    }

    private final class AuthHostFragmentSubcomponentImpl
        implements OmegaAuthViewModule_ProvideAuthHostFragment$omegatv_auth_ui_release.AuthHostFragmentSubcomponent {
      private AuthHostFragmentSubcomponentImpl(AuthHostFragment instance) {
      }

      @Override
      public void inject(AuthHostFragment authHostFragment) {
        injectAuthHostFragment(authHostFragment);
      }

      /**
       * Only the activity-level injector and the view model factory are set.
       */
      private AuthHostFragment injectAuthHostFragment(AuthHostFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
        AuthHostFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
        return instance;
      }
    }

    private final class AuthB2BFragmentSubcomponentFactory
        implements OmegaAuthViewModule_ProvideAuthB2BFragment$omegatv_auth_ui_release.AuthB2BFragmentSubcomponent.Factory {
      @Override
      public OmegaAuthViewModule_ProvideAuthB2BFragment$omegatv_auth_ui_release.AuthB2BFragmentSubcomponent create(
          AuthB2BFragment instance) {
        Preconditions.checkNotNull(instance);
        return new AuthB2BFragmentSubcomponentImpl(instance);
      }
    }

    private final class AuthB2BFragmentSubcomponentImpl
        implements OmegaAuthViewModule_ProvideAuthB2BFragment$omegatv_auth_ui_release.AuthB2BFragmentSubcomponent {
      private AuthB2BFragmentSubcomponentImpl(AuthB2BFragment instance) {
      }

      @Override
      public void inject(AuthB2BFragment authB2BFragment) {
        injectAuthB2BFragment(authB2BFragment);
      }

      /**
       * Adds the cached auth config and GsonUtils after the two activity-level members.
       */
      private AuthB2BFragment injectAuthB2BFragment(AuthB2BFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
        AuthB2BFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
        AuthB2BFragment_MembersInjector.injectAuthConfig(instance, (AuthConfig) DaggerAppComponent.this.authConfigProvider.get());
        AuthB2BFragment_MembersInjector.injectGsonUtils(instance, (GsonUtils) DaggerAppComponent.this.gsonUtilsProvider.get());
        return instance;
      }
    }
  }

    // Returned by the root paymentActivity provider. Each create builds a stateless subcomponent
    // after a null check.
    private final class PaymentActivitySubcomponentFactory
            implements PaymentActivityModule_ProvidePaymentActivity$omegatv_auth_ui_release.PaymentActivitySubcomponent.Factory {
        @Override
        public PaymentActivityModule_ProvidePaymentActivity$omegatv_auth_ui_release.PaymentActivitySubcomponent create(PaymentActivity instance) {
            Preconditions.checkNotNull(instance);
            return new PaymentActivitySubcomponentImpl(instance);
        }
    }

    private final class PaymentActivitySubcomponentImpl
            implements PaymentActivityModule_ProvidePaymentActivity$omegatv_auth_ui_release.PaymentActivitySubcomponent {
        private PaymentActivitySubcomponentImpl(PaymentActivity androidComponentInstanceParam) {
        }

        @Override
        public void inject(PaymentActivity instance) {
            injectPaymentActivity(instance);
        }

        /**
         * The activity uses the root androidInjector, so PaymentTariffOmegaFragment resolves
         * through the root ten-entry map. The tracker and the view model factory are new per
         * injection.
         */
        private PaymentActivity injectPaymentActivity(PaymentActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance,
                    DaggerAppComponent.this.androidInjector());
            PaymentActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.createViewModelFactory());
            PaymentActivity_MembersInjector.injectEventTracker(instance, DaggerAppComponent.this.eventTracker());
            PaymentActivity_MembersInjector.injectAuthConfig(instance,
                    (AuthConfig) DaggerAppComponent.this.authConfigProvider.get());
            PaymentActivity_MembersInjector.injectAppStorage(instance,
                    (AppStorage) DaggerAppComponent.this.appStorageProvider.get());
            PaymentActivity_MembersInjector.injectGsonUtils(instance,
                    (GsonUtils) DaggerAppComponent.this.gsonUtilsProvider.get());
            return instance;
        }
    }

  // Each create builds a new activity subcomponent with three new auth modules. All per-activity
  // cached providers start empty for every AuthOmegaTvActivity instance.
  private final class AuthOmegaTvActivitySubcomponentFactory
      implements AuthOmegaActivityModule_BindAuthOmegaActivity.AuthOmegaTvActivitySubcomponent.Factory {
    @Override
    public AuthOmegaActivityModule_BindAuthOmegaActivity.AuthOmegaTvActivitySubcomponent create(
        AuthOmegaTvActivity instance) {
      // A null activity is rejected before any module or provider is built.
      Preconditions.checkNotNull(instance);
      return new AuthOmegaTvActivitySubcomponentImpl(
          new OmegaAuthModule(),
          new AuthNetworkModule(),
          new AuthOmegaTvModule(),
          instance);
    }
  }
}
