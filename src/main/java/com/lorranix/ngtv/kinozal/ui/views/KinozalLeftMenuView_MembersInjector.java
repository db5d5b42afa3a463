/*
 * Supplies a KinozalLeftMenuView with its KinozalLeftMenuPresenter: injectMembers reads the
 * presenter provider and forwards the result to injectPresenter, which assigns it to the view's
 * presenter field.
 */
package com.lorranix.ngtv.kinozal.ui.views;

import com.lorranix.ngtv.kinozal.ui.presenters.KinozalLeftMenuPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KinozalLeftMenuView_MembersInjector implements MembersInjector<KinozalLeftMenuView> {
  private final Provider<KinozalLeftMenuPresenter> presenterProvider;

  public KinozalLeftMenuView_MembersInjector(Provider<KinozalLeftMenuPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(KinozalLeftMenuView instance) {
    // Reading the provider here, not in the constructor, puts off getting the presenter until a
    // view is actually injected.
    injectPresenter(instance, presenterProvider.get());
  }

    public static void injectPresenter(KinozalLeftMenuView instance, KinozalLeftMenuPresenter presenter) {
        instance.presenter = presenter;
    }
}
