package com.lorranix.ngtv.kinozal.ui.views;

import com.lorranix.ngtv.kinozal.ui.presenters.KinozalDetailProgramPresenter;

import dagger.MembersInjector;

public final class KinozalDetailProgramView_MembersInjector implements MembersInjector<KinozalDetailProgramView> {
    /**
     * Sets the presenter field directly, so the field must stay visible within this package.
     */
    public static void injectPresenter(KinozalDetailProgramView instance, KinozalDetailProgramPresenter presenter) {
        instance.presenter = presenter;
    }
}
