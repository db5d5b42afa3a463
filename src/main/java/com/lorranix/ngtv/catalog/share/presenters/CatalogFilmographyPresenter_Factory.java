/*
 * Dagger factory that builds a new CatalogFilmographyPresenter on each get(), taking the catalog
 * interactor, resource provider and dialog manager from their providers at that moment.
 */
package com.lorranix.ngtv.catalog.share.presenters;

import com.lorranix.common.android.ResourceProvider;
import com.lorranix.ngtv.catalog.data.CatalogInteractor;
import com.lorranix.ngtv.mediateka.MediatekaContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CatalogFilmographyPresenter_Factory implements Factory<CatalogFilmographyPresenter> {
  private Provider<CatalogInteractor> catalogInteractorProvider;

  private Provider<ResourceProvider> resourceProvider;

  private Provider<MediatekaContract.DialogManager> dialogManagerProvider;

  public CatalogFilmographyPresenter_Factory(Provider<CatalogInteractor> catalogInteractorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<MediatekaContract.DialogManager> dialogManagerProvider) {
    this.catalogInteractorProvider = catalogInteractorProvider;
    this.resourceProvider = resourceProvider;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  @Override
  public CatalogFilmographyPresenter get() {
    // The presenter constructor takes the dialog manager second and the resource provider third.
    // That is the reverse of the field and factory-constructor order, so keep this argument order
    // in step if either signature changes.
    return new CatalogFilmographyPresenter(catalogInteractorProvider.get(), dialogManagerProvider.get(),
        resourceProvider.get());
  }
}
