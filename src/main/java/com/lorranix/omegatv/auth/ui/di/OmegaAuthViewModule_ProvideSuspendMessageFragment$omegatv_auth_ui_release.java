/*
 * Declares an unscoped Dagger subcomponent for SuspendMessageFragment, separate from the
 * MessageFragment subcomponent; its nested factory turns the fragment into an injector for its
 * members.
 */
package com.lorranix.omegatv.auth.ui.di;

import com.lorranix.omegatv.auth.ui.b2c.dialog.SuspendMessageFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class OmegaAuthViewModule_ProvideSuspendMessageFragment$omegatv_auth_ui_release {

    @Subcomponent
    public interface SuspendMessageFragmentSubcomponent extends AndroidInjector<SuspendMessageFragment> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SuspendMessageFragment> {
        }
    }
}
