/*
 * Declares a Dagger subcomponent that injects a MessageFragment; unlike the activity's
 * subcomponent it carries no scope annotation, so nothing is cached at this level.
 */
package com.lorranix.omegatv.auth.ui.di;

import com.lorranix.omegatv.auth.ui.b2c.dialog.MessageFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class MessageModule_ProvideMessageFragment$omegatv_auth_ui_release {

    @Subcomponent
    public interface MessageFragmentSubcomponent extends AndroidInjector<MessageFragment> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<MessageFragment> {
        }
    }
}
