/*
 * Dagger factory that assembles a PlaybackNavigator from nine providers: the channel menu, screen,
 * home menu, channel selector, playback and clock presenters, the Mediateka and Kinozal
 * presenters, and the film-on-TV controller. The providers are held from construction and asked
 * for instances only inside get. Each navigator therefore receives whatever the providers hand out
 * at that moment.
 */
package com.lorranix.ngtv.mvp.navigation;

import com.lorranix.ngtv.contracts.ChannelsContract;
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalPresenter;
import com.lorranix.ngtv.mediateka.FilmOnTvController;
import com.lorranix.ngtv.mediateka.ui.MediatekaPresenter;
import com.lorranix.ngtv.ui.clock.ClockContract;
import com.lorranix.ngtv.ui.homemenu.HomeMenuContract;
import com.lorranix.ngtv.ui.main.PlaybackContract;
import com.lorranix.ngtv.ui.screen.ScreenContract;
import com.lorranix.ngtv.ui.selector.SelectorOfChannelContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaybackNavigator_Factory implements Factory<PlaybackNavigator> {
  private Provider<ChannelsContract.ChannelMenuPresenter> channelMenuPresenterProvider;
  private Provider<ScreenContract.Presenter> screenPresenterProvider;
  private Provider<HomeMenuContract.Presenter> homeMenuPresenterProvider;
  private Provider<SelectorOfChannelContract.Presenter> selectorPresenterProvider;
  private Provider<PlaybackContract.Presenter> playbackPresenterProvider;
  private Provider<ClockContract.Presenter> clockPresenterProvider;
  private Provider<MediatekaPresenter> mediatekaPresenterProvider;
  private Provider<KinozalPresenter> kinozalPresenterProvider;
  private Provider<FilmOnTvController> filmOnTvControllerProvider;

  /**
   * Only stores the providers, so no presenter or controller is created while the factory itself
   * is being built.
   */
  public PlaybackNavigator_Factory(
      Provider<ChannelsContract.ChannelMenuPresenter> channelMenuPresenterProvider,
      Provider<ScreenContract.Presenter> screenPresenterProvider,
      Provider<HomeMenuContract.Presenter> homeMenuPresenterProvider,
      Provider<SelectorOfChannelContract.Presenter> selectorPresenterProvider,
      Provider<PlaybackContract.Presenter> playbackPresenterProvider,
      Provider<ClockContract.Presenter> clockPresenterProvider,
      Provider<MediatekaPresenter> mediatekaPresenterProvider,
      Provider<KinozalPresenter> kinozalPresenterProvider,
      Provider<FilmOnTvController> filmOnTvControllerProvider) {
    this.channelMenuPresenterProvider = channelMenuPresenterProvider;
    this.screenPresenterProvider = screenPresenterProvider;
    this.homeMenuPresenterProvider = homeMenuPresenterProvider;
    this.selectorPresenterProvider = selectorPresenterProvider;
    this.playbackPresenterProvider = playbackPresenterProvider;
    this.clockPresenterProvider = clockPresenterProvider;
    this.mediatekaPresenterProvider = mediatekaPresenterProvider;
    this.kinozalPresenterProvider = kinozalPresenterProvider;
    this.filmOnTvControllerProvider = filmOnTvControllerProvider;
  }

  @Override
  public PlaybackNavigator get() {
    // Each call yields a new navigator; unscoped providers also yield fresh presenters, while
    // scoped ones hand back the same instances. Java evaluates the arguments left to right, so any
    // side effects of creating the presenters happen in this order, channel menu first and
    // controller last.
    return new PlaybackNavigator(
        channelMenuPresenterProvider.get(),
        screenPresenterProvider.get(),
        homeMenuPresenterProvider.get(),
        selectorPresenterProvider.get(),
        playbackPresenterProvider.get(),
        clockPresenterProvider.get(),
        mediatekaPresenterProvider.get(),
        kinozalPresenterProvider.get(),
        filmOnTvControllerProvider.get());
  }
}
