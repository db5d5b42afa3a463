/*
 * Dagger members injector for AuthActivity with thirteen static helpers, one per dependency, each
 * assigning a single field on the activity. Together they cover the database, storage, auth
 * configuration and repository, session manager, deep links, Gson, logging, APK updates,
 * migrations, schedulers, and guide and playback preferences. The helpers are independent of each
 * other, so they can be applied in any order, and each overwrites whatever its field held.
 */
package com.lorranix.ngtv.ui.auth;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.debuglogger.LoggerManager;
import com.lorranix.ngtv.contracts.MigrationContract;
import com.lorranix.ngtv.contracts.PreferencesContract;
import com.lorranix.ngtv.data.database.db.AppDatabase;
import com.lorranix.ngtv.deeplink.DeeplinkHandler;
import com.lorranix.ngtv.misc.internalupdate.MainApkUpdater;
import com.lorranix.omegatv.auth.ui.utils.GsonUtils;
import com.lorranix.omegatvb2c.data.repository.AuthRepositoryImpl;
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager;

import dagger.MembersInjector;

public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {

  @Override
  public void injectMembers(AuthActivity instance) {
  }

  /**
   * Stores the database under the field appDatabase rather than a field named database.
   */
  public static void injectDatabase(AuthActivity instance, AppDatabase database) {
    instance.appDatabase = database;
  }

  public static void injectAppStorage(AuthActivity instance, AppStorage appStorage) {
    instance.appStorage = appStorage;
  }

  public static void injectAuthConfig(AuthActivity instance, AuthConfig authConfig) {
    instance.authConfig = authConfig;
  }

  /**
   * Takes the concrete AuthRepositoryImpl rather than an interface, so the activity field must be
   * assignable from that class.
   */
  public static void injectAuthRepository(AuthActivity instance, AuthRepositoryImpl authRepository) {
    instance.authRepositoryImpl = authRepository;
  }

  public static void injectSessionManager(AuthActivity instance, B2CSessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectDeepLinkHandler(AuthActivity instance, DeeplinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }

  public static void injectGsonUtils(AuthActivity instance, GsonUtils gsonUtils) {
    instance.gsonUtils = gsonUtils;
  }

  public static void injectGuidePreferences(AuthActivity instance, PreferencesContract.GuidePreferences guidePreferences) {
    instance.guidePreferences = guidePreferences;
  }

  public static void injectLoggerManager(AuthActivity instance, LoggerManager loggerManager) {
    instance.loggerManager = loggerManager;
  }

  public static void injectMainApkUpdater(AuthActivity instance, MainApkUpdater mainApkUpdater) {
    instance.mainApkUpdater = mainApkUpdater;
  }

  public static void injectMigrationManager(
      AuthActivity instance, MigrationContract.MigrationManager migrationManager) {
    instance.migrationManager = migrationManager;
  }

  public static void injectSchedulerProvider(
      AuthActivity instance, SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  /**
   * Playback preferences are stored in the field named sharedPrefManager, whose name differs from
   * the parameter's.
   */
  public static void injectPlaybackPreferences(
      AuthActivity instance, PreferencesContract.PlaybackPreferences playbackPreferences) {
    instance.sharedPrefManager = playbackPreferences;
  }
}
