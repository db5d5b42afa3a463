/*
 * Dagger factory that produces a ScreenContract.IPlaybackState.Presenter by passing a
 * PlaybackStatePresenter to ScreenModule.providePlaybackPresenter. get() resolves the presenter
 * and delegates to the static providePlaybackErrorSolver; create() is a static shortcut for the
 * constructor.
 */
package com.lorranix.ngtv.ui.screen;

import com.lorranix.ngtv.ui.screen.stateview.PlaybackStatePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenModule_ProvidePlaybackErrorSolver$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<ScreenContract.IPlaybackState.Presenter> {
  private final ScreenModule module;

  private final Provider<PlaybackStatePresenter> presenterProvider;

  public ScreenModule_ProvidePlaybackErrorSolver$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
      ScreenModule module, Provider<PlaybackStatePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ScreenContract.IPlaybackState.Presenter get() {
    // Fetches the PlaybackStatePresenter from its provider on each call; whether that is a fresh
    // or a shared object depends on how that provider is scoped.
    return providePlaybackErrorSolver(module, presenterProvider.get());
  }

  public static ScreenContract.IPlaybackState.Presenter providePlaybackErrorSolver(ScreenModule instance,
      PlaybackStatePresenter presenter) {
    // A null from the module method throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePlaybackPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScreenModule_ProvidePlaybackErrorSolver$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(
      ScreenModule module, Provider<PlaybackStatePresenter> presenterProvider) {
    return new ScreenModule_ProvidePlaybackErrorSolver$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, presenterProvider);
  }
}
