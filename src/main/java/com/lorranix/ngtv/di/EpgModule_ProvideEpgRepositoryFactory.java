/*
 * Builds an EpgContract.EpgRepository from a SourceContract.SourceManager, a DefaultEpgProvider
 * and a CustomEpgProvider by calling EpgModule.provideEpgRepository. The three providers are
 * stored when the factory is made and read in get(), which passes the values to the static proxy.
 * The proxy rejects a null repository. Nothing is cached, so each get() resolves all three inputs
 * and asks the module again.
 */
package com.lorranix.ngtv.di;

import com.lorranix.ngtv.contracts.EpgContract;
import com.lorranix.ngtv.contracts.SourceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EpgModule_ProvideEpgRepositoryFactory implements Factory<EpgContract.EpgRepository> {
  private final EpgModule module;

  private final Provider<SourceContract.SourceManager> managerProvider;

  private final Provider<EpgContract.DefaultEpgProvider> defaultProviderProvider;

  private final Provider<EpgContract.CustomEpgProvider> customProviderProvider;

  /**
   * Only references are kept here; the manager and the two EPG providers are resolved later, in
   * get().
   */
  public EpgModule_ProvideEpgRepositoryFactory(EpgModule module,
                                               Provider<SourceContract.SourceManager> managerProvider,
                                               Provider<EpgContract.DefaultEpgProvider> defaultProviderProvider,
                                               Provider<EpgContract.CustomEpgProvider> customProviderProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
    this.defaultProviderProvider = defaultProviderProvider;
    this.customProviderProvider = customProviderProvider;
  }

  public static EpgModule_ProvideEpgRepositoryFactory create(EpgModule module,
                                                             Provider<SourceContract.SourceManager> managerProvider,
                                                             Provider<EpgContract.DefaultEpgProvider> defaultProviderProvider,
                                                             Provider<EpgContract.CustomEpgProvider> customProviderProvider) {
    return new EpgModule_ProvideEpgRepositoryFactory(module, managerProvider, defaultProviderProvider, customProviderProvider);
  }

  /**
   * Takes the source manager first, then the default and custom EPG providers, the same order as
   * provideEpgRepository; a null return throws NullPointerException.
   */
  public static EpgContract.EpgRepository proxyProvideEpgRepository(EpgModule instance,
                                                        SourceContract.SourceManager manager, EpgContract.DefaultEpgProvider defaultProvider,
                                                        EpgContract.CustomEpgProvider customProvider) {
    return Preconditions.checkNotNull(instance.provideEpgRepository(manager, defaultProvider, customProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EpgContract.EpgRepository get() {
    // The three provider calls run left to right before the module is reached.
    return proxyProvideEpgRepository(module, managerProvider.get(), defaultProviderProvider.get(), customProviderProvider.get());
  }
}
