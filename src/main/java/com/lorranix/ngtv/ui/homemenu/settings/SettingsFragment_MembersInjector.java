package com.lorranix.ngtv.ui.homemenu.settings;

import com.lorranix.common.device.DeviceConfigHolder;
import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.debuglogger.LoggerManager;
import com.lorranix.ngtv.contracts.PreferencesContract;
import com.lorranix.ngtv.initializereciever.ChannelWorker;
import com.lorranix.ngtv.misc.features.FeaturesManager;
import com.lorranix.omegatv.auth.di.AuthDatabase;
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager;

import dagger.MembersInjector;

/**
 * Writes straight into SettingsFragment's fields, so each field must stay visible within this
 * package. Calling a method again overwrites the earlier value.
 */
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  public static void injectAppStorage(SettingsFragment instance, AppStorage appStorage) {
    instance.appStorage = appStorage;
  }

  public static void injectPreferences(SettingsFragment instance,
      PreferencesContract.ApplicationPreferences preferences) {
    instance.applicationPreferences = preferences;
  }

  public static void injectAuthConfig(SettingsFragment instance, AuthConfig authConfig) {
    instance.authConfig = authConfig;
  }

  public static void injectDatabase(SettingsFragment instance, AuthDatabase database) {
    instance.authDatabase = database;
  }

  public static void injectSessionManager(SettingsFragment instance,
      B2CSessionManager sessionManager) {
    instance.b2cSessionManager = sessionManager;
  }

  public static void injectChannelWorker(SettingsFragment instance, ChannelWorker channelWorker) {
    instance.channelWorker = channelWorker;
  }

  public static void injectDeviceConfigHolder(SettingsFragment instance,
      DeviceConfigHolder deviceConfigHolder) {
    instance.deviceConfigHolder = deviceConfigHolder;
  }

  public static void injectFeaturesManager(SettingsFragment instance,
      FeaturesManager featuresManager) {
    instance.featuresManager = featuresManager;
  }

  public static void injectLogger(SettingsFragment instance, LoggerManager logger) {
    instance.loggerManager = logger;
  }

  public static void injectPresenter(SettingsFragment instance,
      SettingsContract.SettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
