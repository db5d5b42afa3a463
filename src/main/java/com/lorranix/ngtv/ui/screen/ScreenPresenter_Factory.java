/*
 * Dagger factory that constructs a ScreenPresenter from sixteen dependencies, each held as a
 * javax.inject.Provider. The constructor only stores the providers, so no dependency is resolved
 * until get() runs. Unlike the ScreenModule factories in this package, it calls the
 * ScreenPresenter constructor directly rather than a module method, and it has no null check
 * because a constructor cannot return null.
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

import javax.inject.Provider;

public final class ScreenPresenter_Factory implements Factory<ScreenPresenter> {
  /**
   * Each of the sixteen provider fields is assigned once in the constructor and read only by
   * get().
   */
  private Provider<ChannelsContract.Interactor> channelsInteractorProvider;

  private Provider<TimeshiftContract.Interactor> timeshiftInteractorProvider;

  private Provider<CatchUpManager> catchUpManagerProvider;

  private Provider<EpgHolder> epgHolderProvider;

  private Provider<SchedulerProvider> schedulerProviderProvider;

  private Provider<ParentalControl.ParentalControlManager> parentalControlManagerProvider;

  private Provider<PreferencesContract.SettingsPreferences> settingsPreferencesProvider;

  private Provider<SessionManager> sessionManagerProvider;

  private Provider<AuthConfig> authConfigProvider;

  private Provider<DeviceConfigHolder> deviceConfigHolderProvider;

  private Provider<AppAnalytics> appAnalyticsProvider;

  private Provider<PlaybackController> playbackControllerProvider;

  private Provider<KinozalInteractor> kinozalInteractorProvider;

  private Provider<KinozalSerialController> kinozalSerialControllerProvider;

  private Provider<FilmOnTvController> filmOnTvControllerProvider;

  private Provider<AppStorage> appStorageProvider;

  /**
   * Parameters, field assignments and the arguments in get() all follow one order, and that order
   * must match ScreenPresenter's constructor; a reorder that keeps the types compatible would
   * silently hand a dependency to the wrong parameter.
   */
  public ScreenPresenter_Factory(
      Provider<ChannelsContract.Interactor> channelsInteractorProvider,
      Provider<TimeshiftContract.Interactor> timeshiftInteractorProvider,
      Provider<CatchUpManager> catchUpManagerProvider,
      Provider<EpgHolder> epgHolderProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<ParentalControl.ParentalControlManager> parentalControlManagerProvider,
      Provider<PreferencesContract.SettingsPreferences> settingsPreferencesProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<DeviceConfigHolder> deviceConfigHolderProvider,
      Provider<AppAnalytics> appAnalyticsProvider,
      Provider<PlaybackController> playbackControllerProvider,
      Provider<KinozalInteractor> kinozalInteractorProvider,
      Provider<KinozalSerialController> kinozalSerialControllerProvider,
      Provider<FilmOnTvController> filmOnTvControllerProvider,
      Provider<AppStorage> appStorageProvider) {
    this.channelsInteractorProvider = channelsInteractorProvider;
    this.timeshiftInteractorProvider = timeshiftInteractorProvider;
    this.catchUpManagerProvider = catchUpManagerProvider;
    this.epgHolderProvider = epgHolderProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.parentalControlManagerProvider = parentalControlManagerProvider;
    this.settingsPreferencesProvider = settingsPreferencesProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.authConfigProvider = authConfigProvider;
    this.deviceConfigHolderProvider = deviceConfigHolderProvider;
    this.appAnalyticsProvider = appAnalyticsProvider;
    this.playbackControllerProvider = playbackControllerProvider;
    this.kinozalInteractorProvider = kinozalInteractorProvider;
    this.kinozalSerialControllerProvider = kinozalSerialControllerProvider;
    this.filmOnTvControllerProvider = filmOnTvControllerProvider;
    this.appStorageProvider = appStorageProvider;
  }

  @Override
  public ScreenPresenter get() {
    // Each call resolves all sixteen providers, left to right as Java evaluates arguments, and
    // builds a new ScreenPresenter. If one provider's get() throws, the providers after it are not
    // resolved and no presenter is built. Nothing is cached here, so whether presenters or their
    // dependencies are shared depends on how the providers are scoped.
    return new ScreenPresenter(channelsInteractorProvider.get(), timeshiftInteractorProvider.get(), catchUpManagerProvider.get(), epgHolderProvider.get(), schedulerProviderProvider.get(), parentalControlManagerProvider.get(), settingsPreferencesProvider.get(), sessionManagerProvider.get(), authConfigProvider.get(), deviceConfigHolderProvider.get(), appAnalyticsProvider.get(), playbackControllerProvider.get(), kinozalInteractorProvider.get(), kinozalSerialControllerProvider.get(), filmOnTvControllerProvider.get(), appStorageProvider.get());
  }
}
