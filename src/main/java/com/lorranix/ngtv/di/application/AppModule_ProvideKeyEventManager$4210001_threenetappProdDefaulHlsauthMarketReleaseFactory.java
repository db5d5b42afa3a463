/*
 * Produces the KeyEventManager by passing a playback navigator, a device configuration holder, a
 * monitoring manager and a features manager, each resolved from its provider, to
 * AppModule.provideKeyEventManager. The constructor or create only stores the module and the four
 * providers. Every get call resolves all four and calls the static proxy, which invokes the module
 * and throws on a null result.
 */
package com.lorranix.ngtv.di.application;

import com.lorranix.common.device.DeviceConfigHolder;
import com.lorranix.ngtv.contracts.PlaybackNavigatorContract;
import com.lorranix.ngtv.domain.helpers.KeyEventManager;
import com.lorranix.ngtv.misc.features.FeaturesManager;
import com.lorranix.ngtv.misc.monitoring.MonitoringManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideKeyEventManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<KeyEventManager> {
  /**
   * Module that performs the construction; shared by all get calls on this factory.
   */
  private final AppModule module;

  private final Provider<PlaybackNavigatorContract> navigatorProvider;

  private final Provider<DeviceConfigHolder> deviceConfigHolderProvider;

  private final Provider<MonitoringManager> monitoringManagerProvider;

  private final Provider<FeaturesManager> featuresManagerProvider;

  public AppModule_ProvideKeyEventManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
      AppModule module, Provider<PlaybackNavigatorContract> navigatorProvider,
      Provider<DeviceConfigHolder> deviceConfigHolderProvider,
      Provider<MonitoringManager> monitoringManagerProvider,
      Provider<FeaturesManager> featuresManagerProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.deviceConfigHolderProvider = deviceConfigHolderProvider;
    this.monitoringManagerProvider = monitoringManagerProvider;
    this.featuresManagerProvider = featuresManagerProvider;
  }

  /**
   * Same as the constructor; nothing is resolved until get runs.
   */
  public static AppModule_ProvideKeyEventManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(
      AppModule module, Provider<PlaybackNavigatorContract> navigatorProvider,
      Provider<DeviceConfigHolder> deviceConfigHolderProvider,
      Provider<MonitoringManager> monitoringManagerProvider,
      Provider<FeaturesManager> featuresManagerProvider) {
    return new AppModule_ProvideKeyEventManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, navigatorProvider, deviceConfigHolderProvider, monitoringManagerProvider, featuresManagerProvider);
  }

  public static KeyEventManager proxyProvideKeyEventManager(AppModule instance,
      PlaybackNavigatorContract navigator, DeviceConfigHolder deviceConfigHolder,
      MonitoringManager monitoringManager, FeaturesManager featuresManager) {
    // checkNotNull throws a NullPointerException with the given message if the module returns
    // null.
    return Preconditions.checkNotNull(instance.provideKeyEventManager(navigator, deviceConfigHolder, monitoringManager, featuresManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public KeyEventManager get() {
    // Arguments are evaluated left to right, so the navigator provider is asked first and the
    // features manager provider last; an exception from any of them stops the chain before the
    // module is called.
    return proxyProvideKeyEventManager(module, navigatorProvider.get(), deviceConfigHolderProvider.get(), monitoringManagerProvider.get(), featuresManagerProvider.get());
  }
}
