/*
 * Builds a new SelectorOfChannelPresenter on each get() from an interactor, a scheduler provider
 * and analytics. The constructor takes typed providers but keeps them in raw fields, so get() must
 * cast every fetched value back.
 */
package com.lorranix.ngtv.ui.selector;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.ngtv.contracts.ChannelsContract;
import com.lorranix.ngtv.domain.analytics.AppAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectorOfChannelPresenter_Factory implements Factory<SelectorOfChannelPresenter> {
  private Provider interactorProvider;

  private Provider schedulerProviderProvider;

  private Provider analyticsProvider;

  public SelectorOfChannelPresenter_Factory(Provider<ChannelsContract.Interactor> interactorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<AppAnalytics> analyticsProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SelectorOfChannelPresenter get() {
    // Values are fetched in constructor-argument order: interactor, scheduler provider, then
    // analytics.
    return new SelectorOfChannelPresenter((ChannelsContract.Interactor) interactorProvider.get(),
        (SchedulerProvider) schedulerProviderProvider.get(),
        (AppAnalytics) analyticsProvider.get());
  }
}
