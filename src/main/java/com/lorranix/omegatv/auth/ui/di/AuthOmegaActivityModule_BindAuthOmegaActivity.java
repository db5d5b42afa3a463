/*
 * Declares a Dagger subcomponent that injects an AuthOmegaTvActivity and is bound to
 * AuthOmegaScope, so objects under that scope are shared for the life of one subcomponent
 * instance.
 */
package com.lorranix.omegatv.auth.ui.di;

import com.lorranix.omegatv.auth.di.AuthOmegaScope;
import com.lorranix.omegatv.auth.ui.AuthOmegaTvActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class AuthOmegaActivityModule_BindAuthOmegaActivity {

    @Subcomponent
    @AuthOmegaScope
    public interface AuthOmegaTvActivitySubcomponent extends AndroidInjector<AuthOmegaTvActivity> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<AuthOmegaTvActivity> {
        }
    }
}
