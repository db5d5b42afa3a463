package com.lorranix.ngtv.kinozal.ui.views;

import com.lorranix.ngtv.kinozal.ui.presenters.KinozalProgramsPresenter;

import dagger.MembersInjector;

public final class KinozalProgramsView_MembersInjector implements MembersInjector<KinozalProgramsView> {
    /**
     * Direct field assignment, so renaming the view's presenter field or making it private breaks
     * this.
     */
    public static void injectPresenter(KinozalProgramsView instance, KinozalProgramsPresenter presenter) {
        instance.presenter = presenter;
    }
}
