package com.lorranix.ngtv.ui.homemenu.payment;

import androidx.lifecycle.ViewModelProvider;

import com.lorranix.core.AuthConfig;
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager;

import dagger.MembersInjector;

/**
 * Each method assigns one field directly, so these PaymentFragment fields must stay visible within
 * this package.
 */
public final class PaymentFragment_MembersInjector implements MembersInjector<PaymentFragment> {
  public static void injectAuthConfig(PaymentFragment instance, AuthConfig authConfig) {
    instance.authConfig = authConfig;
  }

  public static void injectSessionManager(PaymentFragment instance,
      B2CSessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectViewModelFactory(PaymentFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
