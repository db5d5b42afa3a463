/*
 * Supplies KinozalClient.KinozalApi for Dagger by calling KinozalModule.provideKinozalApi with an
 * OkHttpClient and a SessionManager taken from providers. The constructor and create only store
 * the module and providers. Each get() resolves both providers, calls the module and null-checks
 * the result through proxyKinozalApi.
 */
package com.lorranix.ngtv.kinozal.di;

import com.lorranix.core.SessionManager;
import com.lorranix.ngtv.kinozal.data.service.KinozalClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class KinozalModule_KinozalApiServiceFactory implements Factory<KinozalClient.KinozalApi> {
  private final KinozalModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public KinozalModule_KinozalApiServiceFactory(KinozalModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public KinozalClient.KinozalApi get() {
    // Delegates to the static path, so get() and direct callers of proxyKinozalApi get the same
    // null check.
    return proxyKinozalApi(module, okHttpClientProvider.get(), sessionManagerProvider.get());
  }

  public static KinozalModule_KinozalApiServiceFactory create(KinozalModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<SessionManager> sessionManagerProvider) {
    return new KinozalModule_KinozalApiServiceFactory(module, okHttpClientProvider, sessionManagerProvider);
  }

  /**
   * Throws NullPointerException with the quoted message if the module method returns null, so a
   * null api never reaches its consumers.
   */
  public static KinozalClient.KinozalApi proxyKinozalApi(KinozalModule instance, OkHttpClient someClient,
      SessionManager sessionManager) {
    return Preconditions.checkNotNull(instance.provideKinozalApi(someClient, sessionManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
