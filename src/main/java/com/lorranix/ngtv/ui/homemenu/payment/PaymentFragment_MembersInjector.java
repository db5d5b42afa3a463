/*
 * Sets the auth configuration, B2C session manager and ViewModel factory fields on a
 * PaymentFragment that already exists. Each injectMembers call asks every stored provider once, in
 * that order, and passes the result to a static setter that assigns the fragment field directly.
 * Because the setters are public and static, other injection code can set one field at a time.
 */
package com.lorranix.ngtv.ui.homemenu.payment;

import androidx.lifecycle.ViewModelProvider;

import com.lorranix.core.AuthConfig;
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentFragment_MembersInjector implements MembersInjector<PaymentFragment> {
  private final Provider<AuthConfig> authConfigProvider;
  private final Provider<B2CSessionManager> sessionManagerProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PaymentFragment_MembersInjector(Provider<AuthConfig> authConfigProvider, Provider<B2CSessionManager> sessionManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.authConfigProvider = authConfigProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PaymentFragment> create(Provider<AuthConfig> authConfigProvider, Provider<B2CSessionManager> sessionManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PaymentFragment_MembersInjector(authConfigProvider, sessionManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PaymentFragment instance) {
    // If a provider throws, the fields set before it keep their values and the ones after it are
    // never reached.
    injectAuthConfig(instance, authConfigProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAuthConfig(PaymentFragment instance, AuthConfig authConfig) {
    instance.authConfig = authConfig;
  }

  /**
   * Stores whatever it is passed, replacing any session manager the fragment held before.
   */
  public static void injectSessionManager(PaymentFragment instance,
      B2CSessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectViewModelFactory(PaymentFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
