/*
 * Assembles KinozalPresentersProviders, a bundle of one CatalogInteractor and five catalog
 * presenters: programs, menu, detail, filmography and program search. The six providers are
 * captured at construction and resolved together on each get(). Every call produces a new bundle
 * with freshly resolved dependencies. This bundle is what KinozalDialogFragment_MembersInjector
 * assigns to the fragment's presentersProviders field.
 */
package com.lorranix.ngtv.catalog.kinozal;

import com.lorranix.ngtv.catalog.data.CatalogInteractor;
import com.lorranix.ngtv.catalog.share.presenters.CatalogDetailPresenter;
import com.lorranix.ngtv.catalog.share.presenters.CatalogFilmographyPresenter;
import com.lorranix.ngtv.catalog.share.presenters.CatalogMenuPresenter;
import com.lorranix.ngtv.catalog.share.presenters.CatalogProgramsPresenter;
import com.lorranix.ngtv.catalog.share.presenters.CatalogSearchProgramPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KinozalPresentersProviders_Factory implements Factory<KinozalPresentersProviders> {
  @Override
  public KinozalPresentersProviders get() {
    // Resolves all six providers in constructor-argument order and wraps them in a new bundle each
    // time, so two calls yield two distinct bundle objects.
    return new KinozalPresentersProviders(catalogInteractorProvider.get(), programsPresenterProvider.get(), menuPresenterProvider.get(), detailPresenterProvider.get(), filmographyPresenterProvider.get(), searchProgramPresenterProvider.get());
  }

  private Provider<CatalogInteractor> catalogInteractorProvider;

  private Provider<CatalogProgramsPresenter> programsPresenterProvider;

  private Provider<CatalogMenuPresenter> menuPresenterProvider;

  private Provider<CatalogDetailPresenter> detailPresenterProvider;

  private Provider<CatalogFilmographyPresenter> filmographyPresenterProvider;

  private Provider<CatalogSearchProgramPresenter> searchProgramPresenterProvider;

  /**
   * Stores the handles only; resolution is deferred to get(), so nothing is built while the
   * factory itself is being wired.
   */
  public KinozalPresentersProviders_Factory(
      Provider<CatalogInteractor> catalogInteractorProvider,
      Provider<CatalogProgramsPresenter> programsPresenterProvider,
      Provider<CatalogMenuPresenter> menuPresenterProvider,
      Provider<CatalogDetailPresenter> detailPresenterProvider,
      Provider<CatalogFilmographyPresenter> filmographyPresenterProvider,
      Provider<CatalogSearchProgramPresenter> searchProgramPresenterProvider) {
    this.catalogInteractorProvider = catalogInteractorProvider;
    this.programsPresenterProvider = programsPresenterProvider;
    this.menuPresenterProvider = menuPresenterProvider;
    this.detailPresenterProvider = detailPresenterProvider;
    this.filmographyPresenterProvider = filmographyPresenterProvider;
    this.searchProgramPresenterProvider = searchProgramPresenterProvider;
  }
}
