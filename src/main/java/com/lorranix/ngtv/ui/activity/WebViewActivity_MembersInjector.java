/*
 * Dagger members injector for WebViewActivity whose two static helpers assign app storage and auth
 * config straight into the activity's fields, with no checks on the values passed in.
 */
package com.lorranix.ngtv.ui.activity;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;

import dagger.MembersInjector;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {

  @Override
  public void injectMembers(WebViewActivity instance) {
  }

  public static void injectAppStorage(WebViewActivity instance, AppStorage appStorage) {
    instance.appStorage = appStorage;
  }

  public static void injectAuthConfig(WebViewActivity instance, AuthConfig authConfig) {
    instance.authConfig = authConfig;
  }
}
