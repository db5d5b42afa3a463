package com.lorranix.ngtv.auth.di;

import com.lorranix.ngtv.ui.auth.AuthActivity;
import com.lorranix.ngtv.ui.migration.di.MigrationManagerModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares a subcomponent whose factory creates an injector for each AuthActivity instance; the
 * subcomponent adds the migration manager binding.
 */
@dagger.Module
public abstract class AuthActivityBuilder_ProvideAuthActivity {
  @Subcomponent(modules = MigrationManagerModule.class)
  public interface AuthActivitySubcomponent extends AndroidInjector<AuthActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AuthActivity> {}
  }
}
