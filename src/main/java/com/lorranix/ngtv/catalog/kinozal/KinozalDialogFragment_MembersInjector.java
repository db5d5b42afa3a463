/*
 * Fills two fields of a KinozalDialogFragment, the dialog manager and the presenters bundle, from
 * providers supplied at construction. injectMembers resolves both and writes them straight onto
 * the instance. The static inject methods let each field be set on its own.
 */
package com.lorranix.ngtv.catalog.kinozal;

import com.lorranix.ngtv.contracts.DialogsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KinozalDialogFragment_MembersInjector implements MembersInjector<KinozalDialogFragment> {
  @Override
  public void injectMembers(KinozalDialogFragment instance) {
    // The dialog manager is resolved and assigned before the presenters bundle; each provider is
    // queried once per injectMembers call.
    injectDialogManager(instance, dialogManagerProvider.get());
    injectPresentersProviders(instance, presentersProviders.get());
  }

  private final Provider<KinozalPresentersProviders> presentersProviders;

  private final Provider<DialogsContract.DialogManager> dialogManagerProvider;

  public KinozalDialogFragment_MembersInjector(
      Provider<KinozalPresentersProviders> presentersProviders,
      Provider<DialogsContract.DialogManager> dialogManagerProvider) {
    this.presentersProviders = presentersProviders;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  public static void injectDialogManager(KinozalDialogFragment instance,
      DialogsContract.DialogManager dialogManager) {
    // Assigns directly to the field, which therefore must be accessible from this package.
    instance.dialogManager = dialogManager;
  }

  public static void injectPresentersProviders(KinozalDialogFragment instance,
      KinozalPresentersProviders presentersProviders) {
    instance.presentersProviders = presentersProviders;
  }
}
