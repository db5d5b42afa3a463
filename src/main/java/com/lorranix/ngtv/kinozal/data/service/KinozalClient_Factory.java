/*
 * Dagger factory that builds a new KinozalClient on every get(), using an OkHttpClient and a
 * SessionManager taken from their providers at that moment.
 */
package com.lorranix.ngtv.kinozal.data.service;

import com.lorranix.core.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class KinozalClient_Factory implements Factory<KinozalClient> {
  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<SessionManager> sessionManagerProvider;

  public KinozalClient_Factory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * The providers are resolved in constructor-argument order, HTTP client first, then session
   * manager; no instance is cached between calls.
   */
  @Override
  public KinozalClient get() {
    return new KinozalClient(okHttpClientProvider.get(), sessionManagerProvider.get());
  }
}
