/*
 * Supplies KinozalLeftMenuPresenter for Dagger from KinozalModule.provideLeftMenuPresenter. That
 * method receives a KinozalInteractor, a SchedulerProvider, the mediateka DialogManager, a
 * ResourceProvider and a ChannelMenuInteractor. The constructor and create only store the module
 * and five providers. Each get() resolves all five in a fixed order, calls the module and
 * null-checks the result through proxyKinozalLeftMenuPresenter.
 */
package com.lorranix.ngtv.kinozal.di;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.android.ResourceProvider;
import com.lorranix.ngtv.kinozal.data.service.KinozalInteractor;
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalLeftMenuPresenter;
import com.lorranix.ngtv.mediateka.MediatekaContract;
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KinozalModule_KinozalLeftMenuPresenterFactory implements Factory<KinozalLeftMenuPresenter> {
  private final KinozalModule module;

  private final Provider<KinozalInteractor> interactorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<MediatekaContract.DialogManager> dialogManagerProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  /**
   * The channel menu interactor is the dependency that sets this presenter's inputs apart from the
   * filmography presenter's.
   */
  private final Provider<ChannelMenuInteractor> channelMenuInteractorProvider;

  /**
   * Stores the providers without resolving any; the parameter order is the same as in create and
   * in the module call.
   */
  public KinozalModule_KinozalLeftMenuPresenterFactory(KinozalModule module,
      Provider<KinozalInteractor> interactorProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<MediatekaContract.DialogManager> dialogManagerProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<ChannelMenuInteractor> channelMenuInteractorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.channelMenuInteractorProvider = channelMenuInteractorProvider;
  }

  /**
   * Each call resolves interactor, scheduler, dialog manager, resources and channel menu
   * interactor in that order, then calls the module method once.
   */
  @Override
  public KinozalLeftMenuPresenter get() {
    return proxyKinozalLeftMenuPresenter(module, interactorProvider.get(), schedulerProvider.get(), dialogManagerProvider.get(), resourceProviderProvider.get(), channelMenuInteractorProvider.get());
  }

  public static KinozalModule_KinozalLeftMenuPresenterFactory create(KinozalModule module,
      Provider<KinozalInteractor> interactorProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<MediatekaContract.DialogManager> dialogManagerProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<ChannelMenuInteractor> channelMenuInteractorProvider) {
    return new KinozalModule_KinozalLeftMenuPresenterFactory(module, interactorProvider, schedulerProvider, dialogManagerProvider, resourceProviderProvider, channelMenuInteractorProvider);
  }

  /**
   * Static call path also used by get(); a null from provideLeftMenuPresenter raises
   * NullPointerException with the quoted message instead of being returned.
   */
  public static KinozalLeftMenuPresenter proxyKinozalLeftMenuPresenter(KinozalModule instance,
      KinozalInteractor interactor, SchedulerProvider schedulerProvider,
      MediatekaContract.DialogManager dialogManager, ResourceProvider resourceProvider,
      ChannelMenuInteractor channelMenuInteractor) {
    return Preconditions.checkNotNull(instance.provideLeftMenuPresenter(interactor, schedulerProvider, dialogManager, resourceProvider, channelMenuInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
