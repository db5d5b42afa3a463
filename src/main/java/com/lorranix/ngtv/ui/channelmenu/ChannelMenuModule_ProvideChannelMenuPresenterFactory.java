/*
 * Builds the TV channel menu for Dagger. Despite the class name it returns a ChannelMenu, made by
 * ChannelMenuModule.createChannelMenu. The constructor or create stores the module and ten
 * Providers without resolving them. Each get() takes one value from each Provider, in parameter
 * order, and calls the module. A null result is rejected, and no instance is retained between
 * calls.
 */
package com.lorranix.ngtv.ui.channelmenu;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.android.ResourceProvider;
import com.lorranix.common.ui.AppStorage;
import com.lorranix.ngtv.contracts.ParentalControl;
import com.lorranix.ngtv.domain.analytics.AppAnalytics;
import com.lorranix.ngtv.mediateka.MediatekaContract;
import com.lorranix.ngtv.misc.features.FeaturesManager;
import com.lorranix.ngtv.ui.homemenu.settings.SettingsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the TV channel menu (with header) from ChannelMenuModule.
 */
public final class ChannelMenuModule_ProvideChannelMenuPresenterFactory implements Factory<ChannelMenu> {
  /**
   * ChannelMenuModule whose createChannelMenu builds the result on every get().
   */
  private final ChannelMenuModule module;

  /**
   * Providers are stored instead of values, so each dependency is fetched when get() runs.
   */
  private final Provider<ChannelMenuInteractor> channelMenuInteractorProvider;

  private final Provider<ParentalControl.ParentalControlManager> parentalControlManagerProvider;

  private final Provider<SettingsContract.SettingsInteractor> settingsInteractorProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<AppAnalytics> appAnalyticsProvider;

  private final Provider<FeaturesManager> featuresManagerProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<AppStorage> appStorageProvider;

  private final Provider<MediatekaContract.MediatekaInteractor> mediatekaInteractorProvider;

  /**
   * MediatekaContract.DialogManager, the tenth and last argument to createChannelMenu.
   */
  private final Provider<MediatekaContract.DialogManager> dialogManagerProvider;

  /**
   * Only assigns fields. A null Provider is noticed only when get() calls it.
   */
  public ChannelMenuModule_ProvideChannelMenuPresenterFactory(ChannelMenuModule module,
      Provider<ChannelMenuInteractor> channelMenuInteractorProvider,
      Provider<ParentalControl.ParentalControlManager> parentalControlManagerProvider,
      Provider<SettingsContract.SettingsInteractor> settingsInteractorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<AppAnalytics> appAnalyticsProvider,
      Provider<FeaturesManager> featuresManagerProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AppStorage> appStorageProvider,
      Provider<MediatekaContract.MediatekaInteractor> mediatekaInteractorProvider,
      Provider<MediatekaContract.DialogManager> dialogManagerProvider) {
    this.module = module;
    this.channelMenuInteractorProvider = channelMenuInteractorProvider;
    this.parentalControlManagerProvider = parentalControlManagerProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.appAnalyticsProvider = appAnalyticsProvider;
    this.featuresManagerProvider = featuresManagerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.appStorageProvider = appStorageProvider;
    this.mediatekaInteractorProvider = mediatekaInteractorProvider;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  @Override
  public ChannelMenu get() {
    // Arguments are evaluated left to right. If featuresManagerProvider.get(), the sixth, throws,
    // the last four Providers are skipped and createChannelMenu never runs. A null ChannelMenu is
    // turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(module.createChannelMenu(channelMenuInteractorProvider.get(), parentalControlManagerProvider.get(), settingsInteractorProvider.get(), schedulerProviderProvider.get(), appAnalyticsProvider.get(), featuresManagerProvider.get(), resourceProviderProvider.get(), appStorageProvider.get(), mediatekaInteractorProvider.get(), dialogManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, with identical parameter order and no added checks or
   * caching.
   */
  public static ChannelMenuModule_ProvideChannelMenuPresenterFactory create(ChannelMenuModule module,
      Provider<ChannelMenuInteractor> channelMenuInteractorProvider,
      Provider<ParentalControl.ParentalControlManager> parentalControlManagerProvider,
      Provider<SettingsContract.SettingsInteractor> settingsInteractorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<AppAnalytics> appAnalyticsProvider,
      Provider<FeaturesManager> featuresManagerProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AppStorage> appStorageProvider,
      Provider<MediatekaContract.MediatekaInteractor> mediatekaInteractorProvider,
      Provider<MediatekaContract.DialogManager> dialogManagerProvider) {
    return new ChannelMenuModule_ProvideChannelMenuPresenterFactory(module, channelMenuInteractorProvider, parentalControlManagerProvider, settingsInteractorProvider, schedulerProviderProvider, appAnalyticsProvider, featuresManagerProvider, resourceProviderProvider, appStorageProvider, mediatekaInteractorProvider, dialogManagerProvider);
  }
}
