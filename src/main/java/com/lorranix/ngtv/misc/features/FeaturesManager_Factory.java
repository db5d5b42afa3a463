/*
 * Dagger factory that keeps a Context provider and, on each get call, resolves it and builds a new
 * FeaturesManager from that context.
 */
package com.lorranix.ngtv.misc.features;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeaturesManager_Factory implements Factory<FeaturesManager> {
  private Provider<Context> contextProvider;

  public FeaturesManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FeaturesManager get() {
    return new FeaturesManager(contextProvider.get());
  }
}
