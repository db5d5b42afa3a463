package com.lorranix.tools.analytics;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One analytics event: a name and its parameters, kept both as a map (for printing) and as the
 * Bundle that Firebase Analytics takes.
 */
public class AnalyticsEvent {
  private final String name;
  private final Map<String, Object> params = new LinkedHashMap<>();
  private final Bundle bundle = new Bundle();

  public AnalyticsEvent(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public Map<String, Object> getParams() {
    return params;
  }

  public Bundle getBundle() {
    return bundle;
  }

  public void putParam(String key, String value) {
    putString(key, value);
  }

  public void putString(String key, String value) {
    params.put(key, value);
    bundle.putString(key, value);
  }

  public void putInt(String key, int value) {
    params.put(key, value);
    bundle.putInt(key, value);
  }

  /** Counters, such as a session's duration or error count. */
  public void putMetric(String key, int value) {
    params.put(key, value);
    bundle.putInt(key, value);
  }
}
