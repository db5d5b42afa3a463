/*
 * Supplies KinozalFilmographyPresenter for Dagger by passing an interactor, a scheduler provider,
 * a dialog manager and a resource provider to KinozalModule.provideFilmographyPresenter. The
 * constructor and create store the module with four providers and resolve nothing. Each get()
 * resolves all four, calls the module method once and rejects a null result through
 * proxyKinozalFilmographyPresenter.
 */
package com.lorranix.ngtv.kinozal.di;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.android.ResourceProvider;
import com.lorranix.ngtv.kinozal.data.service.KinozalInteractor;
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalFilmographyPresenter;
import com.lorranix.ngtv.mediateka.MediatekaContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KinozalModule_KinozalFilmographyPresenterFactory implements Factory<KinozalFilmographyPresenter> {
  private final KinozalModule module;

  private final Provider<KinozalInteractor> interactorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<MediatekaContract.DialogManager> dialogManagerProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  /**
   * Argument order here must match create and get; all four providers are needed before get() can
   * run.
   */
  public KinozalModule_KinozalFilmographyPresenterFactory(KinozalModule module,
      Provider<KinozalInteractor> interactorProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<MediatekaContract.DialogManager> dialogManagerProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  /**
   * Every call resolves the four providers in order, interactor, scheduler, dialog manager,
   * resources, and then calls the module method again; nothing is cached here.
   */
  @Override
  public KinozalFilmographyPresenter get() {
    return proxyKinozalFilmographyPresenter(module, interactorProvider.get(), schedulerProvider.get(), dialogManagerProvider.get(), resourceProviderProvider.get());
  }

  public static KinozalModule_KinozalFilmographyPresenterFactory create(KinozalModule module,
      Provider<KinozalInteractor> interactorProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<MediatekaContract.DialogManager> dialogManagerProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    return new KinozalModule_KinozalFilmographyPresenterFactory(module, interactorProvider, schedulerProvider, dialogManagerProvider, resourceProviderProvider);
  }

  /**
   * Static path shared with get(); it throws NullPointerException with the quoted message if the
   * module returns null.
   */
  public static KinozalFilmographyPresenter proxyKinozalFilmographyPresenter(KinozalModule instance,
      KinozalInteractor interactor, SchedulerProvider schedulerProvider,
      MediatekaContract.DialogManager dialogManager, ResourceProvider resourceProvider) {
    return Preconditions.checkNotNull(instance.provideFilmographyPresenter(interactor, schedulerProvider, dialogManager, resourceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
