/*
 * Builds a PlaybackPresenter by calling its constructor directly with ten dependencies taken from
 * providers. Each get() reads every provider once and creates the presenter with new, so this
 * class never hands out the same instance twice. It uses the same ten dependency types, in the
 * same order, as the module-based factory. Unlike that factory, it involves no module and no null
 * check on the result.
 */
package com.lorranix.ngtv.ui.main;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.android.ResourceProvider;
import com.lorranix.core.SessionManager;
import com.lorranix.core.SessionMonitor;
import com.lorranix.ngtv.contracts.ChannelsContract;
import com.lorranix.ngtv.contracts.DialogsContract;
import com.lorranix.ngtv.contracts.EpgContract;
import com.lorranix.ngtv.contracts.SourceContract;
import com.lorranix.ngtv.mvp.navigation.ActivityRouter;
import com.lorranix.omegatv.auth.ui.data.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaybackPresenter_Factory implements Factory<PlaybackPresenter> {
  private Provider<ChannelsContract.Interactor> channelsInteractorProvider;

  private Provider<EpgContract.EpgInteractor> epgInteractorProvider;

  private Provider<SourceContract.Interactor> sourceInteractorProvider;

  private Provider<SchedulerProvider> schedulerProviderProvider;

  private Provider<SessionMonitor> sessionMonitorProvider;

  private Provider<SessionManager> sessionManagerProvider;

  private Provider<ActivityRouter> routerProvider;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ResourceProvider> resourceProviderProvider;

  private Provider<DialogsContract.DialogManager> dialogManagerProvider;

  /**
   * Keeps the ten providers in parameter order and fetches nothing until get() is called.
   */
  public PlaybackPresenter_Factory(
      Provider<ChannelsContract.Interactor> channelsInteractorProvider,
      Provider<EpgContract.EpgInteractor> epgInteractorProvider,
      Provider<SourceContract.Interactor> sourceInteractorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<SessionMonitor> sessionMonitorProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ActivityRouter> routerProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<DialogsContract.DialogManager> dialogManagerProvider) {
    this.channelsInteractorProvider = channelsInteractorProvider;
    this.epgInteractorProvider = epgInteractorProvider;
    this.sourceInteractorProvider = sourceInteractorProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.sessionMonitorProvider = sessionMonitorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.routerProvider = routerProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  /**
   * A constructor call cannot yield null, so no check follows it. Provider values are fetched left
   * to right, and an exception from any of them stops construction before a presenter exists.
   */
  @Override
  public PlaybackPresenter get() {
    return new PlaybackPresenter(channelsInteractorProvider.get(), epgInteractorProvider.get(), sourceInteractorProvider.get(), schedulerProviderProvider.get(), sessionMonitorProvider.get(), sessionManagerProvider.get(), routerProvider.get(), preferencesHelperProvider.get(), resourceProviderProvider.get(), dialogManagerProvider.get());
  }
}
