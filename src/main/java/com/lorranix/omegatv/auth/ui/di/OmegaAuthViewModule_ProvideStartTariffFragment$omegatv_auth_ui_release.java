/*
 * Declares an unscoped Dagger subcomponent for StartTariffFragment; its nested factory builds an
 * injector per fragment instance, separate from the dialog variant's subcomponent.
 */
package com.lorranix.omegatv.auth.ui.di;

import com.lorranix.omegatv.auth.ui.b2c.starttariff.StartTariffFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class OmegaAuthViewModule_ProvideStartTariffFragment$omegatv_auth_ui_release {

    @Subcomponent
    public interface StartTariffFragmentSubcomponent extends AndroidInjector<StartTariffFragment> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<StartTariffFragment> {
        }
    }
}
