package com.lorranix.ngtv.di.application;
import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.android.ResourceProvider;
import com.lorranix.common.device.DeviceConfigHolder;
import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.core.SessionManager;
import com.lorranix.ngtv.catalog.data.CatalogInteractor;
import com.lorranix.ngtv.catalog.filmontv.FilmOnTvInteractor;
import com.lorranix.ngtv.catalog.filmontv.FilmOnTvPresentersProviders;
import com.lorranix.ngtv.catalog.kinozal.KinozalCatalogInteractor;
import com.lorranix.ngtv.catalog.kinozal.KinozalDialogFragment;
import com.lorranix.ngtv.catalog.kinozal.KinozalDialogFragment_MembersInjector;
import com.lorranix.ngtv.catalog.share.CatalogDialogFragment_MembersInjector;
import com.lorranix.ngtv.catalog.share.presenters.CatalogDetailPresenter;
import com.lorranix.ngtv.catalog.share.presenters.CatalogFilmographyPresenter;
import com.lorranix.ngtv.catalog.share.presenters.CatalogMenuPresenter;
import com.lorranix.ngtv.catalog.share.presenters.CatalogProgramsPresenter;
import com.lorranix.ngtv.catalog.share.presenters.CatalogSearchProgramPresenter;
import com.lorranix.ngtv.contracts.ChannelsContract;
import com.lorranix.ngtv.contracts.DialogsContract;
import com.lorranix.ngtv.contracts.ParentalControl;
import com.lorranix.ngtv.contracts.PermissionContract;
import com.lorranix.ngtv.contracts.PlaybackNavigatorContract;
import com.lorranix.ngtv.contracts.PreferencesContract;
import com.lorranix.ngtv.data.database.db.AppDatabase;
import com.lorranix.ngtv.deeplink.DeeplinkHandler;
import com.lorranix.ngtv.di.paymentchecker.PaymentChecker;
import com.lorranix.ngtv.di.paymentchecker.PaymentChecker_MembersInjector;
import com.lorranix.ngtv.domain.helpers.KeyEventManager;
import com.lorranix.ngtv.initializereciever.ChannelWorker;
import com.lorranix.ngtv.initializereciever.RecommendChannelHelper;
import com.lorranix.ngtv.initializereciever.RecommendedProgramsUpdater;
import com.lorranix.ngtv.initializereciever.RecommendedProgramsUpdater_MembersInjector;
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalDetailProgramPresenter;
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalLeftMenuPresenter;
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalPresenter;
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalProgramsPresenter;
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalSearchPresenter;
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
import com.lorranix.ngtv.mediateka.data.AllFiltersMediateka;
import com.lorranix.ngtv.mediateka.ui.program_detail.ProgramDetailContract;
import com.lorranix.ngtv.mediateka.ui.program_detail.ProgramDetailView;
import com.lorranix.ngtv.mediateka.ui.program_detail.ProgramDetailView_MembersInjector;
import com.lorranix.ngtv.misc.features.FeaturesManager;
import com.lorranix.ngtv.mvp.navigation.ActivityRouter;
import com.lorranix.ngtv.ui.activity.BaseRouterActivity_MembersInjector;
import com.lorranix.ngtv.ui.bottommenu.HomeMenuPresenterPort;
import com.lorranix.ngtv.ui.channelmenu.paidcontent.InfoPaidContentPresenter;
import com.lorranix.ngtv.ui.channelmenu.paidcontent.InfoPaidContentViewNew;
import com.lorranix.ngtv.ui.channelmenu.paidcontent.InfoPaidContentViewNew_MembersInjector;
import com.lorranix.ngtv.ui.clock.ClockContract;
import com.lorranix.ngtv.ui.homemenu.HomeMenuContract;
import com.lorranix.ngtv.ui.homemenu.about.AboutAppContract;
import com.lorranix.ngtv.ui.main.PlaybackActivity;
import com.lorranix.ngtv.ui.main.PlaybackActivity_MembersInjector;
import com.lorranix.ngtv.ui.main.PlaybackContract;
import com.lorranix.ngtv.ui.main.PlaybackViewState;
import com.lorranix.ngtv.ui.parentalcontrol.ParentalDialogFragment;
import com.lorranix.ngtv.ui.parentalcontrol.ParentalDialogFragment_MembersInjector;
import com.lorranix.ngtv.ui.parentalcontrol.ParentalPasswordContract;
import com.lorranix.ngtv.ui.portraitmenu.presenters.ChannelMenuPortrait;
import com.lorranix.ngtv.ui.screen.paidcontent.InfoPaidContentB2bView;
import com.lorranix.ngtv.ui.screen.paidcontent.InfoPaidContentB2bView_MembersInjector;
import com.lorranix.ngtv.ui.selector.SelectorOfChannelContract;
import com.lorranix.omegatv.auth.ui.analytics.EventTracker;
import com.lorranix.omegatv.auth.ui.utils.GsonUtils;
import com.lorranix.omegatvb2c.di.B2CCoreModule;
import com.lorranix.omegatvb2c.di.B2CCoreModule_ProvideHeaderRequestInterceptorFactory;
import com.lorranix.omegatvb2c.domain.repositories.TariffRepository;
import com.lorranix.omegatvb2c.domain.session.HeadersRequestInterceptor;
import com.lorranix.omegatvb2c.domain.usecases.ChangeTariffUseCase;
import com.lorranix.omegatvb2c.domain.usecases.CheckPaymentUseCase;
import com.lorranix.omegatvb2c.domain.usecases.GetAvailableTariffsUseCase;
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase;
import com.lorranix.tools.analytics.AnalyticsManager;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import java.util.Set;

