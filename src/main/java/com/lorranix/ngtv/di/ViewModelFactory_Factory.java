/*
 * Builds a ViewModelFactory from the Map obtained from mapProvider. Each get() fetches the map
 * again and constructs a new ViewModelFactory, since nothing is cached.
 */
package com.lorranix.ngtv.di;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
  private Provider<Map> mapProvider;

  public ViewModelFactory_Factory(Provider<Map> mapProvider) {
    this.mapProvider = mapProvider;
  }

  public static ViewModelFactory_Factory create(Provider<Map> mapProvider) {
    return new ViewModelFactory_Factory(mapProvider);
  }

  @Override
  public ViewModelFactory get() {
    return new ViewModelFactory(mapProvider.get());
  }
}
