/*
 * Declares a Dagger Android subcomponent and its factory, which produce an AndroidInjector for
 * PaymentFragment instances.
 */
package com.lorranix.ngtv.ui.homemenu.payment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class PaymentModule_ProvidePaymentFragment {
  @Subcomponent
  public interface PaymentFragmentSubcomponent extends AndroidInjector<PaymentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentFragment> {}
  }
}
