/*
 * Builds a TimeshiftContract.Interactor from a DefaultTimeshiftRepository, a
 * DefaultTimeshiftClient, a SessionManager, a SchedulerProvider, a channels interactor, an
 * EpgInteractor and a FastChannelInteractor via TimeshiftModule.provideTimeshiftInteractor. The
 * factory stores the module and seven providers and resolves none of them until get() runs. get()
 * fetches each value once, left to right, and passes them to the static proxy. The proxy calls the
 * module and rejects a null interactor. Each get() repeats all of this, because nothing is cached.
 */
package com.lorranix.ngtv.di;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.core.SessionManager;
import com.lorranix.ngtv.api.timeshift.DefaultTimeshiftClient;
import com.lorranix.ngtv.contracts.ChannelsContract;
import com.lorranix.ngtv.contracts.TimeshiftContract;
import com.lorranix.ngtv.data.repository.timeshift.DefaultTimeshiftRepository;
import com.lorranix.ngtv.domain.interactors.EpgInteractor;
import com.lorranix.ngtv.ui.screen.playback.FastChannelInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimeshiftModule_ProvideInteractorFactory implements Factory<TimeshiftContract.Interactor> {
  private final TimeshiftModule module;

  /**
   * Typed to the concrete DefaultTimeshiftRepository class, not to a contract interface.
   */
  private final Provider<DefaultTimeshiftRepository> repositoryProvider;

  /**
   * Its value is the same type that DefaultSourceModule's timeshift client factory produces.
   */
  private final Provider<DefaultTimeshiftClient> clientProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<ChannelsContract.Interactor> channelsInteractorProvider;

  /**
   * Uses the concrete EpgInteractor from the domain interactors package, not
   * EpgContract.EpgInteractor, so the two are separate bindings.
   */
  private final Provider<EpgInteractor> epgInteractorProvider;

  private final Provider<FastChannelInteractor> fastChannelInteractorProvider;

  public TimeshiftModule_ProvideInteractorFactory(TimeshiftModule module,
                                                  Provider<DefaultTimeshiftRepository> repositoryProvider,
                                                  Provider<DefaultTimeshiftClient> clientProvider,
                                                  Provider<SessionManager> sessionManagerProvider,
                                                  Provider<SchedulerProvider> schedulerProviderProvider,
                                                  Provider<ChannelsContract.Interactor> channelsInteractorProvider,
                                                  Provider<EpgInteractor> epgInteractorProvider,
                                                  Provider<FastChannelInteractor> fastChannelInteractorProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.clientProvider = clientProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.channelsInteractorProvider = channelsInteractorProvider;
    this.epgInteractorProvider = epgInteractorProvider;
    this.fastChannelInteractorProvider = fastChannelInteractorProvider;
  }

  public static TimeshiftModule_ProvideInteractorFactory create(TimeshiftModule module,
                                                                Provider<DefaultTimeshiftRepository> repositoryProvider, Provider<DefaultTimeshiftClient> clientProvider,
                                                                Provider<SessionManager> sessionManagerProvider,
                                                                Provider<SchedulerProvider> schedulerProviderProvider,
                                                                Provider<ChannelsContract.Interactor> channelsInteractorProvider,
                                                                Provider<EpgInteractor> epgInteractorProvider,
                                                                Provider<FastChannelInteractor> fastChannelInteractorProvider) {
    return new TimeshiftModule_ProvideInteractorFactory(module, repositoryProvider, clientProvider, sessionManagerProvider, schedulerProviderProvider, channelsInteractorProvider, epgInteractorProvider, fastChannelInteractorProvider);
  }

  /**
   * Argument order is repository, client, session manager, scheduler provider, channels
   * interactor, EPG interactor and fast channel interactor, matching provideTimeshiftInteractor; a
   * null result throws NullPointerException with the message below.
   */
  public static TimeshiftContract.Interactor proxyProvideInteractor(TimeshiftModule instance,
                                                                    DefaultTimeshiftRepository repository, DefaultTimeshiftClient client,
                                                                    SessionManager sessionManager, SchedulerProvider schedulerProvider,
                                                                    ChannelsContract.Interactor channelsInteractor, EpgInteractor epgInteractor,
                                                                    FastChannelInteractor fastChannelInteractor) {
    return Preconditions.checkNotNull(instance.provideTimeshiftInteractor(repository, client, sessionManager, schedulerProvider, channelsInteractor, epgInteractor, fastChannelInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TimeshiftContract.Interactor get() {
    // Seven provider calls run left to right, one per dependency; a throw from an early provider
    // means the later ones and the module method are not invoked.
    return proxyProvideInteractor(module, repositoryProvider.get(), clientProvider.get(), sessionManagerProvider.get(), schedulerProviderProvider.get(), channelsInteractorProvider.get(), epgInteractorProvider.get(), fastChannelInteractorProvider.get());
  }
}
