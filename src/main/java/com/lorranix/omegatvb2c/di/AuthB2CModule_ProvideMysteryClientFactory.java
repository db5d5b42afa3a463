/*
 * Produces an OkHttpClient.Builder by passing an AuthTokenInterceptor, two single Interceptors, a
 * HeadersRequestInterceptor and a set of interceptors to
 * AuthB2CModule.providePhoneAuthClientBuilder. get resolves all five providers in field order, and
 * the static provideMysteryClient forwards them to the module and checks that the result is not
 * null. The factory and the module method carry different names, so searching by one name will not
 * find the other.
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

public final class AuthB2CModule_ProvideMysteryClientFactory implements Factory<OkHttpClient.Builder> {
  private final AuthB2CModule module;

  private final Provider<AuthTokenInterceptor> authTokenInterceptorProvider;

  /**
   * interceptorProvider and secondInterceptorProvider have the same type, so only their position
   * in the constructor and in create decides which one the module receives first; swapping them
   * compiles without error.
   */
  private final Provider<Interceptor> interceptorProvider;

  private final Provider<Interceptor> secondInterceptorProvider;

  private final Provider<HeadersRequestInterceptor> headersRequestInterceptorProvider;

  private final Provider<Set<Interceptor>> interceptorSetProvider;

  public AuthB2CModule_ProvideMysteryClientFactory(AuthB2CModule module,
      Provider<AuthTokenInterceptor> authTokenInterceptorProvider,
      Provider<Interceptor> interceptorProvider, Provider<Interceptor> secondInterceptorProvider,
      Provider<HeadersRequestInterceptor> headersRequestInterceptorProvider,
      Provider<Set<Interceptor>> interceptorSetProvider) {
    this.module = module;
    this.authTokenInterceptorProvider = authTokenInterceptorProvider;
    this.interceptorProvider = interceptorProvider;
    this.secondInterceptorProvider = secondInterceptorProvider;
    this.headersRequestInterceptorProvider = headersRequestInterceptorProvider;
    this.interceptorSetProvider = interceptorSetProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideMysteryClient(module, authTokenInterceptorProvider.get(), interceptorProvider.get(), secondInterceptorProvider.get(), headersRequestInterceptorProvider.get(), interceptorSetProvider.get());
  }

  public static AuthB2CModule_ProvideMysteryClientFactory create(AuthB2CModule module,
      Provider<AuthTokenInterceptor> authTokenInterceptorProvider,
      Provider<Interceptor> interceptorProvider, Provider<Interceptor> secondInterceptorProvider,
      Provider<HeadersRequestInterceptor> headersRequestInterceptorProvider,
      Provider<Set<Interceptor>> interceptorSetProvider) {
    return new AuthB2CModule_ProvideMysteryClientFactory(module, authTokenInterceptorProvider, interceptorProvider, secondInterceptorProvider, headersRequestInterceptorProvider, interceptorSetProvider);
  }

  public static OkHttpClient.Builder provideMysteryClient(AuthB2CModule instance,
      AuthTokenInterceptor authTokenInterceptor, Interceptor interceptor,
      Interceptor secondInterceptor, HeadersRequestInterceptor headersRequestInterceptor,
      Set<Interceptor> interceptorSet) {
    // The module takes the interceptor set before the HeadersRequestInterceptor, the reverse of
    // this method's parameter order, so these two are swapped in this call while the first three
    // keep their order.
    return Preconditions.checkNotNull(instance.providePhoneAuthClientBuilder(authTokenInterceptor, interceptor, secondInterceptor, interceptorSet, headersRequestInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
