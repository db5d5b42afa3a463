/*
 * Declares an unscoped Dagger subcomponent for WelcomePageFragment; the nested factory takes the
 * fragment instance and returns the injector that fills its injected fields.
 */
package com.lorranix.omegatv.auth.ui.di;

import com.lorranix.omegatv.auth.ui.b2c.welcome.WelcomePageFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class OmegaAuthViewModule_ProvideWelcomePageFragment$omegatv_auth_ui_release {

    @Subcomponent
    public interface WelcomePageFragmentSubcomponent extends AndroidInjector<WelcomePageFragment> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<WelcomePageFragment> {
        }
    }
}
