/*
 * Creates a DownloadPlaylistManager from an ActivityRouter and a
 * PermissionContract.PermissionManager through PlaylistModule.provideDownloadPlaylistManager. The
 * constructor or create() stores the module and both providers. get() resolves the router and then
 * the manager, and passes them to the static proxy, which calls the module and rejects null. No
 * instance is held between calls, so each get() builds anew.
 */
package com.lorranix.ngtv.di;

import com.lorranix.ngtv.contracts.PermissionContract;
import com.lorranix.ngtv.domain.playlist.DownloadPlaylistManager;
import com.lorranix.ngtv.mvp.navigation.ActivityRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory for DownloadPlaylistManager; the type name has to be used exactly as
 * written wherever the factory is referenced.
 */
public final class PlaylistModule_DownloadPlaylistManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<DownloadPlaylistManager> {
  private final PlaylistModule module;

  private final Provider<ActivityRouter> routerProvider;

  private final Provider<PermissionContract.PermissionManager> managerProvider;

  public PlaylistModule_DownloadPlaylistManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(PlaylistModule module,
                                                                                                         Provider<ActivityRouter> routerProvider,
                                                                                                         Provider<PermissionContract.PermissionManager> managerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.managerProvider = managerProvider;
  }

  public static PlaylistModule_DownloadPlaylistManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(
      PlaylistModule module, Provider<ActivityRouter> routerProvider,
      Provider<PermissionContract.PermissionManager> managerProvider) {
    return new PlaylistModule_DownloadPlaylistManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, routerProvider, managerProvider);
  }

  /**
   * Router comes first, then the permission manager, as provideDownloadPlaylistManager expects; a
   * null return throws NullPointerException.
   */
  public static DownloadPlaylistManager proxyProvideDownloadPlaylistManager(PlaylistModule instance,
                                                                            ActivityRouter router, PermissionContract.PermissionManager manager) {
    return Preconditions.checkNotNull(instance.provideDownloadPlaylistManager(router, manager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DownloadPlaylistManager get() {
    // Each provider is read once per call, the router before the manager.
    return proxyProvideDownloadPlaylistManager(module, routerProvider.get(), managerProvider.get());
  }
}
