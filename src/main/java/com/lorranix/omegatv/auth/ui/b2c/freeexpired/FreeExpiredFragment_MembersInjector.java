/*
 * Gives a FreeExpiredFragment its view-model factory: injectMembers takes one value from the
 * single provider and writes it into the fragment's field.
 */
package com.lorranix.omegatv.auth.ui.b2c.freeexpired;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreeExpiredFragment_MembersInjector implements MembersInjector<FreeExpiredFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FreeExpiredFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(FreeExpiredFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

    /**
     * Can be called on its own with a ready factory; it assigns the field directly and skips the
     * provider.
     */
    public static void injectViewModelFactory(FreeExpiredFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
