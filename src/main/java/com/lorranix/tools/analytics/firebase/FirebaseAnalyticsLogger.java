/*
 * Forwards events and the user id to FirebaseAnalytics, and does nothing at all when the final
 * enabled flag passed at construction is false.
 */
package com.lorranix.tools.analytics.firebase;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorranix.tools.analytics.AnalyticsEvent;

/**
 * Hands events and the user id to Firebase Analytics while enabled.
 */
public class FirebaseAnalyticsLogger {
  private final boolean enabled;
  private final FirebaseAnalytics analytics;

  public FirebaseAnalyticsLogger(boolean enabled, FirebaseAnalytics analytics) {
    this.enabled = enabled;
    this.analytics = analytics;
  }

  public void setUserId(String userId) {
    if (enabled) {
      analytics.setUserId(userId);
    }
  }

  public void logEvent(AnalyticsEvent event) {
    // Unnamed events are dropped here as well, the same rule AnalyticsManager.logEvent keeps.
    if (enabled && event.getName() != null) {
      analytics.logEvent(event.getName(), event.getBundle());
    }
  }
}
