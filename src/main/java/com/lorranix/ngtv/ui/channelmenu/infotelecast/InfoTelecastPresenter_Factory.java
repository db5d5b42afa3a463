package com.lorranix.ngtv.ui.channelmenu.infotelecast;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.android.ResourceProvider;
import com.lorranix.ngtv.contracts.ChannelsContract;
import com.lorranix.ngtv.contracts.EpgContract;
import com.lorranix.ngtv.contracts.PlaybackNavigatorContract;
import com.lorranix.ngtv.domain.analytics.AppAnalytics;
import com.lorranix.ngtv.domain.catchup.CatchUpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for InfoTelecastPresenter. It keeps one provider per constructor argument and
 * holds no built instance.
 */
public final class InfoTelecastPresenter_Factory
    implements Factory<InfoTelecastPresenter> {
  private Provider<ChannelsContract.Interactor> channelsInteractorProvider;

  private Provider<EpgContract.EpgRepository> epgRepositoryProvider;

  private Provider<SchedulerProvider> schedulerProviderProvider;

  private Provider<ResourceProvider> resourceProviderProvider;

  private Provider<CatchUpManager> catchUpManagerProvider;

  private Provider<PlaybackNavigatorContract> playbackNavigatorProvider;

  private Provider<AppAnalytics> appAnalyticsProvider;

  @Override
  public InfoTelecastPresenter get() {
    return new InfoTelecastPresenter(
        channelsInteractorProvider.get(),
        epgRepositoryProvider.get(),
        schedulerProviderProvider.get(),
        resourceProviderProvider.get(),
        catchUpManagerProvider.get(),
        playbackNavigatorProvider.get(),
        appAnalyticsProvider.get());
  }
}
