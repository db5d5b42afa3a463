/*
 * Declares an unscoped Dagger subcomponent for AuthB2CFragment, created through the nested factory
 * from the fragment instance that is about to be injected.
 */
package com.lorranix.omegatv.auth.ui.di;

import com.lorranix.omegatv.auth.ui.b2c.auth.AuthB2CFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class OmegaAuthViewModule_ProvideAuthB2CFragment$omegatv_auth_ui_release {

    @Subcomponent
    public interface AuthB2CFragmentSubcomponent extends AndroidInjector<AuthB2CFragment> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<AuthB2CFragment> {
        }
    }
}
