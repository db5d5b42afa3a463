/*
 * Supplies a PlaybackViewState.Interactor by combining a ChannelMenuInteractor and a
 * ChannelsContract.Interactor through ChannelsModule.providePlaybackInteractor. The factory holds
 * the module and one Provider for each input, and create and the constructor only store them. Each
 * get resolves both providers and passes the results to the static proxy. Callers that already
 * have both interactors can call the proxy directly.
 */
package com.lorranix.ngtv.di.channels;

import com.lorranix.ngtv.contracts.ChannelsContract;
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuInteractor;
import com.lorranix.ngtv.ui.main.PlaybackViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChannelsModule_ProvideBottomMenuInteractor$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<PlaybackViewState.Interactor> {
  private final ChannelsModule module;

  private final Provider<ChannelMenuInteractor> menuInteractorProvider;

  private final Provider<ChannelsContract.Interactor> interactorProvider;

  public ChannelsModule_ProvideBottomMenuInteractor$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
      ChannelsModule module,
      Provider<ChannelMenuInteractor> menuInteractorProvider,
      Provider<ChannelsContract.Interactor> interactorProvider) {
    this.module = module;
    this.menuInteractorProvider = menuInteractorProvider;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Resolves menuInteractorProvider first, then interactorProvider, and caches neither result.
   * Each call therefore asks the module again.
   */
  @Override
  public PlaybackViewState.Interactor get() {
    return proxyProvideBottomMenuInteractor(module, menuInteractorProvider.get(), interactorProvider.get());
  }

  public static ChannelsModule_ProvideBottomMenuInteractor$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(
      ChannelsModule module, Provider<ChannelMenuInteractor> menuInteractorProvider,
      Provider<ChannelsContract.Interactor> interactorProvider) {
    return new ChannelsModule_ProvideBottomMenuInteractor$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, menuInteractorProvider, interactorProvider);
  }

  /**
   * Delegates to providePlaybackInteractor, whose name differs from this method's. A null result
   * becomes a NullPointerException with the given message.
   */
  public static PlaybackViewState.Interactor proxyProvideBottomMenuInteractor(ChannelsModule instance,
      ChannelMenuInteractor menuInteractor, ChannelsContract.Interactor interactor) {
    return Preconditions.checkNotNull(instance.providePlaybackInteractor(menuInteractor, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
