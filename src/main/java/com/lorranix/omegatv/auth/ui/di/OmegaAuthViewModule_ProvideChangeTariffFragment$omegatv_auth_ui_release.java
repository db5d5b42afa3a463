/*
 * Declares an unscoped Dagger subcomponent whose injector targets DeviceManagerFragment; the
 * nested factory receives the fragment and returns the injector that fills its members.
 */
package com.lorranix.omegatv.auth.ui.di;

import com.lorranix.omegatv.auth.ui.b2c.devicemanager.DeviceManagerFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class OmegaAuthViewModule_ProvideChangeTariffFragment$omegatv_auth_ui_release {

    @Subcomponent
    public interface DeviceManagerFragmentSubcomponent extends AndroidInjector<DeviceManagerFragment> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<DeviceManagerFragment> {
        }
    }
}
