/*
 * Creates a new UserAgentProvider on each get() call with the Context from its raw provider, cast
 * to Context; a provider returning another type fails with ClassCastException.
 */
package com.lorranix.ngtv.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAgentProvider_Factory implements Factory<UserAgentProvider> {
  private Provider contextProvider;

  public UserAgentProvider_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserAgentProvider get() {
    return new UserAgentProvider((Context) contextProvider.get());
  }
}
