/*
 * Declares an unscoped Dagger subcomponent for StartTariffDialogFragment, kept apart from
 * StartTariffFragment's subcomponent, so each class gets its own factory and injector.
 */
package com.lorranix.omegatv.auth.ui.di;

import com.lorranix.omegatv.auth.ui.b2c.starttariff.StartTariffDialogFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class OmegaAuthViewModule_ProvideStartTariffFragmentDialog$omegatv_auth_ui_release {

    @Subcomponent
    public interface StartTariffDialogFragmentSubcomponent extends AndroidInjector<StartTariffDialogFragment> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<StartTariffDialogFragment> {
        }
    }
}
