/*
 * Creates a new FastChannelInteractor on every get(), taking an EpgInteractor and an EpgHolder
 * from two raw providers and casting each result. create() is a static shortcut to the
 * constructor.
 */
package com.lorranix.ngtv.ui.screen.playback;

import com.lorranix.ngtv.domain.epg.EpgHolder;
import com.lorranix.ngtv.domain.interactors.EpgInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FastChannelInteractor_Factory implements Factory<FastChannelInteractor> {
  private final Provider epgInteractorProvider;

  private final Provider epgHolderProvider;

  public FastChannelInteractor_Factory(
      Provider epgInteractorProvider,
      Provider epgHolderProvider) {
    this.epgInteractorProvider = epgInteractorProvider;
    this.epgHolderProvider = epgHolderProvider;
  }

  @Override
  public FastChannelInteractor get() {
    // The providers are untyped, so one that returns the wrong type fails here with a
    // ClassCastException rather than at construction.
    return new FastChannelInteractor(
        (EpgInteractor) epgInteractorProvider.get(),
        (EpgHolder) epgHolderProvider.get());
  }

  public static FastChannelInteractor_Factory create(
      Provider epgInteractorProvider,
      Provider epgHolderProvider) {
    return new FastChannelInteractor_Factory(epgInteractorProvider, epgHolderProvider);
  }
}
