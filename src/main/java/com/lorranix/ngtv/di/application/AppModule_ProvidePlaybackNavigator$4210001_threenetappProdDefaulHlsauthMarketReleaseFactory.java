/*
 * Assembles the PlaybackNavigatorContract by passing nine collaborators to
 * AppModule.providePlaybackNavigator: presenters for the channel menu, screen, home menu, channel
 * selector, playback, clock, kinozal and mediateka, plus a FilmOnTvController. The constructor or
 * create only stores the module and the nine providers. Each get call resolves all nine and routes
 * them through the static proxy, which calls the module and throws on a null navigator. Because
 * every collaborator is fetched before the module runs, a failure in any one provider prevents a
 * navigator from being built.
 */
package com.lorranix.ngtv.di.application;

import com.lorranix.ngtv.contracts.ChannelsContract;
import com.lorranix.ngtv.contracts.PlaybackNavigatorContract;
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalPresenter;
import com.lorranix.ngtv.mediateka.FilmOnTvController;
import com.lorranix.ngtv.mediateka.ui.MediatekaPresenter;
import com.lorranix.ngtv.ui.clock.ClockContract;
import com.lorranix.ngtv.ui.homemenu.HomeMenuContract;
import com.lorranix.ngtv.ui.main.PlaybackContract;
import com.lorranix.ngtv.ui.screen.ScreenContract;
import com.lorranix.ngtv.ui.selector.SelectorOfChannelContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePlaybackNavigator$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<PlaybackNavigatorContract> {
  /**
   * Module doing the construction, reused for each get call.
   */
  private final AppModule module;

  /**
   * Providers for the nine collaborators; none is resolved when the factory is created, only
   * inside get.
   */
  private final Provider<ChannelsContract.ChannelMenuPresenter> channelMenuPresenterProvider;

  private final Provider<ScreenContract.Presenter> screenPresenterProvider;

  private final Provider<HomeMenuContract.Presenter> homeMenuPresenterProvider;

  private final Provider<SelectorOfChannelContract.Presenter> selectorPresenterProvider;

  private final Provider<PlaybackContract.Presenter> playbackPresenterProvider;

  private final Provider<ClockContract.Presenter> clockPresenterProvider;

  private final Provider<KinozalPresenter> kinozalPresenterProvider;

  private final Provider<MediatekaPresenter> mediatekaPresenterProvider;

  private final Provider<FilmOnTvController> controllerProvider;

  /**
   * The nine providers are assigned without checks; a null provider fails only when get
   * dereferences it.
   */
  public AppModule_ProvidePlaybackNavigator$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
      AppModule module,
      Provider<ChannelsContract.ChannelMenuPresenter> channelMenuPresenterProvider,
      Provider<ScreenContract.Presenter> screenPresenterProvider,
      Provider<HomeMenuContract.Presenter> homeMenuPresenterProvider,
      Provider<SelectorOfChannelContract.Presenter> selectorPresenterProvider,
      Provider<PlaybackContract.Presenter> playbackPresenterProvider,
      Provider<ClockContract.Presenter> clockPresenterProvider,
      Provider<KinozalPresenter> kinozalPresenterProvider,
      Provider<MediatekaPresenter> mediatekaPresenterProvider,
      Provider<FilmOnTvController> controllerProvider) {
    this.module = module;
    this.channelMenuPresenterProvider = channelMenuPresenterProvider;
    this.screenPresenterProvider = screenPresenterProvider;
    this.homeMenuPresenterProvider = homeMenuPresenterProvider;
    this.selectorPresenterProvider = selectorPresenterProvider;
    this.playbackPresenterProvider = playbackPresenterProvider;
    this.clockPresenterProvider = clockPresenterProvider;
    this.kinozalPresenterProvider = kinozalPresenterProvider;
    this.mediatekaPresenterProvider = mediatekaPresenterProvider;
    this.controllerProvider = controllerProvider;
  }

  /**
   * Static creator with the same parameter order as the constructor; it adds no logic of its own.
   */
  public static AppModule_ProvidePlaybackNavigator$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(
      AppModule module,
      Provider<ChannelsContract.ChannelMenuPresenter> channelMenuPresenterProvider,
      Provider<ScreenContract.Presenter> screenPresenterProvider,
      Provider<HomeMenuContract.Presenter> homeMenuPresenterProvider,
      Provider<SelectorOfChannelContract.Presenter> selectorPresenterProvider,
      Provider<PlaybackContract.Presenter> playbackPresenterProvider,
      Provider<ClockContract.Presenter> clockPresenterProvider,
      Provider<KinozalPresenter> kinozalPresenterProvider,
      Provider<MediatekaPresenter> mediatekaPresenterProvider,
      Provider<FilmOnTvController> controllerProvider) {
    return new AppModule_ProvidePlaybackNavigator$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, channelMenuPresenterProvider, screenPresenterProvider, homeMenuPresenterProvider, selectorPresenterProvider, playbackPresenterProvider, clockPresenterProvider, kinozalPresenterProvider, mediatekaPresenterProvider, controllerProvider);
  }

  /**
   * Takes collaborators that are already resolved, so it can build a navigator without any
   * providers; the arguments are forwarded in the same order to providePlaybackNavigator.
   */
  public static PlaybackNavigatorContract proxyProvidePlaybackNavigator(AppModule instance,
      ChannelsContract.ChannelMenuPresenter channelMenuPresenter,
      ScreenContract.Presenter screenPresenter, HomeMenuContract.Presenter homeMenuPresenter,
      SelectorOfChannelContract.Presenter selectorPresenter,
      PlaybackContract.Presenter playbackPresenter, ClockContract.Presenter clockPresenter,
      KinozalPresenter kinozalPresenter, MediatekaPresenter mediatekaPresenter,
      FilmOnTvController controller) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.providePlaybackNavigator(channelMenuPresenter, screenPresenter, homeMenuPresenter, selectorPresenter, playbackPresenter, clockPresenter, kinozalPresenter, mediatekaPresenter, controller), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PlaybackNavigatorContract get() {
    // Providers are queried left to right, channel menu first and controller last, because Java
    // evaluates arguments in order. If, say, the fifth (playback) throws, the clock, kinozal,
    // mediateka and controller providers are never asked.
    return proxyProvidePlaybackNavigator(module, channelMenuPresenterProvider.get(), screenPresenterProvider.get(), homeMenuPresenterProvider.get(), selectorPresenterProvider.get(), playbackPresenterProvider.get(), clockPresenterProvider.get(), kinozalPresenterProvider.get(), mediatekaPresenterProvider.get(), controllerProvider.get());
  }
}
