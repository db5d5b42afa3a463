/*
 * Dagger factory that builds a StatsCollector from AppAnalytics by calling
 * ScreenModule.createStatsCollector. get() resolves the analytics dependency and delegates to the
 * static provideStatsCollector; create() is a static shortcut for the constructor.
 */
package com.lorranix.ngtv.ui.screen;

import com.lorranix.ngtv.domain.analytics.AppAnalytics;
import com.lorranix.ngtv.ui.screen.debugview.StatsCollector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenModule_StatsCollector$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<StatsCollector> {
  private final ScreenModule module;

  private final Provider<AppAnalytics> analyticsProvider;

  public ScreenModule_StatsCollector$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
      ScreenModule module, Provider<AppAnalytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public StatsCollector get() {
    // Resolves AppAnalytics on every call and caches nothing, so repeated calls run the module
    // method again.
    return provideStatsCollector(module, analyticsProvider.get());
  }

  public static StatsCollector provideStatsCollector(ScreenModule instance, AppAnalytics analytics) {
    // A null StatsCollector from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createStatsCollector(analytics), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScreenModule_StatsCollector$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(
      ScreenModule module, Provider<AppAnalytics> analyticsProvider) {
    return new ScreenModule_StatsCollector$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, analyticsProvider);
  }
}
