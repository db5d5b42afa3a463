package com.lorranix.ngtv.kinozal.ui.views;

import com.lorranix.ngtv.kinozal.ui.presenters.KinozalPresenter;

import dagger.MembersInjector;

public final class KinozalConfirmPageView_MembersInjector implements MembersInjector<KinozalConfirmPageView> {
    /**
     * The view's presenter field is overwritten, and a null argument is stored as given.
     */
    public static void injectPresenter(KinozalConfirmPageView instance, KinozalPresenter presenter) {
        instance.presenter = presenter;
    }
}
