/*
 * Dagger factory that creates a DefaultPlaylistClient on every get() call, passing in whatever
 * OkHttpClient the provider returns at that time; the factory itself keeps only the provider.
 */
package com.lorranix.ngtv.data.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DefaultPlaylistClient_Factory implements Factory<DefaultPlaylistClient> {
  private Provider<OkHttpClient> okHttpClientProvider;

  public DefaultPlaylistClient_Factory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public DefaultPlaylistClient get() {
    return new DefaultPlaylistClient(okHttpClientProvider.get());
  }

}
