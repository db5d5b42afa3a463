/*
 * Declares a Dagger Android subcomponent and its factory, which produce an AndroidInjector for
 * ProfileFragment instances.
 */
package com.lorranix.ngtv.ui.homemenu.profile;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class ProfileModule_ProvideProfileFragment {
  @Subcomponent
  public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileFragment> {}
  }
}
