/*
 * Declares a Dagger subcomponent that injects a PaymentTariffOmegaFragment, with a nested Factory
 * that builds one such injector per fragment instance.
 */
package com.lorranix.omegatv.auth.ui.b2c.payment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class PaymentActivityModule_ProvideCheckoutTariffOmegaFragment$omegatv_auth_ui_release {
    @Subcomponent
    public interface PaymentTariffOmegaFragmentSubcomponent extends AndroidInjector<PaymentTariffOmegaFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PaymentTariffOmegaFragment> {
        }
    }
}
