/*
 * Supplies KinozalInteractor for Dagger by calling KinozalModule.provideKinozalInteractor with a
 * KinozalRepository, a SchedulerProvider and an Android Context. The constructor and create only
 * store the module and providers. Each get() resolves the three providers, calls the module method
 * and null-checks the result.
 */
package com.lorranix.ngtv.kinozal.di;

import android.content.Context;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.ngtv.kinozal.data.service.KinozalInteractor;
import com.lorranix.ngtv.kinozal.data.service.KinozalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KinozalModule_KinozalInteractorFactory implements Factory<KinozalInteractor> {
  private final KinozalModule module;

  private final Provider<KinozalRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<Context> contextProvider;

  public KinozalModule_KinozalInteractorFactory(KinozalModule module,
      Provider<KinozalRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * The providers are resolved in order repository, scheduler, context on every call; the module
   * method is called again each time.
   */
  @Override
  public KinozalInteractor get() {
    return proxyKinozalInteractor(module, repositoryProvider.get(), schedulerProvider.get(), contextProvider.get());
  }

  public static KinozalModule_KinozalInteractorFactory create(KinozalModule module,
      Provider<KinozalRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<Context> contextProvider) {
    return new KinozalModule_KinozalInteractorFactory(module, repositoryProvider, schedulerProvider, contextProvider);
  }

  /**
   * Whatever Context the provider gives is passed on under the name applicationContext. A null
   * result from the module becomes a NullPointerException with the quoted message.
   */
  public static KinozalInteractor proxyKinozalInteractor(KinozalModule instance,
      KinozalRepository repository, SchedulerProvider schedulerProvider,
      Context applicationContext) {
    return Preconditions.checkNotNull(instance.provideKinozalInteractor(repository, schedulerProvider, applicationContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
