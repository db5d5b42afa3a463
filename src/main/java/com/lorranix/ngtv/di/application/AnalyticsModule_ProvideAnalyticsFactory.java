/*
 * Exposes an AppAnalytics instance as an AnalyticsManager by passing it through
 * AnalyticsModule.bindAnalyticsManager. get() resolves the AppAnalytics Provider, then the static
 * provideAnalytics calls the module and throws a NullPointerException if it returns null.
 */
package com.lorranix.ngtv.di.application;

import com.lorranix.ngtv.domain.analytics.AppAnalytics;
import com.lorranix.tools.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAnalyticsFactory implements Factory<AnalyticsManager> {
    private final AnalyticsModule module;
    /**
     * Resolved once per get() call. Whether that yields the same AppAnalytics each time depends on
     * the Provider.
     */
    private final Provider<AppAnalytics> analyticsProvider;

    public AnalyticsModule_ProvideAnalyticsFactory(AnalyticsModule module,
                                                   Provider<AppAnalytics> analytics) {
        this.module = module;
        this.analyticsProvider = analytics;
    }

    public static AnalyticsModule_ProvideAnalyticsFactory create(AnalyticsModule module,
                                                                 Provider<AppAnalytics> analyticsProvider) {
        return new AnalyticsModule_ProvideAnalyticsFactory(module, analyticsProvider);
    }

    /**
     * Can be called directly with an AppAnalytics that is already resolved, bypassing the
     * Provider; the null check still applies.
     */
    public static AnalyticsManager provideAnalytics(AnalyticsModule module, AppAnalytics appAnalytics) {
        return Preconditions.checkNotNull(module.bindAnalyticsManager(appAnalytics),
                "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public AnalyticsManager get() {
        return provideAnalytics(module, analyticsProvider.get());
    }
}
