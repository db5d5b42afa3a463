/*
 * Injects the parental dialog's presenter field. injectMembers pulls one presenter from the
 * provider and assigns it directly to the package-visible field, so that field must stay reachable
 * from this package.
 */
package com.lorranix.ngtv.ui.parentalcontrol;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParentalDialogFragment_MembersInjector implements MembersInjector<ParentalDialogFragment> {
  private final Provider<ParentalPasswordContract.ParentalPasswordPresenter> presenterProvider;

  public ParentalDialogFragment_MembersInjector(
      Provider<ParentalPasswordContract.ParentalPasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ParentalDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ParentalDialogFragment instance,
      ParentalPasswordContract.ParentalPasswordPresenter presenter) {
    // A plain assignment, so any earlier presenter on the instance is replaced.
    instance.presenter = presenter;
  }
}
