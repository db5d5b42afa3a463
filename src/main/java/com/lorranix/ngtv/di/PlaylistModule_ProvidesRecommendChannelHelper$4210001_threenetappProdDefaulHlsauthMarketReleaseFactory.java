/*
 * Builds a RecommendChannelHelper from a Context, an AppDatabase and a ChannelWorker through
 * PlaylistModule.provideRecommendChannelHelper. The three providers are stored at construction and
 * read in get(), which passes the values to the static proxy. The proxy calls the module and
 * rejects null. Nothing is cached, so every get() resolves all three inputs anew.
 */
package com.lorranix.ngtv.di;

import android.content.Context;

import com.lorranix.ngtv.data.database.db.AppDatabase;
import com.lorranix.ngtv.initializereciever.ChannelWorker;
import com.lorranix.ngtv.initializereciever.RecommendChannelHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlaylistModule_ProvidesRecommendChannelHelper$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<RecommendChannelHelper> {
  private final PlaylistModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppDatabase> databaseProvider;

  /**
   * ChannelWorker reaches this factory only through a provider, so the worker is resolved when the
   * helper is requested, not when this factory is created.
   */
  private final Provider<ChannelWorker> workerProvider;

  public PlaylistModule_ProvidesRecommendChannelHelper$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
      PlaylistModule module, Provider<Context> contextProvider,
      Provider<AppDatabase> databaseProvider, Provider<ChannelWorker> workerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.workerProvider = workerProvider;
  }

  public static PlaylistModule_ProvidesRecommendChannelHelper$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(
      PlaylistModule module, Provider<Context> contextProvider,
      Provider<AppDatabase> databaseProvider, Provider<ChannelWorker> workerProvider) {
    return new PlaylistModule_ProvidesRecommendChannelHelper$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, contextProvider, databaseProvider, workerProvider);
  }

  /**
   * Arguments go to provideRecommendChannelHelper in the order context, database, worker; a null
   * return throws NullPointerException.
   */
  public static RecommendChannelHelper proxyProvidesRecommendChannelHelper(PlaylistModule instance,
                                                                           Context context, AppDatabase database, ChannelWorker worker) {
    return Preconditions.checkNotNull(instance.provideRecommendChannelHelper(context, database, worker), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RecommendChannelHelper get() {
    // The context is fetched first and the worker last; an exception from any provider stops the
    // call before the module runs.
    return proxyProvidesRecommendChannelHelper(module, contextProvider.get(), databaseProvider.get(), workerProvider.get());
  }
}
