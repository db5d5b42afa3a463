/*
 * Declares an unscoped Dagger subcomponent for CheckFragment; its nested factory turns a fragment
 * instance into an injector that sets that fragment's injected fields.
 */
package com.lorranix.omegatv.auth.ui.di;

import com.lorranix.omegatv.auth.ui.check.CheckFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class OmegaAuthViewModule_ProvideCheckFragment$omegatv_auth_ui_release {

    @Subcomponent
    public interface CheckFragmentSubcomponent extends AndroidInjector<CheckFragment> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<CheckFragment> {
        }
    }
}
