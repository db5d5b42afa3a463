/*
 * Dagger factory that produces a ScreenContract.IPlaybackState.PlaybackStateListener by passing a
 * PlaybackStatePresenter to ScreenModule.providePlaybackStateListener. get() resolves the
 * presenter and delegates to the static method of the same name; create() is a static shortcut for
 * the constructor.
 */
package com.lorranix.ngtv.ui.screen;

import com.lorranix.ngtv.ui.screen.stateview.PlaybackStatePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenModule_ProvidePlaybackStateListener$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<ScreenContract.IPlaybackState.PlaybackStateListener> {
  private final ScreenModule module;

  private final Provider<PlaybackStatePresenter> presenterProvider;

  public ScreenModule_ProvidePlaybackStateListener$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
      ScreenModule module, Provider<PlaybackStatePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ScreenContract.IPlaybackState.PlaybackStateListener get() {
    // Like the factory for IPlaybackState.Presenter, this takes a PlaybackStatePresenter from a
    // provider, so whether the listener and that presenter wrap one object depends on the
    // provider's scoping.
    return providePlaybackStateListener(module, presenterProvider.get());
  }

  public static ScreenContract.IPlaybackState.PlaybackStateListener providePlaybackStateListener(
      ScreenModule instance, PlaybackStatePresenter presenter) {
    // A null from the module method throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePlaybackStateListener(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScreenModule_ProvidePlaybackStateListener$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(
      ScreenModule module, Provider<PlaybackStatePresenter> presenterProvider) {
    return new ScreenModule_ProvidePlaybackStateListener$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, presenterProvider);
  }
}
