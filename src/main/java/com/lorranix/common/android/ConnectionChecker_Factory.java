/*
 * Supplies ConnectionChecker instances to Dagger, building each one from whatever Context its
 * provider returns.
 */
package com.lorranix.common.android;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionChecker_Factory implements Factory<ConnectionChecker> {
  private Provider<Context> contextProvider;

  public ConnectionChecker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectionChecker get() {
    // A new checker is created on every get() call; no instance is cached here.
    return new ConnectionChecker(contextProvider.get());
  }
}
