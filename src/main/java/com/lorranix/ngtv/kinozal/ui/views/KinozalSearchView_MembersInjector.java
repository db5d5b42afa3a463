package com.lorranix.ngtv.kinozal.ui.views;

import com.lorranix.ngtv.kinozal.ui.presenters.KinozalSearchPresenter;

import dagger.MembersInjector;

public final class KinozalSearchView_MembersInjector implements MembersInjector<KinozalSearchView> {
    /**
     * Stores the presenter on the view. If this is called twice, only the last presenter is kept.
     */
    public static void injectPresenter(KinozalSearchView instance, KinozalSearchPresenter presenter) {
        instance.presenter = presenter;
    }
}