import javax.inject.Provider;

/**
 * Component that owns one Provider per binding and builds object graphs on demand. The providers
 * are raw types, so every get() is cast at the call site, and a binding of the wrong type fails
 * with ClassCastException only when that line runs. The non-final provider fields stay null until
 * assigned, while b2CCoreModule is fixed for the component's lifetime.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider configProvider;

  private Provider kinozalCatalogInteractorProvider;

  private Provider actionsProvider;

  private Provider settingsPreferencesProvider;

  private Provider filmOnTvInteractorProvider;

  private Provider channelWorkerProvider;

  private Provider channelMenuPresenterProvider;

  private Provider recommendChannelHelperProvider;

  private Provider channelMenuPortraitProvider;

  private Provider homeMenuInteractorProvider;

  private Provider resourceProvider;

  private Provider settingsInteractorProvider;

  private Provider homeMenuPresenterProvider;

  private Provider homeMenuPresenterPortProvider;

  private Provider deeplinkHandlerProvider;

  private Provider selectorOfChannelPresenterProvider;

  private Provider clockPresenterProvider;

  private Provider applicationPreferencesProvider;

  private Provider kinozalRepositoryProvider;

  private Provider authConfigProvider;

  private Provider kinozalInteractorProvider;

  private Provider dialogManagerProvider;

  private Provider permissionManagerProvider;

  private Provider deviceConfigHolderProvider;

  private Provider gsonUtilsProvider;

  private Provider kinozalLeftMenuPresenterProvider;

  private Provider parentalPasswordPresenterProvider;

  private Provider activityRouterProvider;

  private Provider kinozalSearchPresenterProvider;

  private Provider programDetailPresenterProvider;

  private Provider appDatabaseProvider;

  private Provider kinozalProgramsPresenterProvider;

  private Provider catalogProgramsPresenterProvider;

  private Provider playbackPreferencesProvider;

  private Provider analyticsManagerProvider;

  private Provider catalogMenuPresenterProvider;

  private Provider schedulerProvider;

  private Provider playbackPresenterProvider;

  private Provider catalogDetailPresenterProvider;

  private Provider sessionManagerProvider;

  private Provider kinozalDetailProgramPresenterProvider;

  private Provider kinozalPresenterProvider;

  private Provider playbackNavigatorProvider;

  private Provider keyEventManagerProvider;

  private Provider billingProvider;

  private Provider aboutAppPresenterProvider;

  private Provider dataSourceProvider;

  private Provider okHttpClientProvider;

  private Provider parentalPreferencesProvider;

  private Provider paidContentInteractorProvider;

  private Provider retrofitProvider;

  private Provider parentalControlManagerProvider;

  private Provider tariffInteractorProvider;

  private Provider loggingInterceptorProvider;

  private Provider playerManagerProvider;

  private Provider purchaseInteractorProvider;

  private Provider clientProvider;

  private Provider playbackInteractorProvider;

  private Provider infoPaidContentPresenterProvider;

  private Provider channelsProvider;

  private Provider channelsInteractorProvider;

  private Provider profileInteractorProvider;

  private Provider apiServiceProvider;

  private Provider epgInteractorProvider;

  private Provider profilePresenterProvider;

  private Provider channelsRepositoryProvider;

  private Provider mediatekaApiProvider;

  private Provider settingsPresenterProvider;

  private Provider epgRepositoryProvider;

  private Provider allFiltersMediatekaProvider;

  private Provider searchInteractorProvider;

  private Provider favoritesRepositoryProvider;

  private Provider programsRepositoryProvider;

  private Provider searchPresenterProvider;

  private Provider authRepositoryProvider;

  private Provider mediatekaRepositoryProvider;

  private Provider notificationManagerProvider;

  private Provider userSessionProvider;

  private Provider seriesCacheProvider;

  private Provider recommendationsProvider;

  private Provider remoteConfigProvider;

  private Provider mediatekaDialogManagerProvider;

  private Provider updateCheckerProvider;

  private Provider accountProvider;

  private Provider networkStateProvider;

  private Provider mediatekaFiltersProvider;

  private Provider logoutManagerProvider;

  private Provider deviceInfoProvider;

  private Provider mediatekaInteractorProvider;

  private Provider playbackViewStateInteractorProvider;

  private Provider tariffRepositoryProvider;

  private Provider contextProvider;

  private Provider appStorageProvider;

  private Provider featuresManagerProvider;

  private final B2CCoreModule b2CCoreModule;

  // Static accessors that expose the component's providers to its nested classes.
  static Provider accountProviderOf(DaggerAppComponent component) {
    return component.accountProvider;
  }

  /**
   * A new presenter on each call, unlike the catalog presenters taken from providers in
   * filmOnTvPresentersProviders.
   */
  private CatalogFilmographyPresenter catalogFilmographyPresenter() {
    return new CatalogFilmographyPresenter(
        (CatalogInteractor) kinozalCatalogInteractorProvider.get(),
        (MediatekaContract.DialogManager) mediatekaDialogManagerProvider.get(),
        (ResourceProvider) resourceProvider.get());
  }

  /**
   * The presenter comes from the same provider that injectInfoPaidContentViewNew uses, so whether
   * both paid-content views share one presenter depends on that provider's binding.
   */
  private InfoPaidContentB2bView injectInfoPaidContentB2bView(InfoPaidContentB2bView view) {
    InfoPaidContentB2bView_MembersInjector.injectAppStorage(view, (AppStorage) appStorageProvider.get());
    InfoPaidContentB2bView_MembersInjector.injectGsonUtils(view, (GsonUtils) gsonUtilsProvider.get());
    InfoPaidContentB2bView_MembersInjector.injectAuthConfig(view, (AuthConfig) authConfigProvider.get());
    InfoPaidContentB2bView_MembersInjector.injectPresenter(
        view, (InfoPaidContentPresenter) infoPaidContentPresenterProvider.get());
    InfoPaidContentB2bView_MembersInjector.injectPlaybackNavigator(
        view, (PlaybackNavigatorContract) playbackNavigatorProvider.get());
    return view;
  }

  /**
   * Returns the field's current value, so calling it before actionsProvider is assigned yields
   * null.
   */
  static Provider actionsProviderOf(DaggerAppComponent component) {
    return component.actionsProvider;
  }

  /**
   * A new presenter on each call, built from the Kinozal catalog interactor even though the
   * enclosing holder also receives the FilmOnTv interactor.
   */
  private CatalogSearchProgramPresenter catalogSearchProgramPresenter() {
    return new CatalogSearchProgramPresenter(
        (CatalogInteractor) kinozalCatalogInteractorProvider.get(),
        (SchedulerProvider) schedulerProvider.get());
  }

  private InfoPaidContentViewNew injectInfoPaidContentViewNew(InfoPaidContentViewNew view) {
    InfoPaidContentViewNew_MembersInjector.injectPresenter(
        view, (InfoPaidContentPresenter) infoPaidContentPresenterProvider.get());
    InfoPaidContentViewNew_MembersInjector.injectAppStorage(view, (AppStorage) appStorageProvider.get());
    InfoPaidContentViewNew_MembersInjector.injectAuthConfig(view, (AuthConfig) authConfigProvider.get());
    InfoPaidContentViewNew_MembersInjector.injectDialogManager(
        view, (DialogsContract.DialogManager) dialogManagerProvider.get());
    return view;
  }

  static Provider activityRouterProviderOf(DaggerAppComponent component) {
    return component.activityRouterProvider;
  }

  /**
   * Uses the same repository and scheduler providers as checkPaymentUseCase, with a new use case
   * per call.
   */
  private ChangeTariffUseCase changeTariffUseCase() {
    return new ChangeTariffUseCase(
        (TariffRepository) tariffRepositoryProvider.get(), (SchedulerProvider) schedulerProvider.get());
  }

  /**
   * Returns the same view it was given, now holding its presenter, so the call can be chained.
   */
  private KinozalConfirmPageView injectKinozalConfirmPageView(KinozalConfirmPageView view) {
    KinozalConfirmPageView_MembersInjector.injectPresenter(
        view, (KinozalPresenter) kinozalPresenterProvider.get());
    return view;
  }

  static Provider analyticsManagerProviderOf(DaggerAppComponent component) {
    return component.analyticsManagerProvider;
  }

  private CheckPaymentUseCase checkPaymentUseCase() {
    return new CheckPaymentUseCase(
        (TariffRepository) tariffRepositoryProvider.get(), (SchedulerProvider) schedulerProvider.get());
  }

  private KinozalDetailProgramView injectKinozalDetailProgramView(KinozalDetailProgramView view) {
    KinozalDetailProgramView_MembersInjector.injectPresenter(
        view, (KinozalDetailProgramPresenter) kinozalDetailProgramPresenterProvider.get());
    return view;
  }

  static Provider appDatabaseProviderOf(DaggerAppComponent component) {
    return component.appDatabaseProvider;
  }

  /**
   * Each call builds a new DispatchingAndroidInjector from the same factory map, so
   * activityInjector, fragmentInjector and androidInjector all resolve against one shared
   * class-keyed map. The string-keyed map is always empty, so a type with no entry in
   * androidInjectorFactories() cannot be injected by any of them.
   */
  private DispatchingAndroidInjector activityInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(), ImmutableMap.of());
  }

  /**
   * Inherited CatalogDialogFragment members are set before the fragment's own ones, so the
   * sequence follows the class hierarchy. Keep new superclass fields in the first group when
   * adding bindings.
   */
  private KinozalDialogFragment injectKinozalDialogFragment(KinozalDialogFragment fragment) {
    CatalogDialogFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactory());
    CatalogDialogFragment_MembersInjector.injectSettingsPreferences(
        fragment, (PreferencesContract.SettingsPreferences) settingsPreferencesProvider.get());
    CatalogDialogFragment_MembersInjector.injectPlaybackViewStateInteractor(
        fragment, (PlaybackViewState.Interactor) playbackViewStateInteractorProvider.get());
    KinozalDialogFragment_MembersInjector.injectPresentersProviders(fragment, kinozalPresentersProviders());
    KinozalDialogFragment_MembersInjector.injectDialogManager(
        fragment, (DialogsContract.DialogManager) dialogManagerProvider.get());
    return fragment;
  }

  static Provider appStorageProviderOf(DaggerAppComponent component) {
    return component.appStorageProvider;
  }

  private DispatchingAndroidInjector fragmentInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(), ImmutableMap.of());
  }

  private KinozalLeftMenuView injectKinozalLeftMenuView(KinozalLeftMenuView view) {
    KinozalLeftMenuView_MembersInjector.injectPresenter(
        view, (KinozalLeftMenuPresenter) kinozalLeftMenuPresenterProvider.get());
    return view;
  }

  static Provider authConfigProviderOf(DaggerAppComponent component) {
    return component.authConfigProvider;
  }

  private DispatchingAndroidInjector androidInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(), ImmutableMap.of());
  }

  private KinozalProgramsView injectKinozalProgramsView(KinozalProgramsView view) {
    KinozalProgramsView_MembersInjector.injectPresenter(
        view, (KinozalProgramsPresenter) kinozalProgramsPresenterProvider.get());
    return view;
  }

  static Provider billingProviderOf(DaggerAppComponent component) {
    return component.billingProvider;
  }

  /**
   * A new tracker per call that wraps whatever analyticsManagerProvider currently yields.
   */
  private EventTracker eventTracker() {
    return new EventTracker((AnalyticsManager) analyticsManagerProvider.get());
  }

  private KinozalSearchView injectKinozalSearchView(KinozalSearchView view) {
    KinozalSearchView_MembersInjector.injectPresenter(
        view, (KinozalSearchPresenter) kinozalSearchPresenterProvider.get());
    return view;
  }

  static Provider channelsProviderOf(DaggerAppComponent component) {
    return component.channelsProvider;
  }

  /**
   * The program, menu and detail presenters come from providers. The filmography and search
   * presenters are constructed on every call, so two calls return holders that never share those
   * two instances.
   */
  private FilmOnTvPresentersProviders filmOnTvPresentersProviders() {
    return new FilmOnTvPresentersProviders(
        (CatalogInteractor) filmOnTvInteractorProvider.get(),
        (CatalogProgramsPresenter) catalogProgramsPresenterProvider.get(),
        (CatalogMenuPresenter) catalogMenuPresenterProvider.get(),
        (CatalogDetailPresenter) catalogDetailPresenterProvider.get(),
        catalogFilmographyPresenter(),
        catalogSearchProgramPresenter());
  }

  private ParentalDialogFragment injectParentalDialogFragment(ParentalDialogFragment fragment) {
    ParentalDialogFragment_MembersInjector.injectPresenter(
        fragment,
        (ParentalPasswordContract.ParentalPasswordPresenter) parentalPasswordPresenterProvider.get());
    return fragment;
  }

  static Provider clientProviderOf(DaggerAppComponent component) {
    return component.clientProvider;
  }

  /**
   * A new use case per call, and the only tariff use case here that also reads AppStorage.
   */
  private GetAvailableTariffsUseCase getAvailableTariffsUseCase() {
    return new GetAvailableTariffsUseCase(
        (TariffRepository) tariffRepositoryProvider.get(),
        (SchedulerProvider) schedulerProvider.get(),
        (AppStorage) appStorageProvider.get());
  }

  /**
   * CheckPaymentUseCase, EventTracker and ChangeTariffUseCase are built fresh for each checker.
   * Both use cases draw from tariffRepositoryProvider and schedulerProvider, so they see the same
   * repository only if that binding returns a shared instance.
   */
  private PaymentChecker injectPaymentChecker(PaymentChecker checker) {
    PaymentChecker_MembersInjector.injectCheckPaymentUseCase(checker, checkPaymentUseCase());
    PaymentChecker_MembersInjector.injectEventTracker(checker, eventTracker());
    PaymentChecker_MembersInjector.injectChangeTariffUseCase(checker, changeTariffUseCase());
    PaymentChecker_MembersInjector.injectAppStorage(checker, (AppStorage) appStorageProvider.get());
    PaymentChecker_MembersInjector.injectGsonUtils(checker, (GsonUtils) gsonUtilsProvider.get());
    PaymentChecker_MembersInjector.injectSessionManager(
        checker, (SessionManager) sessionManagerProvider.get());
    return checker;
  }

  static Provider configProviderOf(DaggerAppComponent component) {
    return component.configProvider;
  }

  /**
   * A new use case per call. The repository comes from userRepository(), not from a provider
   * field.
   */
  private GetUserInfoUseCase getUserInfoUseCase() {
    return new GetUserInfoUseCase(
        userRepository(), (AppStorage) appStorageProvider.get(), (SchedulerProvider) schedulerProvider.get());
  }

  /**
   * BaseRouterActivity members are injected first, then PlaybackActivity's own, following the
   * class hierarchy. getAvailableTariffsUseCase() is constructed anew on every injection, while
   * the other dependencies come from providers, so sharing them depends on each binding. If a
   * provider is still null, its get() throws a NullPointerException partway through, leaving the
   * earlier fields already set.
   */
  private PlaybackActivity injectPlaybackActivity(PlaybackActivity activity) {
    BaseRouterActivity_MembersInjector.injectSettingsPreferences(
        activity, (PreferencesContract.SettingsPreferences) settingsPreferencesProvider.get());
    BaseRouterActivity_MembersInjector.injectApplicationPreferences(
        activity, (PreferencesContract.ApplicationPreferences) applicationPreferencesProvider.get());
    BaseRouterActivity_MembersInjector.injectDialogManager(
        activity, (DialogsContract.DialogManager) dialogManagerProvider.get());
    BaseRouterActivity_MembersInjector.injectPermissionManager(
        activity, (PermissionContract.PermissionManager) permissionManagerProvider.get());
    BaseRouterActivity_MembersInjector.injectActivityRouter(
        activity, (ActivityRouter) activityRouterProvider.get());
    BaseRouterActivity_MembersInjector.injectDeviceConfigHolder(
        activity, (DeviceConfigHolder) deviceConfigHolderProvider.get());
    PlaybackActivity_MembersInjector.injectPresenter(
        activity, (PlaybackContract.Presenter) playbackPresenterProvider.get());
    PlaybackActivity_MembersInjector.injectGetAvailableTariffsUseCase(activity, getAvailableTariffsUseCase());
    PlaybackActivity_MembersInjector.injectChannelMenuPresenter(
        activity, (ChannelsContract.ChannelMenuPresenter) channelMenuPresenterProvider.get());
    PlaybackActivity_MembersInjector.injectChannelMenuPortrait(
        activity, (ChannelMenuPortrait) channelMenuPortraitProvider.get());
    PlaybackActivity_MembersInjector.injectHomeMenuPresenter(
        activity, (HomeMenuContract.Presenter) homeMenuPresenterProvider.get());
    PlaybackActivity_MembersInjector.injectHomeMenuPresenterPort(
        activity, (HomeMenuPresenterPort) homeMenuPresenterPortProvider.get());
    PlaybackActivity_MembersInjector.injectSelectorOfChannelPresenter(
        activity, (SelectorOfChannelContract.Presenter) selectorOfChannelPresenterProvider.get());
    PlaybackActivity_MembersInjector.injectClockPresenter(
        activity, (ClockContract.Presenter) clockPresenterProvider.get());
    PlaybackActivity_MembersInjector.injectParentalControlManager(
        activity, (ParentalControl.ParentalControlManager) parentalControlManagerProvider.get());
    PlaybackActivity_MembersInjector.injectPlaybackPreferences(
        activity, (PreferencesContract.PlaybackPreferences) playbackPreferencesProvider.get());
    PlaybackActivity_MembersInjector.injectAuthConfig(activity, (AuthConfig) authConfigProvider.get());
    PlaybackActivity_MembersInjector.injectAppStorage(activity, (AppStorage) appStorageProvider.get());
    PlaybackActivity_MembersInjector.injectKeyEventManager(
        activity, (KeyEventManager) keyEventManagerProvider.get());
    PlaybackActivity_MembersInjector.injectPlaybackNavigator(
        activity, (PlaybackNavigatorContract) playbackNavigatorProvider.get());
    PlaybackActivity_MembersInjector.injectFeaturesManager(
        activity, (FeaturesManager) featuresManagerProvider.get());
    PlaybackActivity_MembersInjector.injectResourceProvider(
        activity, (ResourceProvider) resourceProvider.get());
    PlaybackActivity_MembersInjector.injectQrAuthMethod(activity, qrAuthMethod());
    PlaybackActivity_MembersInjector.injectDeeplinkHandler(
        activity, (DeeplinkHandler) deeplinkHandlerProvider.get());
    PlaybackActivity_MembersInjector.injectAboutAppPresenter(
        activity, (AboutAppContract.Presenter) aboutAppPresenterProvider.get());
    PlaybackActivity_MembersInjector.injectPlaybackViewStateInteractor(
        activity, (PlaybackViewState.Interactor) playbackViewStateInteractorProvider.get());
    PlaybackActivity_MembersInjector.injectFilmOnTvInteractor(
        activity, (FilmOnTvInteractor) filmOnTvInteractorProvider.get());
    PlaybackActivity_MembersInjector.injectKinozalCatalogInteractor(
        activity, (KinozalCatalogInteractor) kinozalCatalogInteractorProvider.get());
    PlaybackActivity_MembersInjector.injectMediatekaInteractor(
        activity, (MediatekaContract.MediatekaInteractor) mediatekaInteractorProvider.get());
    return activity;
  }

  static Provider contextProviderOf(DaggerAppComponent component) {
    return component.contextProvider;
  }

  /**
   * Delegates to the module's factory method with the held b2CCoreModule instance. It reads
   * Context and AppStorage on each call, so every call yields a separately provided interceptor.
   */
  private HeadersRequestInterceptor headersRequestInterceptor() {
    return B2CCoreModule_ProvideHeaderRequestInterceptorFactory.provideHeaderRequestInterceptor(
        b2CCoreModule, (Context) contextProvider.get(), (AppStorage) appStorageProvider.get());
  }

  private ProgramDetailView injectProgramDetailView(ProgramDetailView view) {
    ProgramDetailView_MembersInjector.injectPresenter(
        view, (ProgramDetailContract.Presenter) programDetailPresenterProvider.get());
    return view;
  }

  static Provider dataSourceProviderOf(DaggerAppComponent component) {
    return component.dataSourceProvider;
  }

  /**
   * ImmutableSet keeps insertion order, so iteration follows the listed order, from the logger
   * helper through the referrer link. A null element throws a NullPointerException. An element
   * equal to an earlier one is dropped, keeping the first.
   */
  private Set initializers() {
    return ImmutableSet.of(
        loggerHelperInitializer(),
        remoteConfigInitializer(),
        crashlyticsInitializer(),
        lifecycleLoggerInitializer(),
        referrerLinkInitializer());
  }

  /**
   * Every updater dependency comes from a provider, and none of these setters depends on another,
   * so their order can change. The updater passed in is returned with its fields filled in.
   */
  private RecommendedProgramsUpdater injectRecommendedProgramsUpdater(
      RecommendedProgramsUpdater updater) {
    RecommendedProgramsUpdater_MembersInjector.injectAppDatabase(
        updater, (AppDatabase) appDatabaseProvider.get());
    RecommendedProgramsUpdater_MembersInjector.injectChannelWorker(
        updater, (ChannelWorker) channelWorkerProvider.get());
    RecommendedProgramsUpdater_MembersInjector.injectProgramsRepository(
        updater, (MediatekaContract.ProgramsRepository) programsRepositoryProvider.get());
    RecommendedProgramsUpdater_MembersInjector.injectRecommendChannelHelper(
        updater, (RecommendChannelHelper) recommendChannelHelperProvider.get());
    RecommendedProgramsUpdater_MembersInjector.injectAppStorage(
        updater, (AppStorage) appStorageProvider.get());
    RecommendedProgramsUpdater_MembersInjector.injectAllFiltersMediateka(
        updater, (AllFiltersMediateka) allFiltersMediatekaProvider.get());
    RecommendedProgramsUpdater_MembersInjector.injectFeaturesManager(
        updater, (FeaturesManager) featuresManagerProvider.get());
    return updater;
  }

  static Provider deviceConfigHolderProviderOf(DaggerAppComponent component) {
    return component.deviceConfigHolderProvider;
  }
}
