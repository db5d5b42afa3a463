/*
 * Dagger factory that builds a new DefaultEpgClient on each get() call. It asks the provider for
 * an OkHttpClient at that moment, not when the factory is constructed.
 */
package com.lorranix.ngtv.data.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DefaultEpgClient_Factory implements Factory<DefaultEpgClient> {
  private Provider<OkHttpClient> okHttpClientProvider;

  public DefaultEpgClient_Factory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public DefaultEpgClient get() {
    return new DefaultEpgClient(okHttpClientProvider.get());
  }

}
