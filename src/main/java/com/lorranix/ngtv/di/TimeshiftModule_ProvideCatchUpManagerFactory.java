/*
 * Builds a CatchUpManager from nine inputs: the module plus eight providers for the channel,
 * timeshift and EPG interactors, playback preferences, a dialog manager, a resource provider, an
 * AuthConfig and a SchedulerProvider. The constructor or create() only stores these references.
 * get() resolves each provider once, in declaration order, and passes all eight values to the
 * static proxy. The proxy calls TimeshiftModule.provideCatchUpManager and throws
 * NullPointerException if it returns null. No manager is cached, so each get() resolves every
 * input again and asks the module for a new result.
 */
package com.lorranix.ngtv.di;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.android.ResourceProvider;
import com.lorranix.core.AuthConfig;
import com.lorranix.ngtv.contracts.ChannelsContract;
import com.lorranix.ngtv.contracts.DialogsContract;
import com.lorranix.ngtv.contracts.EpgContract;
import com.lorranix.ngtv.contracts.PreferencesContract;
import com.lorranix.ngtv.contracts.TimeshiftContract;
import com.lorranix.ngtv.domain.catchup.CatchUpManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimeshiftModule_ProvideCatchUpManagerFactory implements Factory<CatchUpManager> {
  private final TimeshiftModule module;

  private final Provider<ChannelsContract.Interactor> channelsInteractorProvider;

  private final Provider<TimeshiftContract.Interactor> timeshiftInteractorProvider;

  private final Provider<EpgContract.EpgInteractor> epgInteractorProvider;

  private final Provider<PreferencesContract.PlaybackPreferences> preferencesProvider;

  private final Provider<DialogsContract.DialogManager> dialogManagerProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  /**
   * Assignment order does not matter, but the parameter order must line up with create() and the
   * proxy, since several parameters share the Provider type and the compiler can only tell them
   * apart by their type arguments.
   */
  public TimeshiftModule_ProvideCatchUpManagerFactory(TimeshiftModule module,
                                                      Provider<ChannelsContract.Interactor> channelsInteractorProvider,
                                                      Provider<TimeshiftContract.Interactor> timeshiftInteractorProvider,
                                                      Provider<EpgContract.EpgInteractor> epgInteractorProvider,
                                                      Provider<PreferencesContract.PlaybackPreferences> preferencesProvider,
                                                      Provider<DialogsContract.DialogManager> dialogManagerProvider,
                                                      Provider<ResourceProvider> resourceProviderProvider,
                                                      Provider<AuthConfig> authConfigProvider,
                                                      Provider<SchedulerProvider> schedulerProviderProvider) {
    this.module = module;
    this.channelsInteractorProvider = channelsInteractorProvider;
    this.timeshiftInteractorProvider = timeshiftInteractorProvider;
    this.epgInteractorProvider = epgInteractorProvider;
    this.preferencesProvider = preferencesProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.authConfigProvider = authConfigProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  /**
   * Static factory method equal to calling the constructor; it passes all nine arguments through
   * in the same order.
   */
  public static TimeshiftModule_ProvideCatchUpManagerFactory create(TimeshiftModule module,
                                                                    Provider<ChannelsContract.Interactor> channelsInteractorProvider,
                                                                    Provider<TimeshiftContract.Interactor> timeshiftInteractorProvider,
                                                                    Provider<EpgContract.EpgInteractor> epgInteractorProvider,
                                                                    Provider<PreferencesContract.PlaybackPreferences> preferencesProvider,
                                                                    Provider<DialogsContract.DialogManager> dialogManagerProvider,
                                                                    Provider<ResourceProvider> resourceProviderProvider,
                                                                    Provider<AuthConfig> authConfigProvider,
                                                                    Provider<SchedulerProvider> schedulerProviderProvider) {
    return new TimeshiftModule_ProvideCatchUpManagerFactory(module, channelsInteractorProvider, timeshiftInteractorProvider, epgInteractorProvider, preferencesProvider, dialogManagerProvider, resourceProviderProvider, authConfigProvider, schedulerProviderProvider);
  }

  /**
   * Takes values already resolved, which lets callers bypass the providers; the eight values must
   * follow provideCatchUpManager's parameter order, from the channels interactor to the scheduler
   * provider, and a null result throws NullPointerException.
   */
  public static CatchUpManager proxyProvideCatchUpManager(TimeshiftModule instance,
                                                          ChannelsContract.Interactor channelsInteractor, TimeshiftContract.Interactor timeshiftInteractor,
                                                          EpgContract.EpgInteractor epgInteractor, PreferencesContract.PlaybackPreferences preferences,
                                                          DialogsContract.DialogManager dialogManager, ResourceProvider resourceProvider,
                                                          AuthConfig authConfig, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(instance.provideCatchUpManager(channelsInteractor, timeshiftInteractor, epgInteractor, preferences, dialogManager, resourceProvider, authConfig, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CatchUpManager get() {
    // The eight providers are called left to right, from channelsInteractorProvider to
    // schedulerProviderProvider; if any one throws, the values fetched before it are dropped and
    // provideCatchUpManager is never reached.
    return proxyProvideCatchUpManager(module, channelsInteractorProvider.get(), timeshiftInteractorProvider.get(), epgInteractorProvider.get(), preferencesProvider.get(), dialogManagerProvider.get(), resourceProviderProvider.get(), authConfigProvider.get(), schedulerProviderProvider.get());
  }
}
