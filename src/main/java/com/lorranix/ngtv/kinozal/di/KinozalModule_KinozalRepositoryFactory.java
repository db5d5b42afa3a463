/*
 * Supplies KinozalRepository for Dagger by calling KinozalModule.provideKinozalRepository with six
 * inputs: a KinozalLoader, the KinozalDb, an Android Context, a ResourceProvider, AppStorage and
 * AuthConfig. The constructor and create only store the module and the six providers. Each get()
 * resolves them in constructor order, calls the module method and rejects a null result.
 */
package com.lorranix.ngtv.kinozal.di;

import android.content.Context;

import com.lorranix.common.android.ResourceProvider;
import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.ngtv.kinozal.data.service.KinozalLoader;
import com.lorranix.ngtv.kinozal.data.service.KinozalRepository;
import com.lorranix.ngtv.kinozal.repository.KinozalDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KinozalModule_KinozalRepositoryFactory implements Factory<KinozalRepository> {
  private final KinozalModule module;

  private final Provider<KinozalLoader> loaderProvider;

  private final Provider<KinozalDb> dbProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<AppStorage> appStorageProvider;

  private final Provider<AuthConfig> authConfigProvider;

  /**
   * No provider is touched here, so building this factory has no side effects on the loader,
   * database or storage.
   */
  public KinozalModule_KinozalRepositoryFactory(KinozalModule module,
      Provider<KinozalLoader> loaderProvider, Provider<KinozalDb> dbProvider,
      Provider<Context> contextProvider, Provider<ResourceProvider> resourceProviderProvider,
      Provider<AppStorage> appStorageProvider, Provider<AuthConfig> authConfigProvider) {
    this.module = module;
    this.loaderProvider = loaderProvider;
    this.dbProvider = dbProvider;
    this.contextProvider = contextProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.appStorageProvider = appStorageProvider;
    this.authConfigProvider = authConfigProvider;
  }

  /**
   * Each call resolves loader, database, context, resources, storage and auth config in that
   * order; if one provider throws, the later ones are not resolved.
   */
  @Override
  public KinozalRepository get() {
    return proxyKinozalRepository(module, loaderProvider.get(), dbProvider.get(), contextProvider.get(), resourceProviderProvider.get(), appStorageProvider.get(), authConfigProvider.get());
  }

  public static KinozalModule_KinozalRepositoryFactory create(KinozalModule module,
      Provider<KinozalLoader> loaderProvider, Provider<KinozalDb> dbProvider,
      Provider<Context> contextProvider, Provider<ResourceProvider> resourceProviderProvider,
      Provider<AppStorage> appStorageProvider, Provider<AuthConfig> authConfigProvider) {
    return new KinozalModule_KinozalRepositoryFactory(module, loaderProvider, dbProvider, contextProvider, resourceProviderProvider, appStorageProvider, authConfigProvider);
  }

  /**
   * The Context is passed on under the name contex; a null repository from the module raises
   * NullPointerException with the quoted message.
   */
  public static KinozalRepository proxyKinozalRepository(KinozalModule instance,
      KinozalLoader loader, KinozalDb db, Context contex, ResourceProvider resourceProvider,
      AppStorage appStorage, AuthConfig authConfig) {
    return Preconditions.checkNotNull(instance.provideKinozalRepository(loader, db, contex, resourceProvider, appStorage, authConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
