/*
 * Builds EventTracker instances for dependency injection, passing in the AnalyticsManager taken
 * from the stored provider.
 */
package com.lorranix.omegatv.auth.ui.analytics;

import com.lorranix.tools.analytics.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventTracker_Factory implements Factory<EventTracker> {
    private final Provider<AnalyticsManager> analyticsManagerProvider;

    public EventTracker_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    @Override
    public EventTracker get() {
        // Nothing is cached here: each get call constructs a new EventTracker and asks the
        // provider for its AnalyticsManager again.
        return new EventTracker(this.analyticsManagerProvider.get());
    }

    public static EventTracker_Factory create(Provider<AnalyticsManager> analyticsManagerProvider) {
        return new EventTracker_Factory(analyticsManagerProvider);
    }
}
