/*
 * Declares a Dagger Android subcomponent whose factory builds an AndroidInjector that fills the
 * members of an ActionsFragment.
 */
package com.lorranix.ngtv.ui.homemenu.actions;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class ActionsModule_ProvideDevicesFragment {
  @Subcomponent
  public interface ActionsFragmentSubcomponent extends AndroidInjector<ActionsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ActionsFragment> {}
  }
}
