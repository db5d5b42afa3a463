/*
 * Supplies an Authenticator to Dagger by resolving eight dependencies from their providers and
 * passing them to the module's createAuthenticator method. The constructor and create() only store
 * the providers, and no dependency is fetched until get() runs, so building this factory does not
 * construct the scheduler, token manager, database or any other input. get() unwraps every
 * provider in a fixed order and delegates to the static provideAuthenticator, which applies a
 * non-null check to the module's result.
 */
package com.lorranix.omegatv.auth.di;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.core.AuthConfig;
import com.lorranix.core.SuccessAuthListener;
import com.lorranix.debuglogger.LoggerManager;
import com.lorranix.omegatv.auth.data.storage.ApiAnswerCache;
import com.lorranix.omegatv.auth.domain.AuthRequestCreator;
import com.lorranix.omegatv.auth.domain.Authenticator;
import com.lorranix.omegatv.auth.domain.internal.AccessTokenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthOmegaTvModule_ProvideAuthenticator$omegatv_auth_releaseFactory implements Factory<Authenticator> {
  private final AuthOmegaTvModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AccessTokenManager> accessTokenManagerProvider;

  private final Provider<AuthRequestCreator> authRequestCreatorProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<ApiAnswerCache> apiAnswerCacheProvider;

  private final Provider<AuthDatabase> authDatabaseProvider;

  private final Provider<LoggerManager> loggerManagerProvider;

  private final Provider<SuccessAuthListener> successAuthListenerProvider;

  public AuthOmegaTvModule_ProvideAuthenticator$omegatv_auth_releaseFactory(
      AuthOmegaTvModule module, Provider<SchedulerProvider> schedulerProvider,
      Provider<AccessTokenManager> accessTokenManagerProvider,
      Provider<AuthRequestCreator> authRequestCreatorProvider,
      Provider<AuthConfig> authConfigProvider, Provider<ApiAnswerCache> apiAnswerCacheProvider,
      Provider<AuthDatabase> authDatabaseProvider,
      Provider<LoggerManager> loggerManagerProvider,
      Provider<SuccessAuthListener> successAuthListenerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.accessTokenManagerProvider = accessTokenManagerProvider;
    this.authRequestCreatorProvider = authRequestCreatorProvider;
    this.authConfigProvider = authConfigProvider;
    this.apiAnswerCacheProvider = apiAnswerCacheProvider;
    this.authDatabaseProvider = authDatabaseProvider;
    this.loggerManagerProvider = loggerManagerProvider;
    this.successAuthListenerProvider = successAuthListenerProvider;
  }

  /**
   * Same as the constructor; the arguments are forwarded positionally, so their order here must
   * match the constructor's parameter list.
   */
  public static AuthOmegaTvModule_ProvideAuthenticator$omegatv_auth_releaseFactory create(
      AuthOmegaTvModule module, Provider<SchedulerProvider> schedulerProvider,
      Provider<AccessTokenManager> accessTokenManagerProvider,
      Provider<AuthRequestCreator> authRequestCreatorProvider,
      Provider<AuthConfig> authConfigProvider, Provider<ApiAnswerCache> apiAnswerCacheProvider,
      Provider<AuthDatabase> authDatabaseProvider,
      Provider<LoggerManager> loggerManagerProvider,
      Provider<SuccessAuthListener> successAuthListenerProvider) {
    return new AuthOmegaTvModule_ProvideAuthenticator$omegatv_auth_releaseFactory(module, schedulerProvider, accessTokenManagerProvider, authRequestCreatorProvider, authConfigProvider, apiAnswerCacheProvider, authDatabaseProvider, loggerManagerProvider, successAuthListenerProvider);
  }

  /**
   * Parameter order follows createAuthenticator, which places authRequestCreator and authConfig
   * before apiAnswerCache; Authenticator_Factory passes the same kinds of values to the
   * Authenticator constructor in a different order, so check the target signature before
   * reordering anything. A null from the module throws NullPointerException with the message
   * below.
   */
  public static Authenticator provideAuthenticator(AuthOmegaTvModule instance,
      SchedulerProvider schedulerProvider, AccessTokenManager accessTokenManager,
      AuthRequestCreator authRequestCreator, AuthConfig authConfig,
      ApiAnswerCache apiAnswerCache, AuthDatabase authDatabase, LoggerManager loggerManager,
      SuccessAuthListener successAuthListener) {
    return Preconditions.checkNotNull(instance.createAuthenticator(schedulerProvider, accessTokenManager, authRequestCreator, authConfig, apiAnswerCache, authDatabase, loggerManager, successAuthListener), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Authenticator get() {
    // Each provider is asked once per call and nothing is kept, so repeated get() calls repeat all
    // eight lookups and the module call.
    return provideAuthenticator(module, schedulerProvider.get(), accessTokenManagerProvider.get(), authRequestCreatorProvider.get(), authConfigProvider.get(), apiAnswerCacheProvider.get(), authDatabaseProvider.get(), loggerManagerProvider.get(), successAuthListenerProvider.get());
  }
}
