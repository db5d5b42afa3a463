/*
 * Returns a new AppSchedulerProvider on every get(); it needs no dependencies and keeps a static
 * INSTANCE of itself.
 */
package com.lorranix.ngtv.utils;

import dagger.internal.Factory;

public final class AppSchedulerProvider_Factory implements Factory<AppSchedulerProvider> {
  private static final AppSchedulerProvider_Factory INSTANCE = new AppSchedulerProvider_Factory();

  @Override
  public AppSchedulerProvider get() {
    return new AppSchedulerProvider();
  }
}
