/*
 * Supplies ViewModelFactory instances to Dagger from a provider of a map.
 */
package com.lorranix.common.android.di;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
  private Provider mapProvider;

  public ViewModelFactory_Factory(Provider mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  public ViewModelFactory get() {
    // The provider is raw, so the map is cast without any check of its key or value types.
    return new ViewModelFactory((Map) mapProvider.get());
  }
}
