/*
 * Creates a DownloadPlaylistResolution from a ConnectionChecker, a
 * PermissionContract.PermissionManager and a SourcesConfig using
 * PlaylistModule.provideDownloadPlaylistResolution. The three providers are saved at construction
 * and resolved only in get(), which passes them to the static proxy. The proxy calls the module
 * and throws NullPointerException if it gets null. No result is kept, so every get() resolves the
 * inputs and calls the module again.
 */
package com.lorranix.ngtv.di;

import com.lorranix.common.android.ConnectionChecker;
import com.lorranix.ngtv.contracts.PermissionContract;
import com.lorranix.ngtv.domain.playlist.DownloadPlaylistResolution;
import com.lorranix.ngtv.domain.playlist.SourcesConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlaylistModule_DownloadPlaylistResolution$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<DownloadPlaylistResolution> {
  private final PlaylistModule module;

  private final Provider<ConnectionChecker> checkerProvider;

  private final Provider<PermissionContract.PermissionManager> managerProvider;

  private final Provider<SourcesConfig> configProvider;

  /**
   * Holds the providers without calling them, so none of the three dependencies is created until
   * get().
   */
  public PlaylistModule_DownloadPlaylistResolution$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
      PlaylistModule module, Provider<ConnectionChecker> checkerProvider,
      Provider<PermissionContract.PermissionManager> managerProvider, Provider<SourcesConfig> configProvider) {
    this.module = module;
    this.checkerProvider = checkerProvider;
    this.managerProvider = managerProvider;
    this.configProvider = configProvider;
  }

  public static PlaylistModule_DownloadPlaylistResolution$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(
      PlaylistModule module, Provider<ConnectionChecker> checkerProvider,
      Provider<PermissionContract.PermissionManager> managerProvider, Provider<SourcesConfig> configProvider) {
    return new PlaylistModule_DownloadPlaylistResolution$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, checkerProvider, managerProvider, configProvider);
  }

  /**
   * Parameter order checker, manager, config matches provideDownloadPlaylistResolution; a null
   * return throws NullPointerException.
   */
  public static DownloadPlaylistResolution proxyProvideDownloadPlaylistResolution(
      PlaylistModule instance, ConnectionChecker checker, PermissionContract.PermissionManager manager,
      SourcesConfig config) {
    return Preconditions.checkNotNull(instance.provideDownloadPlaylistResolution(checker, manager, config), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DownloadPlaylistResolution get() {
    // Resolution order is checker, permission manager, then config; if one throws, the later
    // providers and the module are not called.
    return proxyProvideDownloadPlaylistResolution(module, checkerProvider.get(), managerProvider.get(), configProvider.get());
  }
}
