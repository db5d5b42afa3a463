/*
 * Dagger module declaring a subcomponent that injects a TariffFragment; its nested factory creates
 * that injector for a given fragment instance.
 */
package com.lorranix.ngtv.ui.homemenu.tariff;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
abstract public class TariffModule_ProvideTariffFragment {

    @Subcomponent
    public interface TariffFragmentSubcomponent extends AndroidInjector<TariffFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TariffFragment> {
        }
    }
}
