/*
 * Provides PlaylistFilter instances for Dagger from the playlist client and auth config providers,
 * which are held in final fields and resolved on each get call.
 */
package com.lorranix.ngtv.data.repository.playlist;

import com.lorranix.core.AuthConfig;
import com.lorranix.ngtv.data.network.DefaultPlaylistClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaylistFilter_Factory implements Factory<PlaylistFilter> {
  private final Provider<DefaultPlaylistClient> playlistClientProvider;

  private final Provider<AuthConfig> authConfigProvider;

  public PlaylistFilter_Factory(Provider<DefaultPlaylistClient> playlistClientProvider,
      Provider<AuthConfig> authConfigProvider) {
    this.playlistClientProvider = playlistClientProvider;
    this.authConfigProvider = authConfigProvider;
  }

  @Override
  public PlaylistFilter get() {
    return new PlaylistFilter(playlistClientProvider.get(), authConfigProvider.get());
  }

  /**
   * Only wraps the two providers in a new factory and performs no lookup itself, so no
   * PlaylistFilter is built until get is called on the result.
   */
  public static PlaylistFilter_Factory create(Provider<DefaultPlaylistClient> playlistClientProvider,
      Provider<AuthConfig> authConfigProvider) {
    return new PlaylistFilter_Factory(playlistClientProvider, authConfigProvider);
  }
}
