/*
 * Declares an unscoped Dagger subcomponent for FreeExpiredFragment, built by the nested factory
 * from the fragment it will inject, with no scope of its own.
 */
package com.lorranix.omegatv.auth.ui.di;

import com.lorranix.omegatv.auth.ui.b2c.freeexpired.FreeExpiredFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class OmegaAuthViewModule_ProvideFreeExpiredFragment$omegatv_auth_ui_release {

    @Subcomponent
    public interface FreeExpiredFragmentSubcomponent extends AndroidInjector<FreeExpiredFragment> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<FreeExpiredFragment> {
        }
    }
}
