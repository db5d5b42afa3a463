/*
 * Produces an EpgHolder by passing a SchedulerProvider to EpgModule.provideEpgHolder. get()
 * resolves the provider, forwards to the static proxy and rejects a null result, and it keeps no
 * copy between calls.
 */
package com.lorranix.ngtv.di;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.ngtv.domain.epg.EpgHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EpgModule_ProvideEpgHolderFactory implements Factory<EpgHolder> {
  private final EpgModule module;

  /**
   * The name doubles "Provider" because this Provider yields a SchedulerProvider object.
   */
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public EpgModule_ProvideEpgHolderFactory(EpgModule module,
                                            Provider<SchedulerProvider> schedulerProviderProvider) {
    this.module = module;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  public static EpgModule_ProvideEpgHolderFactory create(EpgModule module,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new EpgModule_ProvideEpgHolderFactory(module, schedulerProviderProvider);
  }

  public static EpgHolder proxyProvideEpgHolder(EpgModule instance,
      SchedulerProvider schedulerProvider) {
    // Throws NullPointerException with the message below if provideEpgHolder returns null.
    return Preconditions.checkNotNull(instance.provideEpgHolder(schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EpgHolder get() {
    return proxyProvideEpgHolder(module, schedulerProviderProvider.get());
  }
}
