/*
 * Dagger factory for CatalogViewModel, which needs no dependencies. One shared factory instance
 * returns a new view model on every get().
 */
package com.lorranix.ngtv.catalog.share;

import dagger.internal.Factory;

public final class CatalogViewModel_Factory implements Factory<CatalogViewModel> {
  private static final CatalogViewModel_Factory INSTANCE = new CatalogViewModel_Factory();

  @Override
  public CatalogViewModel get() {
    return new CatalogViewModel();
  }

  public static CatalogViewModel_Factory create() {
    return INSTANCE;
  }
}
