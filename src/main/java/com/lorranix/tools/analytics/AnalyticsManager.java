package com.lorranix.tools.analytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the app's analytics facade (AppAnalytics): keeps the user properties and the device id,
 * and writes each event with them to the log while event tracking is on. Firebase Analytics gets
 * events through FirebaseAnalyticsLogger.
 */
public abstract class AnalyticsManager {
  private static final String TAG = "Analytics";

  private final Map<String, String> userProperties = new LinkedHashMap<>();
  private boolean trackEventsEnabled = true;
  private boolean traceByHash;

  public void setTrackEventsEnabled(boolean enabled) {
    trackEventsEnabled = enabled;
  }

  public void setTraceByHash(boolean traceByHash) {
    this.traceByHash = traceByHash;
  }

  public synchronized void setUserProperty(String key, String value) {
    userProperties.put(key, value);
  }

  /** With tracing by hash the device id is stored as its hash code only. */
  public void setUniqDevice(String uniq) {
    setUserProperty("uniq", traceByHash && uniq != null ? Integer.toHexString(uniq.hashCode()) : uniq);
  }

  public synchronized Map<String, String> getUserProperties() {
    return new LinkedHashMap<>(userProperties);
  }

  /** Returns false, and writes nothing, while tracking is off or the event has no name. */
  public boolean logEvent(AnalyticsEvent event) {
    if (!trackEventsEnabled || event.getName() == null) {
      return false;
    }
    Log.i(TAG, event.getName() + " " + event.getParams() + " " + getUserProperties());
    return true;
  }
}
