/*
 * Supplies MarketingEventTracker objects to the injection graph, each built around the
 * FirebaseAnalyticsLogger that the held provider returns.
 */
package com.lorranix.omegatv.auth.ui.analytics;

import com.lorranix.tools.analytics.firebase.FirebaseAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketingEventTracker_Factory implements Factory<MarketingEventTracker> {
    private final Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider;

    public MarketingEventTracker_Factory(
            Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider) {
        this.firebaseAnalyticsLoggerProvider = firebaseAnalyticsLoggerProvider;
    }

    @Override
    public MarketingEventTracker get() {
        // A fresh tracker is made on every get call, and the logger provider is queried each time,
        // so this class keeps no instance between calls.
        return new MarketingEventTracker(this.firebaseAnalyticsLoggerProvider.get());
    }

    public static MarketingEventTracker_Factory create(
            Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider) {
        return new MarketingEventTracker_Factory(firebaseAnalyticsLoggerProvider);
    }
}
