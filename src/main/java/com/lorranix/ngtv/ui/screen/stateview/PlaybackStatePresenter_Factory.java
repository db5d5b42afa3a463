/*
 * Builds a fresh PlaybackStatePresenter on each get() call from a connection checker and a
 * resource provider, each fetched from its provider and cast to the expected type.
 */
package com.lorranix.ngtv.ui.screen.stateview;

import com.lorranix.common.android.ConnectionChecker;
import com.lorranix.common.android.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaybackStatePresenter_Factory implements Factory<PlaybackStatePresenter> {
  private Provider connectionCheckerProvider;

  private Provider resourceProviderProvider;

  public PlaybackStatePresenter_Factory(Provider connectionCheckerProvider, Provider resourceProviderProvider) {
    this.connectionCheckerProvider = connectionCheckerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public PlaybackStatePresenter get() {
    // Arguments are fetched left to right: the connection checker first, then resources.
    return new PlaybackStatePresenter((ConnectionChecker) connectionCheckerProvider.get(),
        (ResourceProvider) resourceProviderProvider.get());
  }
}
