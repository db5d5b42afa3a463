/*
 * Dagger Factory that builds a ChannelMenu through its constructor from five providers, resolving
 * each provider on every get call.
 */
package com.lorranix.ngtv.ui.channelmenu;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.ngtv.contracts.ParentalControl;
import com.lorranix.ngtv.domain.analytics.AppAnalytics;
import com.lorranix.ngtv.ui.homemenu.settings.SettingsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelMenu_Factory implements Factory<ChannelMenu> {
  private Provider<ChannelMenuInteractor> interactorProvider;

  private Provider<ParentalControl.ParentalControlManager> parentalControlProvider;

  private Provider<SettingsContract.SettingsInteractor> settingsInteractorProvider;

  private Provider<SchedulerProvider> schedulerProviderProvider;

  private Provider<AppAnalytics> analyticsProvider;

  public ChannelMenu_Factory(
      Provider<ChannelMenuInteractor> interactorProvider,
      Provider<ParentalControl.ParentalControlManager> parentalControlProvider,
      Provider<SettingsContract.SettingsInteractor> settingsInteractorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<AppAnalytics> analyticsProvider) {
    this.interactorProvider = interactorProvider;
    this.parentalControlProvider = parentalControlProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ChannelMenu get() {
    // Each call makes a new ChannelMenu. The ChannelMenu constructor immediately subscribes to the
    // settings interactor's show-current-program setting, so every instance starts its own
    // subscription that updates the shared ChannelAdapter flag.
    return new ChannelMenu(
            interactorProvider.get(),
            parentalControlProvider.get(),
            settingsInteractorProvider.get(),
            schedulerProviderProvider.get(),
            analyticsProvider.get());
  }
}
