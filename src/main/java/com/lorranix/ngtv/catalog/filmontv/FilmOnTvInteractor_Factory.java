/*
 * Builds FilmOnTvInteractor instances by constructor injection from four providers: the mediateka
 * interactor, channels interactor, channel menu interactor and scheduler provider. The providers
 * are stored at construction and resolved only inside get(). There, each get() call creates a new
 * FilmOnTvInteractor, and create() is the static entry point for making the factory.
 */
package com.lorranix.ngtv.catalog.filmontv;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.ngtv.contracts.ChannelsContract;
import com.lorranix.ngtv.mediateka.MediatekaContract;
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilmOnTvInteractor_Factory implements Factory<FilmOnTvInteractor> {
  private final Provider<MediatekaContract.MediatekaInteractor> mediatekaInteractorProvider;

  private final Provider<ChannelsContract.Interactor> channelsInteractorProvider;

  private final Provider<ChannelMenuInteractor> channelMenuInteractorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public FilmOnTvInteractor_Factory(
      Provider<MediatekaContract.MediatekaInteractor> mediatekaInteractorProvider,
      Provider<ChannelsContract.Interactor> channelsInteractorProvider,
      Provider<ChannelMenuInteractor> channelMenuInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.mediatekaInteractorProvider = mediatekaInteractorProvider;
    this.channelsInteractorProvider = channelsInteractorProvider;
    this.channelMenuInteractorProvider = channelMenuInteractorProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FilmOnTvInteractor get() {
    // A new interactor is constructed on every call, with each provider resolved in this argument
    // order; anything that needs a single shared interactor must get it through a scope outside
    // this factory.
    return new FilmOnTvInteractor(mediatekaInteractorProvider.get(), channelsInteractorProvider.get(), channelMenuInteractorProvider.get(), schedulerProvider.get());
  }

  public static FilmOnTvInteractor_Factory create(
      Provider<MediatekaContract.MediatekaInteractor> mediatekaInteractorProvider,
      Provider<ChannelsContract.Interactor> channelsInteractorProvider,
      Provider<ChannelMenuInteractor> channelMenuInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new FilmOnTvInteractor_Factory(mediatekaInteractorProvider, channelsInteractorProvider, channelMenuInteractorProvider, schedulerProvider);
  }
}
