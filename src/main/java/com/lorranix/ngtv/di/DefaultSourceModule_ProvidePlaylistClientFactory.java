/*
 * Builds a DefaultPlaylistClient by handing a builder, a logging interceptor and a set to
 * DefaultSourceModule.providePlaylistClient. The constructor or create() stores the module and
 * three providers. Each get() takes one value from each provider and passes them to the static
 * proxy method, which calls the module and turns a null result into an error. Nothing is cached
 * here, so each get() runs the module method again.
 */
package com.lorranix.ngtv.di;

import com.lorranix.ngtv.data.network.DefaultPlaylistClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class DefaultSourceModule_ProvidePlaylistClientFactory implements Factory<DefaultPlaylistClient> {
  private final DefaultSourceModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<HttpLoggingInterceptor> interceptorProvider;

  /**
   * Raw Set provider; its value goes to providePlaylistClient as interceptorSet unchanged, and no
   * element type is checked here.
   */
  private final Provider<Set> setProvider;

  public DefaultSourceModule_ProvidePlaylistClientFactory(DefaultSourceModule module,
                                                          Provider<OkHttpClient.Builder> builderProvider,
                                                          Provider<HttpLoggingInterceptor> interceptorProvider,
                                                          Provider<Set> setProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.interceptorProvider = interceptorProvider;
    this.setProvider = setProvider;
  }

  public static DefaultSourceModule_ProvidePlaylistClientFactory create(DefaultSourceModule module,
                                                                        Provider<OkHttpClient.Builder> builderProvider,
                                                                        Provider<HttpLoggingInterceptor> interceptorProvider,
                                                                        Provider<Set> setProvider) {
    return new DefaultSourceModule_ProvidePlaylistClientFactory(module, builderProvider, interceptorProvider, setProvider);
  }

  /**
   * Static path that builds the client from values already resolved, with no factory instance; if
   * the module returns null, Preconditions.checkNotNull throws NullPointerException with the
   * message below.
   */
  public static DefaultPlaylistClient proxyProvidePlaylistClient(DefaultSourceModule instance,
                                                                 OkHttpClient.Builder builder, HttpLoggingInterceptor interceptor,
                                                                 Set interceptorSet) {
    return Preconditions.checkNotNull(instance.providePlaylistClient(builder, interceptor, interceptorSet), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DefaultPlaylistClient get() {
    // Java evaluates the arguments left to right, so the builder is fetched first and the set
    // last; if any provider throws, the module method is never called.
    return proxyProvidePlaylistClient(module, builderProvider.get(), interceptorProvider.get(), setProvider.get());
  }
}
