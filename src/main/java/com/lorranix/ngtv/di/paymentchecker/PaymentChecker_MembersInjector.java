/*
 * Fills the six dependency fields of an already constructed PaymentChecker from Dagger providers.
 * injectMembers takes one value from each provider and hands it to a static setter, in the fixed
 * order storage, change tariff use case, check payment use case, event tracker, Gson utils,
 * session manager. The static setters write straight into PaymentChecker's fields, so those fields
 * must be reachable from this package. The setters can also be called one at a time with a ready
 * value and no provider.
 */
package com.lorranix.ngtv.di.paymentchecker;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.SessionManager;
import com.lorranix.omegatv.auth.ui.analytics.EventTracker;
import com.lorranix.omegatv.auth.ui.utils.GsonUtils;
import com.lorranix.omegatvb2c.domain.usecases.ChangeTariffUseCase;
import com.lorranix.omegatvb2c.domain.usecases.CheckPaymentUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentChecker_MembersInjector implements MembersInjector<PaymentChecker> {
  /**
   * Each provider is asked once per injectMembers call; whether it returns a shared or a fresh
   * object depends on how it is bound in the graph.
   */
  private final Provider<AppStorage> storageProvider;

  private final Provider<ChangeTariffUseCase> changeTariffUseCaseProvider;

  private final Provider<CheckPaymentUseCase> checkPaymentUseCaseProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<GsonUtils> gsonUtilsProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public PaymentChecker_MembersInjector(Provider<AppStorage> storageProvider,
      Provider<ChangeTariffUseCase> changeTariffUseCaseProvider,
      Provider<CheckPaymentUseCase> checkPaymentUseCaseProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<GsonUtils> gsonUtilsProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.storageProvider = storageProvider;
    this.changeTariffUseCaseProvider = changeTariffUseCaseProvider;
    this.checkPaymentUseCaseProvider = checkPaymentUseCaseProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.gsonUtilsProvider = gsonUtilsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public void injectMembers(PaymentChecker instance) {
    // Each get() runs just before its setter, so a provider that throws leaves every later field
    // unset while the earlier ones are already assigned.
    injectStorage(instance, storageProvider.get());
    injectChangeTariffUseCase(instance, changeTariffUseCaseProvider.get());
    injectCheckPaymentUseCase(instance, checkPaymentUseCaseProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
    injectGsonUtils(instance, gsonUtilsProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectStorage(PaymentChecker instance, AppStorage storage) {
    // The parameter storage is written to the field appStorage, so the setter name and the field
    // name do not match.
    instance.appStorage = storage;
  }

  public static void injectChangeTariffUseCase(PaymentChecker instance,
      ChangeTariffUseCase changeTariffUseCase) {
    instance.changeTariffUseCase = changeTariffUseCase;
  }

  public static void injectCheckPaymentUseCase(PaymentChecker instance,
      CheckPaymentUseCase checkPaymentUseCase) {
    instance.checkPaymentUseCase = checkPaymentUseCase;
  }

  public static void injectEventTracker(PaymentChecker instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectGsonUtils(PaymentChecker instance, GsonUtils gsonUtils) {
    instance.gsonUtils = gsonUtils;
  }

  public static void injectSessionManager(PaymentChecker instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
