package com.lorranix.ngtv;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.debuglogger.LoggerManager;

import java.util.Set;

import dagger.android.DispatchingAndroidInjector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;

/**
 * Fills an App that already exists. The field setters assign the injected fields; the set
 * setters hand their set to the App method that uses it (trees are planted, initializers run).
 */
public final class App_MembersInjector {
  private App_MembersInjector() {
  }

  public static void injectActivityInjector(App instance, DispatchingAndroidInjector<Object> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectAppStorage(App instance, AppStorage appStorage) {
    instance.appStorage = appStorage;
  }

  public static void injectFragmentInjector(App instance, DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.supportFragmentInjector = fragmentInjector;
  }

  public static void injectLoggerManager(App instance, LoggerManager loggerManager) {
    instance.loggerManager = loggerManager;
  }

  public static void injectListeners(App instance, Set<Timber.Tree> trees) {
    instance.plantTimberTrees(trees);
  }

  public static void injectCallbacks(App instance, Set<Function0<Unit>> asyncInitializers) {
    instance.runAsyncInitializers(asyncInitializers);
  }

  public static void injectInitializers(App instance, Set<Function0<Unit>> initializers) {
    instance.runInitializers(initializers);
  }
}
