/*
 * Gives a KinozalSearchView its KinozalSearchPresenter: injectMembers fetches the presenter from
 * the provider kept since construction and passes it to injectPresenter, which writes it into the
 * view.
 */
package com.lorranix.ngtv.kinozal.ui.views;

import com.lorranix.ngtv.kinozal.ui.presenters.KinozalSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KinozalSearchView_MembersInjector implements MembersInjector<KinozalSearchView> {
  private final Provider<KinozalSearchPresenter> presenterProvider;

  public KinozalSearchView_MembersInjector(Provider<KinozalSearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(KinozalSearchView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

    /**
     * Overwrites any presenter already on the view, so the last injection wins.
     */
    public static void injectPresenter(KinozalSearchView instance, KinozalSearchPresenter presenter) {
        instance.presenter = presenter;
    }
}
