/*
 * Supplies LoggerSettings by handing four dependencies (a FeaturesManager, the settings
 * preferences, a Context and GoogleServiceUtils) to LoggerModule.provideLoggerSettings. The
 * factory stores only the module and one Provider per dependency, and nothing is resolved until
 * get runs. create and the constructor do the same storing. The static proxy does the build for
 * callers that hold the four dependencies directly.
 */
package com.lorranix.ngtv.di.application;

import android.content.Context;

import com.lorranix.debuglogger.LoggerSettings;
import com.lorranix.ngtv.contracts.PreferencesContract;
import com.lorranix.ngtv.misc.features.FeaturesManager;
import com.lorranix.omegatv.auth.ui.utils.GoogleServiceUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoggerModule_ProvideSettingsFactory implements Factory<LoggerSettings> {
  private final LoggerModule module;

  private final Provider<FeaturesManager> featuresManagerProvider;

  private final Provider<PreferencesContract.SettingsPreferences> preferencesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GoogleServiceUtils> googleServiceUtilsProvider;

  /**
   * Nothing here is checked for null, so a null provider fails only later, when get dereferences
   * it.
   */
  public LoggerModule_ProvideSettingsFactory(LoggerModule module,
      Provider<FeaturesManager> featuresManagerProvider,
      Provider<PreferencesContract.SettingsPreferences> preferencesProvider,
      Provider<Context> contextProvider, Provider<GoogleServiceUtils> googleServiceUtilsProvider) {
    this.module = module;
    this.featuresManagerProvider = featuresManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
    this.googleServiceUtilsProvider = googleServiceUtilsProvider;
  }

  /**
   * Resolves the four providers in parameter order on every call and keeps nothing. Repeated calls
   * therefore build the settings through the module each time.
   */
  @Override
  public LoggerSettings get() {
    return proxyProvideSettings(module, featuresManagerProvider.get(), preferencesProvider.get(), contextProvider.get(), googleServiceUtilsProvider.get());
  }

  public static LoggerModule_ProvideSettingsFactory create(LoggerModule module,
      Provider<FeaturesManager> featuresManagerProvider,
      Provider<PreferencesContract.SettingsPreferences> preferencesProvider,
      Provider<Context> contextProvider, Provider<GoogleServiceUtils> googleServiceUtilsProvider) {
    return new LoggerModule_ProvideSettingsFactory(module, featuresManagerProvider, preferencesProvider, contextProvider, googleServiceUtilsProvider);
  }

  public static LoggerSettings proxyProvideSettings(LoggerModule instance,
      FeaturesManager featuresManager, PreferencesContract.SettingsPreferences preferences,
      Context context, GoogleServiceUtils googleServiceUtils) {
    return Preconditions.checkNotNull(instance.provideLoggerSettings(featuresManager, preferences, context, googleServiceUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
