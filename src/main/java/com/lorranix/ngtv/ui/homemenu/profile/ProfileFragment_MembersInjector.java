/*
 * Holds only a static setter that assigns a ViewModel factory to a ProfileFragment; it does not
 * implement MembersInjector.
 */
package com.lorranix.ngtv.ui.homemenu.profile;

import androidx.lifecycle.ViewModelProvider;

public final class ProfileFragment_MembersInjector {
  public static void injectViewModelFactory(ProfileFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
