/*
 * Injects a KinozalDetailProgramPresenter into a KinozalDetailProgramView: injectMembers asks the
 * provider held since construction for a presenter, and the static injectPresenter assigns it to
 * the view's field.
 */
package com.lorranix.ngtv.kinozal.ui.views;

import com.lorranix.ngtv.kinozal.ui.presenters.KinozalDetailProgramPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KinozalDetailProgramView_MembersInjector implements MembersInjector<KinozalDetailProgramView> {
  private final Provider<KinozalDetailProgramPresenter> presenterProvider;

  public KinozalDetailProgramView_MembersInjector(Provider<KinozalDetailProgramPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(KinozalDetailProgramView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

    /**
     * Plain field assignment: a null instance throws NullPointerException, while a null presenter
     * is stored as is.
     */
    public static void injectPresenter(KinozalDetailProgramView instance, KinozalDetailProgramPresenter presenter) {
        instance.presenter = presenter;
    }
}
