/*
 * Declares an unscoped Dagger subcomponent for SelectTariffFragment; the nested factory creates
 * the injector from the fragment instance, and the injector then fills that fragment's members.
 */
package com.lorranix.omegatv.auth.ui.di;

import com.lorranix.omegatv.auth.ui.b2c.selecttariff.SelectTariffFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class OmegaAuthViewModule_ProvideSelectTariffFragment$omegatv_auth_ui_release {

    @Subcomponent
    public interface SelectTariffFragmentSubcomponent extends AndroidInjector<SelectTariffFragment> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SelectTariffFragment> {
        }
    }
}
