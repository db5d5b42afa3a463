/*
 * Builds a ParentalPasswordPresenter through its constructor, getting the parental control manager
 * from the provider on every get(), so each call yields a new presenter.
 */
package com.lorranix.ngtv.ui.parentalcontrol;

import com.lorranix.ngtv.contracts.ParentalControl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParentalPasswordPresenter_Factory implements Factory<ParentalPasswordPresenter> {
  private Provider<ParentalControl.ParentalControlManager> managerProvider;

  public ParentalPasswordPresenter_Factory(
      Provider<ParentalControl.ParentalControlManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public ParentalPasswordPresenter get() {
    // Nothing is null-checked here: whatever the manager provider returns is passed to the
    // constructor.
    return new ParentalPasswordPresenter(managerProvider.get());
  }
}
