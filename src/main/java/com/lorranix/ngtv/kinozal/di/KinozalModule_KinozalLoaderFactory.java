/*
 * Supplies KinozalLoader for Dagger by passing the KinozalApi, a SessionManager, the KinozalDb and
 * an EndpointConfig to KinozalModule.provideKinozalLoader. The api comes from its own provider,
 * which KinozalModule_KinozalApiServiceFactory can fill. The constructor and create only store the
 * module and providers.
 */
package com.lorranix.ngtv.kinozal.di;

import com.lorranix.core.EndpointConfig;
import com.lorranix.core.SessionManager;
import com.lorranix.ngtv.kinozal.data.service.KinozalClient;
import com.lorranix.ngtv.kinozal.data.service.KinozalLoader;
import com.lorranix.ngtv.kinozal.repository.KinozalDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KinozalModule_KinozalLoaderFactory implements Factory<KinozalLoader> {
  private final KinozalModule module;

  private final Provider<KinozalClient.KinozalApi> apiProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<KinozalDb> dbProvider;

  private final Provider<EndpointConfig> configProvider;

  public KinozalModule_KinozalLoaderFactory(KinozalModule module, Provider<KinozalClient.KinozalApi> apiProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<KinozalDb> dbProvider,
      Provider<EndpointConfig> configProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.dbProvider = dbProvider;
    this.configProvider = configProvider;
  }

  /**
   * Resolves api, session manager, database and config in that order on every call; the module
   * method is called again each time.
   */
  @Override
  public KinozalLoader get() {
    return proxyKinozalLoader(module, apiProvider.get(), sessionManagerProvider.get(), dbProvider.get(), configProvider.get());
  }

  public static KinozalModule_KinozalLoaderFactory create(KinozalModule module,
      Provider<KinozalClient.KinozalApi> apiProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<KinozalDb> dbProvider, Provider<EndpointConfig> configProvider) {
    return new KinozalModule_KinozalLoaderFactory(module, apiProvider, sessionManagerProvider, dbProvider, configProvider);
  }

  /**
   * Static path used by get(); the module's result must be non-null, or a NullPointerException
   * with the quoted message is thrown.
   */
  public static KinozalLoader proxyKinozalLoader(KinozalModule instance, KinozalClient.KinozalApi api,
      SessionManager sessionManager, KinozalDb db, EndpointConfig config) {
    return Preconditions.checkNotNull(instance.provideKinozalLoader(api, sessionManager, db, config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
