/*
 * Injects the single ViewModelProvider.Factory field of a WelcomePageFragment. It fetches the
 * factory from the stored Provider on each injectMembers call and writes it through a static
 * setter.
 */
package com.lorranix.omegatv.auth.ui.b2c.welcome;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomePageFragment_MembersInjector implements MembersInjector<WelcomePageFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WelcomePageFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(WelcomePageFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Can also be called alone to set the factory field directly, null included.
   */
  public static void injectViewModelFactory(WelcomePageFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
