package com.lorranix.tools.analytics;

/**
 * Wrapper class for the project's resources.
 *
 */
public final class R {

  public static final class string {
  }
}
