/*
 * Supplies KinozalProgramsPresenter for Dagger by calling KinozalModule.provideProgramsPresenter
 * with an interactor, a KinozalSearchPresenter, a scheduler provider, a dialog manager and a
 * resource provider. Building a programs presenter therefore also resolves a search presenter
 * first. The constructor and create only store the module and the five providers. Each get()
 * resolves them in a fixed order and null-checks the result.
 */
package com.lorranix.ngtv.kinozal.di;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.android.ResourceProvider;
import com.lorranix.ngtv.kinozal.data.service.KinozalInteractor;
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalProgramsPresenter;
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalSearchPresenter;
import com.lorranix.ngtv.mediateka.MediatekaContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KinozalModule_KinozalProgramsPresenterFactory implements Factory<KinozalProgramsPresenter> {
  private final KinozalModule module;

  private final Provider<KinozalInteractor> interactorProvider;

  /**
   * A search presenter is an input here, so whatever the search presenter needs is resolved along
   * with this presenter.
   */
  private final Provider<KinozalSearchPresenter> searchPresenterProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<MediatekaContract.DialogManager> dialogManagerProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  /**
   * Parameter order is interactor, search presenter, scheduler, dialog manager, resources; create
   * and get use the same order.
   */
  public KinozalModule_KinozalProgramsPresenterFactory(KinozalModule module,
      Provider<KinozalInteractor> interactorProvider,
      Provider<KinozalSearchPresenter> searchPresenterProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MediatekaContract.DialogManager> dialogManagerProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.searchPresenterProvider = searchPresenterProvider;
    this.schedulerProvider = schedulerProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  /**
   * Every call resolves all five providers and calls the module method again, so any sharing of
   * presenters depends on the providers, not on this factory.
   */
  @Override
  public KinozalProgramsPresenter get() {
    return proxyKinozalProgramsPresenter(module, interactorProvider.get(), searchPresenterProvider.get(), schedulerProvider.get(), dialogManagerProvider.get(), resourceProviderProvider.get());
  }

  public static KinozalModule_KinozalProgramsPresenterFactory create(KinozalModule module,
      Provider<KinozalInteractor> interactorProvider,
      Provider<KinozalSearchPresenter> searchPresenterProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MediatekaContract.DialogManager> dialogManagerProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    return new KinozalModule_KinozalProgramsPresenterFactory(module, interactorProvider, searchPresenterProvider, schedulerProvider, dialogManagerProvider, resourceProviderProvider);
  }

  /**
   * Static path used by get(); a null presenter from the module becomes a NullPointerException
   * with the quoted message.
   */
  public static KinozalProgramsPresenter proxyKinozalProgramsPresenter(KinozalModule instance,
      KinozalInteractor interactor, KinozalSearchPresenter searchPresenter,
      SchedulerProvider schedulerProvider, MediatekaContract.DialogManager dialogManager,
      ResourceProvider resourceProvider) {
    return Preconditions.checkNotNull(instance.provideProgramsPresenter(interactor, searchPresenter, schedulerProvider, dialogManager, resourceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
