/*
 * Builds a new KeyEventManager on each get() from four providers: the playback navigator,
 * monitoring manager, features manager and device config holder. Each provider is read once per
 * get(), in constructor order, and nothing is cached. Every call therefore yields a separate
 * manager, though managers may share dependencies if the providers return shared objects.
 */
package com.lorranix.ngtv.domain.helpers;

import com.lorranix.common.device.DeviceConfigHolder;
import com.lorranix.ngtv.contracts.PlaybackNavigatorContract;
import com.lorranix.ngtv.misc.features.FeaturesManager;
import com.lorranix.ngtv.misc.monitoring.MonitoringManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeyEventManager_Factory implements Factory<KeyEventManager> {
  /**
   * The fields are not final, but only the constructor assigns them.
   */
  private Provider<PlaybackNavigatorContract> playbackNavigatorProvider;

  private Provider<MonitoringManager> monitoringManagerProvider;

  private Provider<FeaturesManager> featuresManagerProvider;

  private Provider<DeviceConfigHolder> deviceConfigHolderProvider;

  public KeyEventManager_Factory(
      Provider<PlaybackNavigatorContract> playbackNavigatorProvider,
      Provider<MonitoringManager> monitoringManagerProvider,
      Provider<FeaturesManager> featuresManagerProvider,
      Provider<DeviceConfigHolder> deviceConfigHolderProvider) {
    this.playbackNavigatorProvider = playbackNavigatorProvider;
    this.monitoringManagerProvider = monitoringManagerProvider;
    this.featuresManagerProvider = featuresManagerProvider;
    this.deviceConfigHolderProvider = deviceConfigHolderProvider;
  }

  @Override
  public KeyEventManager get() {
    return new KeyEventManager(
        playbackNavigatorProvider.get(),
        monitoringManagerProvider.get(),
        featuresManagerProvider.get(),
        deviceConfigHolderProvider.get());
  }
}
