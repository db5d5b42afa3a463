/*
 * Builds the OkHttpClient.Builder for session requests through
 * AuthB2CModule.provideSessionClientBuilder. It passes five inputs: an AuthTokenInterceptor, two
 * plain Interceptors, a set of Interceptors and a HeadersRequestInterceptor. The constructor and
 * create() only store the module and the five providers. get() pulls a fresh value from each
 * provider and forwards them to the static proxy, which throws if the module returns null.
 */
package com.lorranix.omegatvb2c.di;

import com.lorranix.omegatvb2c.domain.session.AuthTokenInterceptor;
import com.lorranix.omegatvb2c.domain.session.HeadersRequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class AuthB2CModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient.Builder> {
  private final AuthB2CModule module;

  private final Provider<AuthTokenInterceptor> authTokenInterceptorProvider;

  /**
   * This field and networkInterceptorProvider share the type Provider<Interceptor>, so only their
   * constructor position tells them apart. Swapping the two arguments still compiles but puts each
   * interceptor in the other's slot.
   */
  private final Provider<Interceptor> interceptorProvider;

  private final Provider<Interceptor> networkInterceptorProvider;

  private final Provider<Set<Interceptor>> interceptorsProvider;

  private final Provider<HeadersRequestInterceptor> headersInterceptorProvider;

  public AuthB2CModule_ProvideOkHttpClientFactory(AuthB2CModule module,
      Provider<AuthTokenInterceptor> authTokenInterceptorProvider,
      Provider<Interceptor> interceptorProvider,
      Provider<Interceptor> networkInterceptorProvider,
      Provider<Set<Interceptor>> interceptorsProvider,
      Provider<HeadersRequestInterceptor> headersInterceptorProvider) {
    this.module = module;
    this.authTokenInterceptorProvider = authTokenInterceptorProvider;
    this.interceptorProvider = interceptorProvider;
    this.networkInterceptorProvider = networkInterceptorProvider;
    this.interceptorsProvider = interceptorsProvider;
    this.headersInterceptorProvider = headersInterceptorProvider;
  }

  public static AuthB2CModule_ProvideOkHttpClientFactory create(AuthB2CModule module,
      Provider<AuthTokenInterceptor> authTokenInterceptorProvider,
      Provider<Interceptor> interceptorProvider,
      Provider<Interceptor> networkInterceptorProvider,
      Provider<Set<Interceptor>> interceptorsProvider,
      Provider<HeadersRequestInterceptor> headersInterceptorProvider) {
    return new AuthB2CModule_ProvideOkHttpClientFactory(module, authTokenInterceptorProvider, interceptorProvider, networkInterceptorProvider, interceptorsProvider, headersInterceptorProvider);
  }

  /**
   * The set parameter is a raw Set, so its element type is not checked here; get() passes the
   * Set<Interceptor> from interceptorsProvider.
   */
  public static OkHttpClient.Builder proxyProvideOkHttpClient(AuthB2CModule instance,
      AuthTokenInterceptor authTokenInterceptor, Interceptor interceptor,
      Interceptor networkInterceptor, Set interceptors,
      HeadersRequestInterceptor headersInterceptor) {
    // The module method takes the header interceptor before the set, which is the reverse of this
    // proxy's parameter order. Edits to either signature must keep this mapping in step.
    return Preconditions.checkNotNull(
        instance.provideSessionClientBuilder(authTokenInterceptor, interceptor, networkInterceptor, headersInterceptor, interceptors), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient.Builder get() {
    // Provider order here follows the proxy's parameters, not the module method's. Each call
    // resolves all five inputs anew and keeps nothing between calls.
    return proxyProvideOkHttpClient(module, authTokenInterceptorProvider.get(), interceptorProvider.get(), networkInterceptorProvider.get(), interceptorsProvider.get(), headersInterceptorProvider.get());
  }
}
