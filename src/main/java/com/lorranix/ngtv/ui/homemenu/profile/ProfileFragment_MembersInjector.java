package com.lorranix.ngtv.ui.homemenu.profile;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

/**
 * Only the view model factory is injected into this fragment.
 */
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  public static void injectViewModelFactory(ProfileFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
