/*
 * Assembles FilmOnTvPresentersProviders, a bundle of one CatalogInteractor and five catalog
 * presenters: programs, menu, detail, filmography and program search. The six providers are stored
 * at construction and resolved together whenever get() runs. A fresh bundle is built on each call,
 * so all six dependencies are looked up again every time. This bundle is what
 * FilmOnTvDialogFragment_MembersInjector assigns to the fragment's presentersProviders field.
 */
package com.lorranix.ngtv.catalog.filmontv;

import com.lorranix.ngtv.catalog.data.CatalogInteractor;
import com.lorranix.ngtv.catalog.share.presenters.CatalogDetailPresenter;
import com.lorranix.ngtv.catalog.share.presenters.CatalogFilmographyPresenter;
import com.lorranix.ngtv.catalog.share.presenters.CatalogMenuPresenter;
import com.lorranix.ngtv.catalog.share.presenters.CatalogProgramsPresenter;
import com.lorranix.ngtv.catalog.share.presenters.CatalogSearchProgramPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilmOnTvPresentersProviders_Factory implements Factory<FilmOnTvPresentersProviders> {
  @Override
  public FilmOnTvPresentersProviders get() {
    // All six providers are resolved in constructor-argument order, and a new bundle object is
    // created per call, never returned from a cache.
    return new FilmOnTvPresentersProviders(catalogInteractorProvider.get(), programsPresenterProvider.get(), menuPresenterProvider.get(), detailPresenterProvider.get(), filmographyPresenterProvider.get(), searchProgramPresenterProvider.get());
  }

  private Provider<CatalogInteractor> catalogInteractorProvider;

  private Provider<CatalogProgramsPresenter> programsPresenterProvider;

  private Provider<CatalogMenuPresenter> menuPresenterProvider;

  private Provider<CatalogDetailPresenter> detailPresenterProvider;

  private Provider<CatalogFilmographyPresenter> filmographyPresenterProvider;

  private Provider<CatalogSearchProgramPresenter> searchProgramPresenterProvider;

  /**
   * Only stores the handles; no provider is resolved until get() is called, so construction works
   * even if the dependencies cannot yet be built.
   */
  public FilmOnTvPresentersProviders_Factory(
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
