/*
 * Dagger factory that builds a new SharedPrefManager on each get() call, using the Context its
 * provider supplies at that time.
 */
package com.lorranix.ngtv.data.preference;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPrefManager_Factory implements Factory<SharedPrefManager> {
  private Provider<Context> contextProvider;

  public SharedPrefManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPrefManager get() {
    return new SharedPrefManager(contextProvider.get());
  }

}
