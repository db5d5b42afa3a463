/*
 * Builds a RetrofitClientChanger from an OkHttpClient and an EndpointConfig by calling
 * AuthNetworkModule.provideRetrofitClientChanger. Both providers are resolved on every get call
 * and nothing is cached here. A null result from the module fails immediately with a
 * NullPointerException.
 */
package com.lorranix.omegatv.auth.di;

import com.lorranix.core.EndpointConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthNetworkModule_ProvidesRetrofitClientChangerFactory implements Factory<RetrofitClientChanger> {
  private final AuthNetworkModule module;

  // This takes whichever OkHttpClient binding the graph supplies for this provider; the factory
  // itself does not decide which client that is.
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<EndpointConfig> configProvider;

  public AuthNetworkModule_ProvidesRetrofitClientChangerFactory(AuthNetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<EndpointConfig> configProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
  }

  @Override
  public RetrofitClientChanger get() {
    return provideRetrofitClientChanger(module, clientProvider.get(), configProvider.get());
  }

  public static AuthNetworkModule_ProvidesRetrofitClientChangerFactory create(
      AuthNetworkModule module, Provider<OkHttpClient> clientProvider,
      Provider<EndpointConfig> configProvider) {
    return new AuthNetworkModule_ProvidesRetrofitClientChangerFactory(module, clientProvider, configProvider);
  }

  // The static form accepts values that are already resolved, so no providers are involved on this
  // path.
  public static RetrofitClientChanger provideRetrofitClientChanger(AuthNetworkModule instance,
      OkHttpClient client, EndpointConfig config) {
    return Preconditions.checkNotNull(instance.provideRetrofitClientChanger(client, config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
