/*
 * Wraps a Context provider and builds a new SharedPrefApi from the resolved Context on each get
 * call.
 */
package com.lorranix.omegatvb2c.data.storage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPrefApi_Factory implements Factory<SharedPrefApi> {
  private final Provider<Context> contextProvider;

  public SharedPrefApi_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPrefApi get() {
    return new SharedPrefApi(contextProvider.get());
  }

  /**
   * Only stores the provider; no Context is fetched until get runs.
   */
  public static SharedPrefApi_Factory create(Provider<Context> contextProvider) {
    return new SharedPrefApi_Factory(contextProvider);
  }
}
