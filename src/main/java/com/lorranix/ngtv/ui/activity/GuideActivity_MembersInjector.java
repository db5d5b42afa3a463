/*
 * Dagger members injector for GuideActivity whose four static helpers each assign one dependency
 * (app config, app storage, auth config or guide preferences) directly to the matching activity
 * field. Each of those fields must therefore be reachable from this package, and each call
 * overwrites what the field held.
 */
package com.lorranix.ngtv.ui.activity;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.ngtv.AppConfig;
import com.lorranix.ngtv.contracts.PreferencesContract;

import dagger.MembersInjector;

public final class GuideActivity_MembersInjector implements MembersInjector<GuideActivity> {

  @Override
  public void injectMembers(GuideActivity instance) {
  }

  public static void injectAppConfig(GuideActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectAppStorage(GuideActivity instance, AppStorage appStorage) {
    instance.appStorage = appStorage;
  }

  public static void injectAuthConfig(GuideActivity instance, AuthConfig authConfig) {
    instance.authConfig = authConfig;
  }

  public static void injectGuidePreferences(GuideActivity instance, PreferencesContract.GuidePreferences guidePreferences) {
    instance.guidePreferences = guidePreferences;
  }
}
