/*
 * Injects five dependencies into a PaymentActivity: the view-model factory, event tracker, auth
 * config, app storage and JSON helper. The constructor only keeps the providers. injectMembers
 * requests one value from each, in the order listed, and passes it to the static setter that
 * writes the activity's field directly.
 */
package com.lorranix.omegatv.auth.ui.b2c.payment;

import androidx.lifecycle.ViewModelProvider;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.omegatv.auth.ui.analytics.EventTracker;
import com.lorranix.omegatv.auth.ui.utils.GsonUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentActivity_MembersInjector implements MembersInjector<PaymentActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<AppStorage> appStorageProvider;

  private final Provider<GsonUtils> gsonUtilsProvider;

  public PaymentActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<EventTracker> eventTrackerProvider, Provider<AuthConfig> authConfigProvider, Provider<AppStorage> appStorageProvider, Provider<GsonUtils> gsonUtilsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.authConfigProvider = authConfigProvider;
    this.appStorageProvider = appStorageProvider;
    this.gsonUtilsProvider = gsonUtilsProvider;
  }

  @Override
  public void injectMembers(PaymentActivity instance) {
    // Every call fetches fresh values from all five providers, so injecting the same activity
    // twice overwrites each field. A provider that throws stops the sequence and leaves the later
    // fields untouched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
    injectAuthConfig(instance, authConfigProvider.get());
    injectAppStorage(instance, appStorageProvider.get());
    injectGsonUtils(instance, gsonUtilsProvider.get());
  }

    public static void injectViewModelFactory(PaymentActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Assigns the tracker directly, so the activity's eventTracker field must be visible to this
     * package; no provider or injector instance is needed.
     */
    public static void injectEventTracker(PaymentActivity instance, EventTracker eventTracker) {
        instance.eventTracker = eventTracker;
    }

    public static void injectAuthConfig(PaymentActivity instance, AuthConfig authConfig) {
        instance.authConfig = authConfig;
    }

    public static void injectAppStorage(PaymentActivity instance, AppStorage appStorage) {
        instance.appStorage = appStorage;
    }

    public static void injectGsonUtils(PaymentActivity instance, GsonUtils gsonUtils) {
        instance.gsonUtils = gsonUtils;
    }
}
