/*
 * Builds a new StatsCollector on each get() call, pulling its analytics dependency from the
 * provider given at construction and casting it to AppAnalytics.
 */
package com.lorranix.ngtv.ui.screen.debugview;

import com.lorranix.ngtv.domain.analytics.AppAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatsCollector_Factory implements Factory<StatsCollector> {
  private Provider analyticsProvider;

  public StatsCollector_Factory(Provider analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public StatsCollector get() {
    return new StatsCollector((AppAnalytics) analyticsProvider.get());
  }
}
