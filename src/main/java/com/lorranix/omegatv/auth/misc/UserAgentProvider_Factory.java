/*
 * Supplies UserAgentProvider instances for Dagger, building a new one on each get() from the
 * current Context and AppStorage provider values. create() only wraps the two providers and does
 * not resolve them.
 */
package com.lorranix.omegatv.auth.misc;

import android.content.Context;

import com.lorranix.common.ui.AppStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAgentProvider_Factory implements Factory<UserAgentProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<AppStorage> appStorageProvider;

  public UserAgentProvider_Factory(
      Provider<Context> contextProvider, Provider<AppStorage> appStorageProvider) {
    this.contextProvider = contextProvider;
    this.appStorageProvider = appStorageProvider;
  }

  @Override
  public UserAgentProvider get() {
    // Each call constructs a separate instance, and the factory keeps no result between calls.
    return new UserAgentProvider(contextProvider.get(), appStorageProvider.get());
  }

  public static UserAgentProvider_Factory create(
      Provider<Context> contextProvider, Provider<AppStorage> appStorageProvider) {
    return new UserAgentProvider_Factory(contextProvider, appStorageProvider);
  }
}
