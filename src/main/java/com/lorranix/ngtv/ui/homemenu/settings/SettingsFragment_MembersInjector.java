/*
 * Fills ten dependency fields on a SettingsFragment that already exists, among them the presenter,
 * the logger and the B2C session manager. The constructor only stores the providers; each
 * injectMembers call then asks every provider once and hands the value to a static setter that
 * writes the matching fragment field. The setters are public and static, so other injection code
 * can set any single field on its own. Several setters store into fields whose names differ from
 * the setter names, so the fragment's field names must be checked before a setter is renamed.
 */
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

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector so a fragment created outside the dependency graph can still
 * receive its dependencies.
 */
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<AppStorage> appStorageProvider;
  private final Provider<PreferencesContract.ApplicationPreferences> preferencesProvider;
  private final Provider<AuthConfig> authConfigProvider;
  private final Provider<AuthDatabase> databaseProvider;
  private final Provider<B2CSessionManager> sessionManagerProvider;
  private final Provider<ChannelWorker> channelWorkerProvider;
  private final Provider<DeviceConfigHolder> deviceConfigHolderProvider;
  private final Provider<FeaturesManager> featuresManagerProvider;
  private final Provider<LoggerManager> loggerProvider;
  private final Provider<SettingsContract.SettingsPresenter> presenterProvider;

  /**
   * Every argument has its own Provider type, so passing them in the wrong order fails to compile
   * instead of wiring the wrong value.
   */
  public SettingsFragment_MembersInjector(Provider<AppStorage> appStorageProvider, Provider<PreferencesContract.ApplicationPreferences> preferencesProvider, Provider<AuthConfig> authConfigProvider, Provider<AuthDatabase> databaseProvider, Provider<B2CSessionManager> sessionManagerProvider, Provider<ChannelWorker> channelWorkerProvider, Provider<DeviceConfigHolder> deviceConfigHolderProvider, Provider<FeaturesManager> featuresManagerProvider, Provider<LoggerManager> loggerProvider, Provider<SettingsContract.SettingsPresenter> presenterProvider) {
    this.appStorageProvider = appStorageProvider;
    this.preferencesProvider = preferencesProvider;
    this.authConfigProvider = authConfigProvider;
    this.databaseProvider = databaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.channelWorkerProvider = channelWorkerProvider;
    this.deviceConfigHolderProvider = deviceConfigHolderProvider;
    this.featuresManagerProvider = featuresManagerProvider;
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Same as the constructor, with the result returned through the MembersInjector interface.
   */
  public static MembersInjector<SettingsFragment> create(Provider<AppStorage> appStorageProvider, Provider<PreferencesContract.ApplicationPreferences> preferencesProvider, Provider<AuthConfig> authConfigProvider, Provider<AuthDatabase> databaseProvider, Provider<B2CSessionManager> sessionManagerProvider, Provider<ChannelWorker> channelWorkerProvider, Provider<DeviceConfigHolder> deviceConfigHolderProvider, Provider<FeaturesManager> featuresManagerProvider, Provider<LoggerManager> loggerProvider, Provider<SettingsContract.SettingsPresenter> presenterProvider) {
    return new SettingsFragment_MembersInjector(appStorageProvider, preferencesProvider, authConfigProvider, databaseProvider, sessionManagerProvider, channelWorkerProvider, deviceConfigHolderProvider, featuresManagerProvider, loggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Fields are set in a fixed order with the presenter last; if any provider throws, each field
    // before it keeps its new value and the rest stay unchanged.
    injectAppStorage(instance, appStorageProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAuthConfig(instance, authConfigProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectChannelWorker(instance, channelWorkerProvider.get());
    injectDeviceConfigHolder(instance, deviceConfigHolderProvider.get());
    injectFeaturesManager(instance, featuresManagerProvider.get());
    injectLogger(instance, loggerProvider.get());
    // The presenter provider is asked only after the nine other values have been fetched and
    // assigned.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectAppStorage(SettingsFragment instance, AppStorage appStorage) {
    instance.appStorage = appStorage;
  }

  public static void injectPreferences(SettingsFragment instance,
      PreferencesContract.ApplicationPreferences preferences) {
    // The value is stored in applicationPreferences, not in a field named after the setter.
    instance.applicationPreferences = preferences;
  }

  public static void injectAuthConfig(SettingsFragment instance, AuthConfig authConfig) {
    instance.authConfig = authConfig;
  }

  public static void injectDatabase(SettingsFragment instance, AuthDatabase database) {
    // Stored in the fragment's authDatabase field.
    instance.authDatabase = database;
  }

  public static void injectSessionManager(SettingsFragment instance,
      B2CSessionManager sessionManager) {
    // The B2C session manager goes into the b2cSessionManager field.
    instance.b2cSessionManager = sessionManager;
  }

  /**
   * The channel worker is only assigned here; nothing is scheduled or started.
   */
  public static void injectChannelWorker(SettingsFragment instance, ChannelWorker channelWorker) {
    instance.channelWorker = channelWorker;
  }

  public static void injectDeviceConfigHolder(SettingsFragment instance,
      DeviceConfigHolder deviceConfigHolder) {
    // Assigns the device configuration holder exactly as it is passed in.
    instance.deviceConfigHolder = deviceConfigHolder;
  }

  public static void injectFeaturesManager(SettingsFragment instance,
      FeaturesManager featuresManager) {
    instance.featuresManager = featuresManager;
  }

  public static void injectLogger(SettingsFragment instance, LoggerManager logger) {
    // Stored in the loggerManager field.
    instance.loggerManager = logger;
  }

  public static void injectPresenter(SettingsFragment instance,
      SettingsContract.SettingsPresenter presenter) {
    // The presenter comes through the SettingsContract interface type, so any implementation bound
    // to it can be injected.
    instance.presenter = presenter;
  }
}
