/*
 * Wires a KinozalProgramsPresenter into a KinozalProgramsView: the constructor keeps the provider,
 * and each injectMembers call gets a presenter from it and stores it through the static
 * injectPresenter.
 */
package com.lorranix.ngtv.kinozal.ui.views;

import com.lorranix.ngtv.kinozal.ui.presenters.KinozalProgramsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KinozalProgramsView_MembersInjector implements MembersInjector<KinozalProgramsView> {
  private final Provider<KinozalProgramsPresenter> presenterProvider;

  public KinozalProgramsView_MembersInjector(Provider<KinozalProgramsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(KinozalProgramsView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

    /**
     * Touches only the presenter field; any other state of the view stays as it was before
     * injection.
     */
    public static void injectPresenter(KinozalProgramsView instance, KinozalProgramsPresenter presenter) {
        instance.presenter = presenter;
    }
}
