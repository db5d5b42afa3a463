/*
 * Fills twenty-three fields of a PlaybackActivity from Dagger providers. The constructor stores
 * one Provider per dependency. injectMembers later calls get() on each provider in a fixed order
 * and passes the value to a public static setter that assigns one activity field directly. Each
 * setter is a plain assignment with no checks, so a single field can also be set by hand, for
 * example in a test. Several setters write to a field whose name differs from the dependency's
 * name, so the setter body, not the parameter name, shows which field changes.
 */
package com.lorranix.ngtv.ui.main;

import com.lorranix.common.android.ResourceProvider;
import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.ngtv.catalog.filmontv.FilmOnTvInteractor;
import com.lorranix.ngtv.catalog.kinozal.KinozalCatalogInteractor;
import com.lorranix.ngtv.contracts.ChannelsContract;
import com.lorranix.ngtv.contracts.ParentalControl;
import com.lorranix.ngtv.contracts.PlaybackNavigatorContract;
import com.lorranix.ngtv.contracts.PreferencesContract;
import com.lorranix.ngtv.deeplink.DeeplinkHandler;
import com.lorranix.ngtv.domain.helpers.KeyEventManager;
import com.lorranix.ngtv.mediateka.MediatekaContract;
import com.lorranix.ngtv.misc.features.FeaturesManager;
import com.lorranix.ngtv.ui.bottommenu.HomeMenuPresenterPort;
import com.lorranix.ngtv.ui.clock.ClockContract;
import com.lorranix.ngtv.ui.homemenu.HomeMenuContract;
import com.lorranix.ngtv.ui.homemenu.about.AboutAppContract;
import com.lorranix.ngtv.ui.portraitmenu.presenters.ChannelMenuPortrait;
import com.lorranix.ngtv.ui.selector.SelectorOfChannelContract;
import com.lorranix.omegatv.auth.ui.QrAuthMethod;
import com.lorranix.omegatvb2c.domain.usecases.GetAvailableTariffsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaybackActivity_MembersInjector implements MembersInjector<PlaybackActivity> {
  /**
   * Only stores references; no get() runs here, so no dependency is created until injectMembers. A
   * null provider is not rejected at this point and shows up as a NullPointerException when
   * injectMembers reaches it.
   */
  public PlaybackActivity_MembersInjector(
      Provider<AboutAppContract.Presenter> aboutAppPresenterProvider,
      Provider<AppStorage> storageProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<FilmOnTvInteractor> filmOnTvInteractorProvider,
      Provider<KinozalCatalogInteractor> kinozalInteractorProvider,
      Provider<ChannelsContract.ChannelMenuPresenter> channelMenuPresenterProvider,
      Provider<ChannelMenuPortrait> channelMenuPortraitProvider,
      Provider<ClockContract.Presenter> clockPresenterProvider,
      Provider<DeeplinkHandler> deeplinkHandlerProvider,
      Provider<FeaturesManager> featuresManagerProvider,
      Provider<GetAvailableTariffsUseCase> tariffsUseCaseProvider,
      Provider<HomeMenuContract.Presenter> homeMenuPresenterProvider,
      Provider<HomeMenuPresenterPort> homeMenuPresenterPortProvider,
      Provider<KeyEventManager> keyEventManagerProvider,
      Provider<MediatekaContract.MediatekaInteractor> mediatekaInteractorProvider,
      Provider<ParentalControl.ParentalControlManager> parentalControlManagerProvider,
      Provider<PlaybackNavigatorContract> playbackNavigatorProvider,
      Provider<PlaybackViewState.Interactor> playbackInteractorProvider,
      Provider<PlaybackContract.Presenter> playbackPresenterProvider,
      Provider<QrAuthMethod> qrAuthMethodProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SelectorOfChannelContract.Presenter> selectorPresenterProvider,
      Provider<PreferencesContract.PlaybackPreferences> playbackPreferencesProvider) {
    this.aboutAppPresenterProvider = aboutAppPresenterProvider;
    this.storageProvider = storageProvider;
    this.authConfigProvider = authConfigProvider;
    this.filmOnTvInteractorProvider = filmOnTvInteractorProvider;
    this.kinozalInteractorProvider = kinozalInteractorProvider;
    this.channelMenuPresenterProvider = channelMenuPresenterProvider;
    this.channelMenuPortraitProvider = channelMenuPortraitProvider;
    this.clockPresenterProvider = clockPresenterProvider;
    this.deeplinkHandlerProvider = deeplinkHandlerProvider;
    this.featuresManagerProvider = featuresManagerProvider;
    this.tariffsUseCaseProvider = tariffsUseCaseProvider;
    this.homeMenuPresenterProvider = homeMenuPresenterProvider;
    this.homeMenuPresenterPortProvider = homeMenuPresenterPortProvider;
    this.keyEventManagerProvider = keyEventManagerProvider;
    this.mediatekaInteractorProvider = mediatekaInteractorProvider;
    this.parentalControlManagerProvider = parentalControlManagerProvider;
    this.playbackNavigatorProvider = playbackNavigatorProvider;
    this.playbackInteractorProvider = playbackInteractorProvider;
    this.playbackPresenterProvider = playbackPresenterProvider;
    this.qrAuthMethodProvider = qrAuthMethodProvider;
    this.resourceProvider = resourceProvider;
    this.selectorPresenterProvider = selectorPresenterProvider;
    this.playbackPreferencesProvider = playbackPreferencesProvider;
  }

  /**
   * Plain assignment with no null check; calling it again replaces whatever presenter the field
   * held.
   */
  public static void injectAboutAppPresenter(
      PlaybackActivity instance, AboutAppContract.Presenter aboutAppPresenter) {
    instance.aboutAppPresenter = aboutAppPresenter;
  }

  /**
   * Target field is appStorage, while the matching provider field is storageProvider.
   */
  public static void injectStorage(PlaybackActivity instance, AppStorage appStorage) {
    instance.appStorage = appStorage;
  }

  public static void injectAuthConfig(PlaybackActivity instance, AuthConfig authConfig) {
    instance.authConfig = authConfig;
  }

  /**
   * Writes catalogFilmOnTvInteractor rather than a field named after the parameter.
   */
  public static void injectFilmOnTvInteractor(
      PlaybackActivity instance, FilmOnTvInteractor filmOnTvInteractor) {
    instance.catalogFilmOnTvInteractor = filmOnTvInteractor;
  }

  /**
   * Writes catalogKinozalInteractor rather than a field named after the parameter.
   */
  public static void injectKinozalInteractor(
      PlaybackActivity instance, KinozalCatalogInteractor kinozalInteractor) {
    instance.catalogKinozalInteractor = kinozalInteractor;
  }

  /**
   * Landscape-style channel menu presenter; the portrait variant is kept in a different field by
   * the next setter.
   */
  public static void injectChannelMenuPresenter(
      PlaybackActivity instance, ChannelsContract.ChannelMenuPresenter channelMenuPresenter) {
    instance.channelMenuPresenter = channelMenuPresenter;
  }

  /**
   * Writes channelMenuPresenterPortrait, a field separate from channelMenuPresenter, so both are
   * filled by injectMembers.
   */
  public static void injectChannelMenuPortrait(
      PlaybackActivity instance, ChannelMenuPortrait channelMenuPortrait) {
    instance.channelMenuPresenterPortrait = channelMenuPortrait;
  }

  public static void injectClockPresenter(PlaybackActivity instance,
      ClockContract.Presenter clockPresenter) {
    instance.clockPresenter = clockPresenter;
  }

  public static void injectDeeplinkHandler(PlaybackActivity instance,
      DeeplinkHandler deeplinkHandler) {
    instance.deeplinkHandler = deeplinkHandler;
  }

  public static void injectFeaturesManager(PlaybackActivity instance,
      FeaturesManager featuresManager) {
    instance.featuresManager = featuresManager;
  }

  /**
   * Writes getAvailableTariffsUseCase; the provider and parameter are named tariffsUseCase.
   */
  public static void injectTariffsUseCase(PlaybackActivity instance,
      GetAvailableTariffsUseCase tariffsUseCase) {
    instance.getAvailableTariffsUseCase = tariffsUseCase;
  }

  public static void injectHomeMenuPresenter(PlaybackActivity instance,
      HomeMenuContract.Presenter homeMenuPresenter) {
    instance.homeMenuPresenter = homeMenuPresenter;
  }

  /**
   * Both homeMenuPresenter and homeMenuPresenterPort are assigned during injectMembers, each from
   * its own provider.
   */
  public static void injectHomeMenuPresenterPort(PlaybackActivity instance,
      HomeMenuPresenterPort homeMenuPresenterPort) {
    instance.homeMenuPresenterPort = homeMenuPresenterPort;
  }

  public static void injectKeyEventManager(PlaybackActivity instance,
      KeyEventManager keyEventManager) {
    instance.keyEventManager = keyEventManager;
  }

  /**
   * An interactor is stored in a field named mediatekaRepository, so code reading that field
   * receives this interactor.
   */
  public static void injectMediatekaInteractor(PlaybackActivity instance,
      MediatekaContract.MediatekaInteractor mediatekaInteractor) {
    instance.mediatekaRepository = mediatekaInteractor;
  }

  public static void injectParentalControlManager(PlaybackActivity instance,
      ParentalControl.ParentalControlManager parentalControlManager) {
    instance.parentalControlManager = parentalControlManager;
  }

  public static void injectPlaybackNavigator(PlaybackActivity instance,
      PlaybackNavigatorContract playbackNavigator) {
    instance.playbackNavigator = playbackNavigator;
  }

  /**
   * Stored in playbackStateInteractor, not in a field named playbackInteractor.
   */
  public static void injectPlaybackInteractor(PlaybackActivity instance,
      PlaybackViewState.Interactor playbackInteractor) {
    instance.playbackStateInteractor = playbackInteractor;
  }

  /**
   * The playback presenter goes into the activity's field named presenter.
   */
  public static void injectPlaybackPresenter(PlaybackActivity instance,
      PlaybackContract.Presenter playbackPresenter) {
    instance.presenter = playbackPresenter;
  }

  /**
   * Plain assignment of the QR auth method, with no check on the value.
   */
  public static void injectQrAuthMethod(PlaybackActivity instance, QrAuthMethod qrAuthMethod) {
    instance.qrAuthMethod = qrAuthMethod;
  }

  public static void injectResourceProvider(PlaybackActivity instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectSelectorPresenter(PlaybackActivity instance,
      SelectorOfChannelContract.Presenter selectorPresenter) {
    instance.selectorPresenter = selectorPresenter;
  }

  /**
   * Last setter called by injectMembers, so this field is filled only if every earlier provider
   * returned without throwing.
   */
  public static void injectPlaybackPreferences(PlaybackActivity instance,
      PreferencesContract.PlaybackPreferences playbackPreferences) {
    instance.playbackPreferences = playbackPreferences;
  }

  /**
   * Runs all twenty-three setters, calling get() once per provider per call. A provider that
   * creates new objects therefore yields fresh ones each time the activity is injected. Until this
   * runs, the fields keep whatever values they had. If any get() throws, fields set before it keep
   * their new values and later ones are not touched.
   */
  @Override
  public void injectMembers(PlaybackActivity instance) {
    // Fetch order follows these lines: about-app presenter first and playback preferences last.
    // That matches the constructor's parameter order.
    injectAboutAppPresenter(instance, this.aboutAppPresenterProvider.get());
    injectStorage(instance, this.storageProvider.get());
    injectAuthConfig(instance, this.authConfigProvider.get());
    injectFilmOnTvInteractor(instance, this.filmOnTvInteractorProvider.get());
    injectKinozalInteractor(instance, this.kinozalInteractorProvider.get());
    injectChannelMenuPresenter(instance, this.channelMenuPresenterProvider.get());
    injectChannelMenuPortrait(instance, this.channelMenuPortraitProvider.get());
    injectClockPresenter(instance, this.clockPresenterProvider.get());
    injectDeeplinkHandler(instance, this.deeplinkHandlerProvider.get());
    injectFeaturesManager(instance, this.featuresManagerProvider.get());
    injectTariffsUseCase(instance, this.tariffsUseCaseProvider.get());
    injectHomeMenuPresenter(instance, this.homeMenuPresenterProvider.get());
    injectHomeMenuPresenterPort(instance, this.homeMenuPresenterPortProvider.get());
    injectKeyEventManager(instance, this.keyEventManagerProvider.get());
    injectMediatekaInteractor(instance, this.mediatekaInteractorProvider.get());
    injectParentalControlManager(instance, this.parentalControlManagerProvider.get());
    injectPlaybackNavigator(instance, this.playbackNavigatorProvider.get());
    injectPlaybackInteractor(instance, this.playbackInteractorProvider.get());
    injectPlaybackPresenter(instance, this.playbackPresenterProvider.get());
    injectQrAuthMethod(instance, this.qrAuthMethodProvider.get());
    // Reads the field resourceProvider, which holds the Provider under the dependency's own name
    // instead of a name ending in Provider.
    injectResourceProvider(instance, this.resourceProvider.get());
    injectSelectorPresenter(instance, this.selectorPresenterProvider.get());
    injectPlaybackPreferences(instance, this.playbackPreferencesProvider.get());
  }

  /**
   * Every provider field is final and assigned exactly once, in the constructor.
   */
  private final Provider<AboutAppContract.Presenter> aboutAppPresenterProvider;

  private final Provider<AppStorage> storageProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<FilmOnTvInteractor> filmOnTvInteractorProvider;

  private final Provider<KinozalCatalogInteractor> kinozalInteractorProvider;

  private final Provider<ChannelsContract.ChannelMenuPresenter> channelMenuPresenterProvider;

  private final Provider<ChannelMenuPortrait> channelMenuPortraitProvider;

  private final Provider<ClockContract.Presenter> clockPresenterProvider;

  private final Provider<DeeplinkHandler> deeplinkHandlerProvider;

  private final Provider<FeaturesManager> featuresManagerProvider;

  private final Provider<GetAvailableTariffsUseCase> tariffsUseCaseProvider;

  private final Provider<HomeMenuContract.Presenter> homeMenuPresenterProvider;

  private final Provider<HomeMenuPresenterPort> homeMenuPresenterPortProvider;

  private final Provider<KeyEventManager> keyEventManagerProvider;

  private final Provider<MediatekaContract.MediatekaInteractor> mediatekaInteractorProvider;

  private final Provider<ParentalControl.ParentalControlManager> parentalControlManagerProvider;

  private final Provider<PlaybackNavigatorContract> playbackNavigatorProvider;

  private final Provider<PlaybackViewState.Interactor> playbackInteractorProvider;

  private final Provider<PlaybackContract.Presenter> playbackPresenterProvider;

  private final Provider<QrAuthMethod> qrAuthMethodProvider;

  /**
   * Holds a Provider<ResourceProvider> even though, unlike its neighbours, its name lacks the
   * Provider suffix.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SelectorOfChannelContract.Presenter> selectorPresenterProvider;

  private final Provider<PreferencesContract.PlaybackPreferences> playbackPreferencesProvider;
}
