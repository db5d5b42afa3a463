/*
 * Supplies KinozalSerialController for Dagger by calling KinozalModule.provideSerialController
 * with the Kinozal interactor, the channels interactor from ChannelsContract and a scheduler
 * provider. The constructor and create only store the module and three providers. Each get()
 * resolves them in order and null-checks the result through proxyKinozalSerialController.
 */
package com.lorranix.ngtv.kinozal.di;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.ngtv.contracts.ChannelsContract;
import com.lorranix.ngtv.kinozal.data.service.KinozalInteractor;
import com.lorranix.ngtv.kinozal.player.KinozalSerialController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KinozalModule_KinozalSerialControllerFactory implements Factory<KinozalSerialController> {
  private final KinozalModule module;

  private final Provider<KinozalInteractor> interactorProvider;

  /**
   * Channel data reaches the controller only through this provider; the other inputs come from the
   * Kinozal side.
   */
  private final Provider<ChannelsContract.Interactor> channelsInteractorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public KinozalModule_KinozalSerialControllerFactory(KinozalModule module,
      Provider<KinozalInteractor> interactorProvider,
      Provider<ChannelsContract.Interactor> channelsInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.channelsInteractorProvider = channelsInteractorProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Resolves the Kinozal interactor, the channels interactor and the scheduler in that order, then
   * calls the module method again on each call.
   */
  @Override
  public KinozalSerialController get() {
    return proxyKinozalSerialController(module, interactorProvider.get(), channelsInteractorProvider.get(), schedulerProvider.get());
  }

  public static KinozalModule_KinozalSerialControllerFactory create(KinozalModule module,
      Provider<KinozalInteractor> interactorProvider,
      Provider<ChannelsContract.Interactor> channelsInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new KinozalModule_KinozalSerialControllerFactory(module, interactorProvider, channelsInteractorProvider, schedulerProvider);
  }

  /**
   * A null controller from the module raises NullPointerException with the quoted message.
   */
  public static KinozalSerialController proxyKinozalSerialController(KinozalModule instance,
      KinozalInteractor interactor, ChannelsContract.Interactor channelsInteractor,
      SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(instance.provideSerialController(interactor, channelsInteractor, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
