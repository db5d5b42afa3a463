/*
 * Dagger factory that builds a new, separate ChannelMenuPortrait on every get call, taking each of
 * the five dependencies from its Provider. The Providers are raw, so each value is cast to its
 * constructor parameter type. A provider that supplies the wrong type fails with
 * ClassCastException only when get runs, not when the factory is constructed.
 */
package com.lorranix.ngtv.ui.portraitmenu.presenters;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.ngtv.contracts.ParentalControl;
import com.lorranix.ngtv.domain.analytics.AppAnalytics;
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuInteractor;
import com.lorranix.ngtv.ui.homemenu.settings.SettingsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelMenuPortrait_Factory implements Factory<ChannelMenuPortrait> {
  private Provider interactorProvider;

  private Provider parentalControlProvider;

  private Provider settingsProvider;

  private Provider schedulerProvider;

  private Provider analyticsProvider;

  public ChannelMenuPortrait_Factory(
      Provider interactorProvider,
      Provider parentalControlProvider,
      Provider settingsProvider,
      Provider schedulerProvider,
      Provider analyticsProvider) {
    this.interactorProvider = interactorProvider;
    this.parentalControlProvider = parentalControlProvider;
    this.settingsProvider = settingsProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ChannelMenuPortrait get() {
    return new ChannelMenuPortrait(
        (ChannelMenuInteractor) interactorProvider.get(),
        (ParentalControl.ParentalControlManager) parentalControlProvider.get(),
        (SettingsContract.SettingsInteractor) settingsProvider.get(),
        (SchedulerProvider) schedulerProvider.get(),
        (AppAnalytics) analyticsProvider.get());
  }
}
