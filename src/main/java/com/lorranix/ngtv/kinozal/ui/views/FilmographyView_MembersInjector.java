package com.lorranix.ngtv.kinozal.ui.views;

import com.lorranix.ngtv.kinozal.ui.presenters.KinozalFilmographyPresenter;

import dagger.MembersInjector;

public final class FilmographyView_MembersInjector implements MembersInjector<FilmographyView> {
    /**
     * Writes the field directly, so the view's presenter field must stay non-private. Any earlier
     * presenter is replaced.
     */
    public static void injectPresenter(FilmographyView instance, KinozalFilmographyPresenter presenter) {
        instance.presenter = presenter;
    }
}
