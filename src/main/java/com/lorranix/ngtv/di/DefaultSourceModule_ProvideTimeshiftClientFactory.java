/*
 * Builds a DefaultTimeshiftClient through DefaultSourceModule.provideTimeshiftClient. It takes the
 * same builder, interceptor and set inputs as the playlist client, plus a SessionManager. The
 * constructor or create() keeps the module and four providers. get() resolves each provider once
 * and passes the values to the static proxy, which calls the module and rejects null. No instance
 * is cached here, so a second get() asks every provider again and calls the module again.
 */
package com.lorranix.ngtv.di;

import com.lorranix.core.SessionManager;
import com.lorranix.ngtv.api.timeshift.DefaultTimeshiftClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class DefaultSourceModule_ProvideTimeshiftClientFactory implements Factory<DefaultTimeshiftClient> {
  private final DefaultSourceModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<HttpLoggingInterceptor> interceptorProvider;

  private final Provider<Set> setProvider;

  /**
   * Only this client's factory takes a SessionManager; the playlist client factory builds from the
   * other three inputs alone.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  public DefaultSourceModule_ProvideTimeshiftClientFactory(DefaultSourceModule module,
                                                           Provider<OkHttpClient.Builder> builderProvider,
                                                           Provider<HttpLoggingInterceptor> interceptorProvider,
                                                           Provider<Set> setProvider,
                                                           Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.interceptorProvider = interceptorProvider;
    this.setProvider = setProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static DefaultSourceModule_ProvideTimeshiftClientFactory create(DefaultSourceModule module,
                                                                         Provider<OkHttpClient.Builder> builderProvider,
                                                                         Provider<HttpLoggingInterceptor> interceptorProvider,
                                                                         Provider<Set> setProvider,
                                                                         Provider<SessionManager> sessionManagerProvider) {
    return new DefaultSourceModule_ProvideTimeshiftClientFactory(module, builderProvider, interceptorProvider, setProvider, sessionManagerProvider);
  }

  /**
   * Callers that already hold the five values can use this without a factory; the argument order
   * must match provideTimeshiftClient's parameters, and a null return throws NullPointerException
   * with the message below.
   */
  public static DefaultTimeshiftClient proxyProvideTimeshiftClient(DefaultSourceModule instance,
                                                                   OkHttpClient.Builder builder, HttpLoggingInterceptor interceptor,
                                                                   Set interceptorSet, SessionManager sessionManager) {
    return Preconditions.checkNotNull(instance.provideTimeshiftClient(builder, interceptor, interceptorSet, sessionManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DefaultTimeshiftClient get() {
    // The providers are read in declaration order, builder to sessionManager, and one call to each
    // provider happens per get(); a failure in an earlier provider skips the later ones and the
    // module call.
    return proxyProvideTimeshiftClient(module, builderProvider.get(), interceptorProvider.get(), setProvider.get(), sessionManagerProvider.get());
  }
}
