/*
 * Supplies the MysteryRepository by handing a MysteryService and a SchedulerProvider to
 * AuthB2CModule.provideMysteryRepository; dependants receive the interface type. get resolves both
 * providers, and the static provideMysteryRepository calls the module and guards against a null
 * return.
 */
package com.lorranix.omegatvb2c.di;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.omegatvb2c.data.api.service.MysteryService;
import com.lorranix.omegatvb2c.domain.repositories.MysteryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthB2CModule_ProvideMysteryRepositoryFactory implements Factory<MysteryRepository> {
  private final AuthB2CModule module;

  private final Provider<MysteryService> mysteryServiceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public AuthB2CModule_ProvideMysteryRepositoryFactory(AuthB2CModule module,
      Provider<MysteryService> mysteryServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.mysteryServiceProvider = mysteryServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MysteryRepository get() {
    // Resolves the service before the scheduler provider on every call; neither is cached in this
    // factory.
    return provideMysteryRepository(module, mysteryServiceProvider.get(), schedulerProvider.get());
  }

  public static AuthB2CModule_ProvideMysteryRepositoryFactory create(AuthB2CModule module,
      Provider<MysteryService> mysteryServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new AuthB2CModule_ProvideMysteryRepositoryFactory(module, mysteryServiceProvider, schedulerProvider);
  }

  public static MysteryRepository provideMysteryRepository(AuthB2CModule instance,
      MysteryService mysteryService, SchedulerProvider schedulerProvider) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // the failure shows up where the binding is made.
    return Preconditions.checkNotNull(instance.provideMysteryRepository(mysteryService, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
