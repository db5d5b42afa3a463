/*
 * Sets the KinozalPresenter field of a KinozalConfirmPageView: injectMembers pulls a presenter
 * from presenterProvider and routes it through injectPresenter, the same static setter a component
 * may call itself.
 */
package com.lorranix.ngtv.kinozal.ui.views;

import com.lorranix.ngtv.kinozal.ui.presenters.KinozalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KinozalConfirmPageView_MembersInjector implements MembersInjector<KinozalConfirmPageView> {
  private final Provider<KinozalPresenter> presenterProvider;

  public KinozalConfirmPageView_MembersInjector(Provider<KinozalPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(KinozalConfirmPageView instance) {
    // A fresh get() runs on every injection, so reinjecting a view replaces its presenter with
    // whatever the provider returns at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

    public static void injectPresenter(KinozalConfirmPageView instance, KinozalPresenter presenter) {
        instance.presenter = presenter;
    }
}
