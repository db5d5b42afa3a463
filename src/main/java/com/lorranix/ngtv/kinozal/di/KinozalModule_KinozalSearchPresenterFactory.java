/*
 * Supplies KinozalSearchPresenter for Dagger by calling KinozalModule.provideSearchPresenter with
 * a KinozalInteractor and a SchedulerProvider taken from providers. The constructor and create
 * only store the module and providers. Each get() resolves both, calls the module and null-checks
 * the result.
 */
package com.lorranix.ngtv.kinozal.di;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.ngtv.kinozal.data.service.KinozalInteractor;
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalSearchPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KinozalModule_KinozalSearchPresenterFactory implements Factory<KinozalSearchPresenter> {
  private final KinozalModule module;

  private final Provider<KinozalInteractor> interactorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public KinozalModule_KinozalSearchPresenterFactory(KinozalModule module,
      Provider<KinozalInteractor> interactorProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Resolves the interactor first, then the scheduler, on every call; no presenter is cached here.
   */
  @Override
  public KinozalSearchPresenter get() {
    return proxyKinozalSearchPresenter(module, interactorProvider.get(), schedulerProvider.get());
  }

  public static KinozalModule_KinozalSearchPresenterFactory create(KinozalModule module,
      Provider<KinozalInteractor> interactorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new KinozalModule_KinozalSearchPresenterFactory(module, interactorProvider, schedulerProvider);
  }

  /**
   * Shared static path; a null from the module becomes a NullPointerException with the quoted
   * message.
   */
  public static KinozalSearchPresenter proxyKinozalSearchPresenter(KinozalModule instance,
      KinozalInteractor interactor, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(instance.provideSearchPresenter(interactor, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
