/*
 * Supplies UtilAnalytics for Dagger straight from KinozalModule.provideUtilAnalytics, which takes
 * no dependencies, so this factory holds only the module.
 */
package com.lorranix.ngtv.kinozal.di;

import com.lorranix.ngtv.kinozal.analytics.UtilAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KinozalModule_ProvideUtilAnalyticsFactory implements Factory<UtilAnalytics> {
  private final KinozalModule module;

  public KinozalModule_ProvideUtilAnalyticsFactory(KinozalModule module) {
    this.module = module;
  }

  /**
   * Calls the module on every call; whether the title lists set on one instance are seen elsewhere
   * depends on whether the caller shares that instance.
   */
  @Override
  public UtilAnalytics get() {
    return proxyUtilAnalytics(module);
  }

  public static KinozalModule_ProvideUtilAnalyticsFactory create(KinozalModule module) {
    return new KinozalModule_ProvideUtilAnalyticsFactory(module);
  }

  /**
   * A null from the module raises NullPointerException with the quoted message.
   */
  public static UtilAnalytics proxyUtilAnalytics(KinozalModule instance) {
    return Preconditions.checkNotNull(instance.provideUtilAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
