/*
 * Sets the dependencies of the ScreenView class in this package, not the ScreenContract.ScreenView
 * interface, by writing straight into its fields, one static method per field. injectMembers has
 * an empty body, so calling it alone leaves every field unset; each static method must be called
 * with a resolved value. Because these are plain field writes from another class, the target
 * fields must be visible within the package.
 */
package com.lorranix.ngtv.ui.screen;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.SessionManager;
import com.lorranix.ngtv.contracts.PlaybackNavigatorContract;
import com.lorranix.ngtv.contracts.PreferencesContract;
import com.lorranix.ngtv.domain.analytics.AppAnalytics;
import com.lorranix.ngtv.misc.monitoring.MonitoringManager;
import com.lorranix.ngtv.ui.screen.debugview.StatsCollector;
import com.lorranix.ngtv.ui.screen.playback.PlaybackController;
import com.lorranix.omegatv.auth.ui.utils.GsonUtils;

import dagger.MembersInjector;

public final class ScreenView_MembersInjector implements MembersInjector<ScreenView> {
  @Override
  public void injectMembers(ScreenView instance) {
    // No providers are held here; fields are set through the static methods below.
  }

  /**
   * Accepts the abstract ScreenContract.Presenter type, so any subclass of it can be stored here.
   */
  public static void injectPresenter(ScreenView instance, ScreenContract.Presenter presenter) {
    // Each inject method overwrites the field without a null check, so a second call replaces the
    // earlier value and passing null clears it.
    instance.presenter = presenter;
  }

  public static void injectGsonUtils(ScreenView instance, GsonUtils gsonUtils) {
    instance.gsonUtils = gsonUtils;
  }

  public static void injectSessionManager(ScreenView instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  /**
   * The method is named for analytics but writes the field appAnalytics.
   */
  public static void injectAnalytics(ScreenView instance, AppAnalytics analytics) {
    instance.appAnalytics = analytics;
  }

  public static void injectPlaybackController(ScreenView instance,
      PlaybackController playbackController) {
    instance.playbackController = playbackController;
  }

  public static void injectSettingsPreferences(ScreenView instance,
      PreferencesContract.SettingsPreferences settingsPreferences) {
    instance.settingsPreferences = settingsPreferences;
  }

  public static void injectMonitoringManager(ScreenView instance,
      MonitoringManager monitoringManager) {
    instance.monitoringManager = monitoringManager;
  }

  public static void injectStatsCollector(ScreenView instance, StatsCollector statsCollector) {
    instance.statsCollector = statsCollector;
  }

  public static void injectAppStorage(ScreenView instance, AppStorage appStorage) {
    instance.appStorage = appStorage;
  }

  public static void injectPlaybackStateListener(ScreenView instance,
      ScreenContract.IPlaybackState.PlaybackStateListener playbackStateListener) {
    // The state listener and the state presenter are stored in separate fields, although the
    // ScreenModule factories in this package build both from a PlaybackStatePresenter.
    instance.playbackStateListener = playbackStateListener;
  }

  public static void injectPlaybackStatePresenter(ScreenView instance,
      ScreenContract.IPlaybackState.Presenter playbackStatePresenter) {
    instance.playbackStatePresenter = playbackStatePresenter;
  }

  public static void injectPlaybackNavigator(ScreenView instance,
      PlaybackNavigatorContract playbackNavigator) {
    instance.playbackNavigator = playbackNavigator;
  }
}
