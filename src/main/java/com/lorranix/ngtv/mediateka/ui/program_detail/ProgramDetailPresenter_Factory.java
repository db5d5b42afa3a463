/*
 * Builds a ProgramDetailPresenter from twelve dependencies held as raw Provider references. get
 * asks every provider for a value, casts each to the type the presenter constructor expects and
 * passes them by position, so each call creates a new presenter. Because the providers are
 * untyped, a provider wired to the wrong slot still compiles. It then fails with
 * ClassCastException at get, not at construction.
 */
package com.lorranix.ngtv.mediateka.ui.program_detail;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.android.ResourceProvider;
import com.lorranix.ngtv.contracts.EpgContract;
import com.lorranix.ngtv.contracts.PlaybackNavigatorContract;
import com.lorranix.ngtv.domain.analytics.AppAnalytics;
import com.lorranix.ngtv.domain.catchup.CatchUpManager;
import com.lorranix.ngtv.mediateka.MediatekaContract;
import com.lorranix.ngtv.mediateka.SeasonsSeriesHolder;
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuInteractor;
import com.lorranix.ngtv.ui.screen.ScreenContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramDetailPresenter_Factory implements Factory<ProgramDetailPresenter> {
  /**
   * Fields are raw and non-final. Their order here mirrors both the constructor parameters and the
   * arguments passed in get, and all three lists must stay aligned.
   */
  private Provider channelMenuInteractorProvider;

  private Provider epgRepositoryProvider;

  private Provider schedulerProvider;

  private Provider resourceProvider;

  private Provider catchUpManagerProvider;

  private Provider playbackNavigatorProvider;

  private Provider appAnalyticsProvider;

  private Provider programsRepositoryProvider;

  private Provider mediatekaInteractorProvider;

  private Provider seasonsSeriesHolderProvider;

  private Provider watchedMeRepositoryProvider;

  private Provider playbackPlayerParametersProvider;

  /**
   * The constructor stores the providers without checking them. A null provider surfaces as a
   * NullPointerException only when get calls it.
   */
  public ProgramDetailPresenter_Factory(Provider channelMenuInteractorProvider, Provider epgRepositoryProvider, Provider schedulerProvider, Provider resourceProvider, Provider catchUpManagerProvider, Provider playbackNavigatorProvider, Provider appAnalyticsProvider, Provider programsRepositoryProvider, Provider mediatekaInteractorProvider, Provider seasonsSeriesHolderProvider, Provider watchedMeRepositoryProvider, Provider playbackPlayerParametersProvider) {
    this.channelMenuInteractorProvider = channelMenuInteractorProvider;
    this.epgRepositoryProvider = epgRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.resourceProvider = resourceProvider;
    this.catchUpManagerProvider = catchUpManagerProvider;
    this.playbackNavigatorProvider = playbackNavigatorProvider;
    this.appAnalyticsProvider = appAnalyticsProvider;
    this.programsRepositoryProvider = programsRepositoryProvider;
    this.mediatekaInteractorProvider = mediatekaInteractorProvider;
    this.seasonsSeriesHolderProvider = seasonsSeriesHolderProvider;
    this.watchedMeRepositoryProvider = watchedMeRepositoryProvider;
    this.playbackPlayerParametersProvider = playbackPlayerParametersProvider;
  }

  @Override
  public ProgramDetailPresenter get() {
    // Each cast fixes which provider feeds which constructor parameter. For example, the eighth
    // provider, programsRepositoryProvider, must yield a MediatekaContract.ProgramsRepository, and
    // the twelfth must yield a ScreenContract.PlaybackControlView.PlaybackPlayerParameters.
    // Providers are called in this top-to-bottom order, and a failing one stops construction
    // before any later provider is asked.
    return new ProgramDetailPresenter(
        (ChannelMenuInteractor) channelMenuInteractorProvider.get(),
        (EpgContract.EpgRepository) epgRepositoryProvider.get(),
        (SchedulerProvider) schedulerProvider.get(),
        (ResourceProvider) resourceProvider.get(),
        (CatchUpManager) catchUpManagerProvider.get(),
        (PlaybackNavigatorContract) playbackNavigatorProvider.get(),
        (AppAnalytics) appAnalyticsProvider.get(),
        (MediatekaContract.ProgramsRepository) programsRepositoryProvider.get(),
        (MediatekaContract.MediatekaInteractor) mediatekaInteractorProvider.get(),
        (SeasonsSeriesHolder) seasonsSeriesHolderProvider.get(),
        (MediatekaContract.WatchedMeRepository) watchedMeRepositoryProvider.get(),
        (ScreenContract.PlaybackControlView.PlaybackPlayerParameters) playbackPlayerParametersProvider.get());
  }
}
