/*
 * Declares an unscoped Dagger subcomponent for AuthB2BFragment; its factory takes the fragment and
 * returns an injector whose inject call fills that fragment's injected members.
 */
package com.lorranix.omegatv.auth.ui.di;

import com.lorranix.omegatv.auth.ui.activation.AuthB2BFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class OmegaAuthViewModule_ProvideAuthB2BFragment$omegatv_auth_ui_release {

    @Subcomponent
    public interface AuthB2BFragmentSubcomponent extends AndroidInjector<AuthB2BFragment> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<AuthB2BFragment> {
        }
    }
}
