/*
 * Dagger factory that builds a new CatalogSearchProgramPresenter on each get(). It passes in the
 * catalog interactor and the scheduler provider, both fetched from their Providers at that moment.
 */
package com.lorranix.ngtv.catalog.share.presenters;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.ngtv.catalog.data.CatalogInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CatalogSearchProgramPresenter_Factory implements Factory<CatalogSearchProgramPresenter> {
  private Provider<CatalogInteractor> catalogInteractorProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  public CatalogSearchProgramPresenter_Factory(
      Provider<CatalogInteractor> catalogInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.catalogInteractorProvider = catalogInteractorProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CatalogSearchProgramPresenter get() {
    // The providers are read here and not in the constructor, so each presenter gets whatever its
    // bindings supply when it is created.
    return new CatalogSearchProgramPresenter(catalogInteractorProvider.get(), schedulerProvider.get());
  }
}
