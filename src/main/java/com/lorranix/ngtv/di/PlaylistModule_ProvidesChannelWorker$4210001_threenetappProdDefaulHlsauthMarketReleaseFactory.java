/*
 * Supplies a ChannelWorker by passing a Context to PlaylistModule.provideChannelWorker. get()
 * resolves the context, forwards to the static proxy and rejects a null worker, and it keeps
 * nothing between calls.
 */
package com.lorranix.ngtv.di;

import android.content.Context;

import com.lorranix.ngtv.initializereciever.ChannelWorker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlaylistModule_ProvidesChannelWorker$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<ChannelWorker> {
  private final PlaylistModule module;

  private final Provider<Context> contextProvider;

  public PlaylistModule_ProvidesChannelWorker$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
      PlaylistModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static PlaylistModule_ProvidesChannelWorker$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(
      PlaylistModule module, Provider<Context> contextProvider) {
    return new PlaylistModule_ProvidesChannelWorker$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, contextProvider);
  }

  /**
   * A null from provideChannelWorker becomes a NullPointerException with the message below.
   */
  public static ChannelWorker proxyProvidesChannelWorker(PlaylistModule instance,
                                                         Context context) {
    return Preconditions.checkNotNull(instance.provideChannelWorker(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChannelWorker get() {
    // The context is fetched per call, and each call yields whatever the module returns at that
    // time.
    return proxyProvidesChannelWorker(module, contextProvider.get());
  }
}
