/*
 * Holds the Android Context passed at construction and exposes no methods.
 */
package com.lorranix.ngtv.utils;

import android.content.Context;

public class UserAgentProvider {

  private final Context context;

  public UserAgentProvider(Context context) {
    this.context = context;
  }
}
