/*
 * Fills a PaymentTariffOmegaFragment with its app storage, JSON helper, a OneTimeWorkRequest, the
 * session manager and the view-model factory. injectMembers asks each stored provider for one
 * value, in that order, and hands it to a static setter that writes the field straight into the
 * fragment.
 */
package com.lorranix.omegatv.auth.ui.b2c.payment;

import androidx.lifecycle.ViewModelProvider;
import androidx.work.OneTimeWorkRequest;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.SessionManager;
import com.lorranix.omegatv.auth.ui.utils.GsonUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentTariffOmegaFragment_MembersInjector implements MembersInjector<PaymentTariffOmegaFragment> {
  private final Provider<AppStorage> appStorageProvider;

  private final Provider<GsonUtils> gsonUtilsProvider;

  private final Provider<OneTimeWorkRequest> workRequestProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Stores the five providers without calling them; the view-model factory, listed last, is also
   * requested last.
   */
  public PaymentTariffOmegaFragment_MembersInjector(Provider<AppStorage> appStorageProvider, Provider<GsonUtils> gsonUtilsProvider, Provider<OneTimeWorkRequest> workRequestProvider, Provider<SessionManager> sessionManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.appStorageProvider = appStorageProvider;
    this.gsonUtilsProvider = gsonUtilsProvider;
    this.workRequestProvider = workRequestProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(PaymentTariffOmegaFragment instance) {
    injectAppStorage(instance, appStorageProvider.get());
    injectGsonUtils(instance, gsonUtilsProvider.get());
    // The work request comes from a provider like the other fields, so the fragment gets whatever
    // request object the binding returns at injection time. Here it is only stored, not enqueued.
    injectWorkRequest(instance, workRequestProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

    public static void injectAppStorage(PaymentTariffOmegaFragment instance, AppStorage appStorage) {
        instance.appStorage = appStorage;
    }

    public static void injectGsonUtils(PaymentTariffOmegaFragment instance, GsonUtils gsonUtils) {
        instance.gsonUtils = gsonUtils;
    }

    public static void injectWorkRequest(PaymentTariffOmegaFragment instance, OneTimeWorkRequest workRequest) {
        instance.workRequest = workRequest;
    }

    public static void injectSessionManager(PaymentTariffOmegaFragment instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    /**
     * Each static setter sets one field only, so callers can supply a single dependency without
     * building the whole injector.
     */
    public static void injectViewModelFactory(PaymentTariffOmegaFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
