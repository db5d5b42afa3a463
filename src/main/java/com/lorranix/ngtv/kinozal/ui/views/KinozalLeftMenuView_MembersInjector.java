package com.lorranix.ngtv.kinozal.ui.views;

import com.lorranix.ngtv.kinozal.ui.presenters.KinozalLeftMenuPresenter;

import dagger.MembersInjector;

public final class KinozalLeftMenuView_MembersInjector implements MembersInjector<KinozalLeftMenuView> {
    /**
     * Replaces any presenter already set, and a null argument is stored as given.
     */
    public static void injectPresenter(KinozalLeftMenuView instance, KinozalLeftMenuPresenter presenter) {
        instance.presenter = presenter;
    }
}
