/*
 * Dagger Factory for the ChannelsContract.ChannelMenuPresenter binding. It resolves a ChannelMenu,
 * its interactor, a Context, a playback interactor and two CatalogInteractor values, then hands
 * them to ChannelMenuModule.createChannelMenuPresenter. The static create method builds the
 * factory from providers, and get resolves all of them on every call. The static proxy method
 * makes the module call and rejects a null result.
 */
package com.lorranix.ngtv.ui.channelmenu;

import android.content.Context;

import com.lorranix.ngtv.catalog.data.CatalogInteractor;
import com.lorranix.ngtv.contracts.ChannelsContract;
import com.lorranix.ngtv.ui.main.PlaybackViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChannelMenuModule_ProvideChannelMenuPresenterComplexFactory
    implements Factory<ChannelsContract.ChannelMenuPresenter> {
  /**
   * Module instance whose provider method does the actual construction.
   */
  private final ChannelMenuModule module;
  private final javax.inject.Provider<ChannelMenu> menuProvider;

  private final javax.inject.Provider<ChannelMenuInteractor> interactorProvider;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<PlaybackViewState.Interactor> playbackInteractorProvider;

  private final javax.inject.Provider<CatalogInteractor> catalogInteractorProvider;

  /**
   * Second provider of the same CatalogInteractor type. It is passed as the module's
   * sourceInteractor argument while the first goes in as catalogInteractor, and because the types
   * match, swapping them would still compile.
   */
  private final javax.inject.Provider<CatalogInteractor> catalogInteractorProvider2;

  public ChannelMenuModule_ProvideChannelMenuPresenterComplexFactory(
      ChannelMenuModule module,
      javax.inject.Provider<ChannelMenu> menuProvider,
      javax.inject.Provider<ChannelMenuInteractor> interactorProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<PlaybackViewState.Interactor> playbackInteractorProvider,
      javax.inject.Provider<CatalogInteractor> catalogInteractorProvider,
      javax.inject.Provider<CatalogInteractor> catalogInteractorProvider2) {
    this.module = module;
    this.menuProvider = menuProvider;
    this.interactorProvider = interactorProvider;
    this.contextProvider = contextProvider;
    this.playbackInteractorProvider = playbackInteractorProvider;
    this.catalogInteractorProvider = catalogInteractorProvider;
    this.catalogInteractorProvider2 = catalogInteractorProvider2;
  }

  @Override
  public ChannelsContract.ChannelMenuPresenter get() {
    // Every provider is called on each get, so whether the same objects come back each time is
    // decided by the providers, not by this factory.
    return proxyProvideChannelMenuPresenterComplex(
        module,
        menuProvider.get(),
        interactorProvider.get(),
        contextProvider.get(),
        playbackInteractorProvider.get(),
        catalogInteractorProvider.get(),
        catalogInteractorProvider2.get());
  }

  public static ChannelMenuModule_ProvideChannelMenuPresenterComplexFactory create(
      ChannelMenuModule module,
      javax.inject.Provider<ChannelMenu> menuProvider,
      javax.inject.Provider<ChannelMenuInteractor> interactorProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<PlaybackViewState.Interactor> playbackInteractorProvider,
      javax.inject.Provider<CatalogInteractor> catalogInteractorProvider,
      javax.inject.Provider<CatalogInteractor> catalogInteractorProvider2) {
    return new ChannelMenuModule_ProvideChannelMenuPresenterComplexFactory(
        module,
        menuProvider,
        interactorProvider,
        contextProvider,
        playbackInteractorProvider,
        catalogInteractorProvider,
        catalogInteractorProvider2);
  }

  public static ChannelsContract.ChannelMenuPresenter proxyProvideChannelMenuPresenterComplex(
      ChannelMenuModule instance,
      ChannelMenu menu,
      ChannelMenuInteractor interactor,
      Context context,
      PlaybackViewState.Interactor playbackInteractor,
      CatalogInteractor catalogInteractor,
      CatalogInteractor sourceInteractor) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so the binding never yields null.
    return Preconditions.checkNotNull(
        instance.createChannelMenuPresenter(
            menu, interactor, context, playbackInteractor, catalogInteractor, sourceInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
