/*
 * Declares the Dagger subcomponent that injects a PaymentActivity, plus the Factory that creates
 * an injector bound to a given activity instance.
 */
package com.lorranix.omegatv.auth.ui.b2c.payment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class PaymentActivityModule_ProvidePaymentActivity$omegatv_auth_ui_release {
    @Subcomponent
    public interface PaymentActivitySubcomponent extends AndroidInjector<PaymentActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PaymentActivity> {
        }
    }
}
