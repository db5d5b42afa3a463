/*
 * Lets Dagger obtain the screen presenter by calling createScreenPresenter on the held
 * ScreenModule with sixteen dependencies, typed as the ScreenContract.Presenter interface. The
 * constructor or create() stores the module and the providers. Each get() resolves every provider
 * once, left to right, passes the results in that order and fails with a NullPointerException if
 * the module method returns null. The factory caches nothing, so each get() calls the module
 * method again.
 */
package com.lorranix.ngtv.ui.screen;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.device.DeviceConfigHolder;
import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.core.SessionManager;
import com.lorranix.ngtv.contracts.ChannelsContract;
import com.lorranix.ngtv.contracts.ParentalControl;
import com.lorranix.ngtv.contracts.PreferencesContract;
import com.lorranix.ngtv.contracts.TimeshiftContract;
import com.lorranix.ngtv.domain.analytics.AppAnalytics;
import com.lorranix.ngtv.domain.catchup.CatchUpManager;
import com.lorranix.ngtv.domain.epg.EpgHolder;
import com.lorranix.ngtv.kinozal.data.service.KinozalInteractor;
import com.lorranix.ngtv.kinozal.player.KinozalSerialController;
import com.lorranix.ngtv.mediateka.FilmOnTvController;
import com.lorranix.ngtv.ui.screen.playback.PlaybackController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the screen presenter from ScreenModule; unscoped here, the graph caches it.
 */
public final class ScreenModule_ProvideScreenPresenterFactory implements Factory<ScreenContract.Presenter> {
  /**
   * The module that every get() calls. It is held as given, without a null check.
   */
  private final ScreenModule module;

  /**
   * The providers below appear in the module method's argument order, from the channels interactor
   * first to the film controller last.
   */
  private final Provider<ChannelsContract.Interactor> channelsInteractorProvider;

  private final Provider<TimeshiftContract.Interactor> timeshiftInteractorProvider;

  private final Provider<CatchUpManager> catchUpManagerProvider;

  private final Provider<EpgHolder> epgHolderProvider;

  /**
   * The fifth argument. The playback controller's factory in this package also takes providers of
   * this type, the EPG holder and the timeshift interactor.
   */
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<ParentalControl.ParentalControlManager> parentalControlManagerProvider;

  private final Provider<PreferencesContract.SettingsPreferences> settingsPreferencesProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<DeviceConfigHolder> deviceConfigProvider;

  private final Provider<AppAnalytics> appAnalyticsProvider;

  /**
   * The presenter receives a controller through this provider, so building the presenter also runs
   * whatever that provider does to supply one.
   */
  private final Provider<PlaybackController> playbackControllerProvider;

  private final Provider<KinozalInteractor> kinozalInteractorProvider;

  private final Provider<KinozalSerialController> kinozalSerialControllerProvider;

  private final Provider<AppStorage> appStorageProvider;

  private final Provider<FilmOnTvController> filmOnTvControllerProvider;

  /**
   * Stores the module and sixteen providers. Nothing is resolved or checked until get().
   */
  public ScreenModule_ProvideScreenPresenterFactory(ScreenModule module,
      Provider<ChannelsContract.Interactor> channelsInteractorProvider,
      Provider<TimeshiftContract.Interactor> timeshiftInteractorProvider,
      Provider<CatchUpManager> catchUpManagerProvider,
      Provider<EpgHolder> epgHolderProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<ParentalControl.ParentalControlManager> parentalControlManagerProvider,
      Provider<PreferencesContract.SettingsPreferences> settingsPreferencesProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<DeviceConfigHolder> deviceConfigProvider,
      Provider<AppAnalytics> appAnalyticsProvider,
      Provider<PlaybackController> playbackControllerProvider,
      Provider<KinozalInteractor> kinozalInteractorProvider,
      Provider<KinozalSerialController> kinozalSerialControllerProvider,
      Provider<AppStorage> appStorageProvider,
      Provider<FilmOnTvController> filmOnTvControllerProvider) {
    this.module = module;
    this.channelsInteractorProvider = channelsInteractorProvider;
    this.timeshiftInteractorProvider = timeshiftInteractorProvider;
    this.catchUpManagerProvider = catchUpManagerProvider;
    this.epgHolderProvider = epgHolderProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.parentalControlManagerProvider = parentalControlManagerProvider;
    this.settingsPreferencesProvider = settingsPreferencesProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.authConfigProvider = authConfigProvider;
    this.deviceConfigProvider = deviceConfigProvider;
    this.appAnalyticsProvider = appAnalyticsProvider;
    this.playbackControllerProvider = playbackControllerProvider;
    this.kinozalInteractorProvider = kinozalInteractorProvider;
    this.kinozalSerialControllerProvider = kinozalSerialControllerProvider;
    this.appStorageProvider = appStorageProvider;
    this.filmOnTvControllerProvider = filmOnTvControllerProvider;
  }

  @Override
  public ScreenContract.Presenter get() {
    // Dependencies are requested in the listed order, with the playback controller twelfth. A null
    // from createScreenPresenter becomes a NullPointerException with the message below instead of
    // reaching the caller.
    return Preconditions.checkNotNull(module.createScreenPresenter(channelsInteractorProvider.get(), timeshiftInteractorProvider.get(), catchUpManagerProvider.get(), epgHolderProvider.get(), schedulerProviderProvider.get(), parentalControlManagerProvider.get(), settingsPreferencesProvider.get(), sessionManagerProvider.get(), authConfigProvider.get(), deviceConfigProvider.get(), appAnalyticsProvider.get(), playbackControllerProvider.get(), kinozalInteractorProvider.get(), kinozalSerialControllerProvider.get(), appStorageProvider.get(), filmOnTvControllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor. It returns a new factory on each call.
   */
  public static ScreenModule_ProvideScreenPresenterFactory create(ScreenModule module,
      Provider<ChannelsContract.Interactor> channelsInteractorProvider,
      Provider<TimeshiftContract.Interactor> timeshiftInteractorProvider,
      Provider<CatchUpManager> catchUpManagerProvider,
      Provider<EpgHolder> epgHolderProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<ParentalControl.ParentalControlManager> parentalControlManagerProvider,
      Provider<PreferencesContract.SettingsPreferences> settingsPreferencesProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<DeviceConfigHolder> deviceConfigProvider,
      Provider<AppAnalytics> appAnalyticsProvider,
      Provider<PlaybackController> playbackControllerProvider,
      Provider<KinozalInteractor> kinozalInteractorProvider,
      Provider<KinozalSerialController> kinozalSerialControllerProvider,
      Provider<AppStorage> appStorageProvider,
      Provider<FilmOnTvController> filmOnTvControllerProvider) {
    return new ScreenModule_ProvideScreenPresenterFactory(module, channelsInteractorProvider, timeshiftInteractorProvider, catchUpManagerProvider, epgHolderProvider, schedulerProviderProvider, parentalControlManagerProvider, settingsPreferencesProvider, sessionManagerProvider, authConfigProvider, deviceConfigProvider, appAnalyticsProvider, playbackControllerProvider, kinozalInteractorProvider, kinozalSerialControllerProvider, appStorageProvider, filmOnTvControllerProvider);
  }
}
