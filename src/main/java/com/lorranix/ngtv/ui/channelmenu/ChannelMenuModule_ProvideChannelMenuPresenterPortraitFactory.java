/*
 * Dagger Factory for ChannelMenuPortrait. It resolves the channel menu interactor, the parental
 * control manager, the settings interactor, the scheduler provider and analytics, and passes them
 * to ChannelMenuModule.createChannelMenuPortrait. create builds the factory, get resolves the
 * providers on each call, and the static proxy method makes the module call.
 */
package com.lorranix.ngtv.ui.channelmenu;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.ngtv.contracts.ParentalControl;
import com.lorranix.ngtv.domain.analytics.AppAnalytics;
import com.lorranix.ngtv.ui.homemenu.settings.SettingsContract;
import com.lorranix.ngtv.ui.portraitmenu.presenters.ChannelMenuPortrait;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChannelMenuModule_ProvideChannelMenuPresenterPortraitFactory
    implements Factory<ChannelMenuPortrait> {
  /**
   * Module whose createChannelMenuPortrait method builds the result.
   */
  private final ChannelMenuModule module;
  private final javax.inject.Provider<ChannelMenuInteractor> interactorProvider;

  private final javax.inject.Provider<ParentalControl.ParentalControlManager> parentalControlProvider;

  private final javax.inject.Provider<SettingsContract.SettingsInteractor> settingsInteractorProvider;

  private final javax.inject.Provider<SchedulerProvider> schedulerProviderProvider;
  /**
   * Declared with the imported Provider name while the other fields spell out
   * javax.inject.Provider; both refer to the same interface.
   */
  private final Provider<AppAnalytics> analyticsProvider;

  public ChannelMenuModule_ProvideChannelMenuPresenterPortraitFactory(
      ChannelMenuModule module,
      javax.inject.Provider<ChannelMenuInteractor> interactorProvider,
      javax.inject.Provider<ParentalControl.ParentalControlManager> parentalControlProvider,
      javax.inject.Provider<SettingsContract.SettingsInteractor> settingsInteractorProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<AppAnalytics> analyticsProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.parentalControlProvider = parentalControlProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ChannelMenuPortrait get() {
    // Arguments go in the module method's parameter order: interactor, parental control, settings,
    // schedulers, analytics.
    return proxyProvideChannelMenuPresenterPortrait(
        module,
        interactorProvider.get(),
        parentalControlProvider.get(),
        settingsInteractorProvider.get(),
        schedulerProviderProvider.get(),
        analyticsProvider.get());
  }

  public static ChannelMenuModule_ProvideChannelMenuPresenterPortraitFactory create(
      ChannelMenuModule module,
      javax.inject.Provider<ChannelMenuInteractor> interactorProvider,
      javax.inject.Provider<ParentalControl.ParentalControlManager> parentalControlProvider,
      javax.inject.Provider<SettingsContract.SettingsInteractor> settingsInteractorProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<AppAnalytics> analyticsProvider) {
    return new ChannelMenuModule_ProvideChannelMenuPresenterPortraitFactory(
        module, interactorProvider, parentalControlProvider, settingsInteractorProvider, schedulerProviderProvider, analyticsProvider);
  }

  public static ChannelMenuPortrait proxyProvideChannelMenuPresenterPortrait(
      ChannelMenuModule instance, ChannelMenuInteractor interactor,
      ParentalControl.ParentalControlManager parentalControlManager,
      SettingsContract.SettingsInteractor settingsInteractor,
      SchedulerProvider schedulerProvider,
      AppAnalytics analytics) {
    // If the module returns null, this throws a NullPointerException with the message below
    // instead of returning the null.
    return Preconditions.checkNotNull(
        instance.createChannelMenuPortrait(interactor, parentalControlManager,
                settingsInteractor, schedulerProvider, analytics),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
