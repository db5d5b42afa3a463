/*
 * Supplies the AuthTokenInterceptor by passing a B2CSessionManager and a Context to
 * B2CCoreModule.provideAuthTokenInterceptor. AuthB2CModule_ProvideOkHttpClientFactory takes this
 * type as one of its inputs, so this factory feeds the session client builder. create() and the
 * constructor store the providers. get() resolves both providers, and the proxy null-checks the
 * result.
 */
package com.lorranix.omegatvb2c.di;

import android.content.Context;

import com.lorranix.omegatvb2c.domain.session.AuthTokenInterceptor;
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class B2CCoreModule_ProvideAuthTokenInterceptorFactory implements Factory<AuthTokenInterceptor> {
  private final B2CCoreModule module;

  private final Provider<B2CSessionManager> sessionManagerProvider;

  private final Provider<Context> contextProvider;

  public B2CCoreModule_ProvideAuthTokenInterceptorFactory(B2CCoreModule module,
      Provider<B2CSessionManager> sessionManagerProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
    this.contextProvider = contextProvider;
  }

  public static B2CCoreModule_ProvideAuthTokenInterceptorFactory create(B2CCoreModule module,
      Provider<B2CSessionManager> sessionManagerProvider, Provider<Context> contextProvider) {
    return new B2CCoreModule_ProvideAuthTokenInterceptorFactory(module, sessionManagerProvider, contextProvider);
  }

  public static AuthTokenInterceptor proxyProvideAuthTokenInterceptor(B2CCoreModule instance,
      B2CSessionManager sessionManager, Context context) {
    // Arguments pass straight through in the same order, and a null interceptor from the module
    // triggers the exception with this message.
    return Preconditions.checkNotNull(
        instance.provideAuthTokenInterceptor(sessionManager, context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AuthTokenInterceptor get() {
    // The session manager is fetched before the Context, matching the module method's parameter
    // order. Both are looked up afresh on each call.
    return proxyProvideAuthTokenInterceptor(module, sessionManagerProvider.get(), contextProvider.get());
  }
}
