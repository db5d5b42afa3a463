/*
 * Declares an unscoped Dagger subcomponent for AuthHostFragment; the nested factory builds one
 * injector for each fragment instance handed to it.
 */
package com.lorranix.omegatv.auth.ui.di;

import com.lorranix.omegatv.auth.ui.main.AuthHostFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class OmegaAuthViewModule_ProvideAuthHostFragment$omegatv_auth_ui_release {

    @Subcomponent
    public interface AuthHostFragmentSubcomponent extends AndroidInjector<AuthHostFragment> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<AuthHostFragment> {
        }
    }
}
