/*
 * Hands a FilmographyView its KinozalFilmographyPresenter for Dagger: injectMembers takes one
 * presenter from the stored provider and passes it to the static injectPresenter, which writes the
 * view's field.
 */
package com.lorranix.ngtv.kinozal.ui.views;

import com.lorranix.ngtv.kinozal.ui.presenters.KinozalFilmographyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilmographyView_MembersInjector implements MembersInjector<FilmographyView> {
  private final Provider<KinozalFilmographyPresenter> presenterProvider;

  public FilmographyView_MembersInjector(Provider<KinozalFilmographyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FilmographyView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

    /**
     * Writes the field directly, so it cannot be private in FilmographyView; a null presenter is
     * stored without any check.
     */
    public static void injectPresenter(FilmographyView instance, KinozalFilmographyPresenter presenter) {
        instance.presenter = presenter;
    }
}
