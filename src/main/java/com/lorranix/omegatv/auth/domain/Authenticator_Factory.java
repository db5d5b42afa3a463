/*
 * Builds an Authenticator for Dagger by calling its constructor directly, with eight dependencies
 * resolved from stored providers when get() runs. It takes the same kinds of inputs as the
 * AuthOmegaTvModule route to an Authenticator, but bypasses the module and its non-null check.
 */
package com.lorranix.omegatv.auth.domain;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.core.AuthConfig;
import com.lorranix.core.SuccessAuthListener;
import com.lorranix.debuglogger.LoggerManager;
import com.lorranix.omegatv.auth.data.storage.ApiAnswerCache;
import com.lorranix.omegatv.auth.di.AuthDatabase;
import com.lorranix.omegatv.auth.domain.internal.AccessTokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Authenticator_Factory implements Factory<Authenticator> {
  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<AccessTokenManager> accessTokenManager;

  private Provider<ApiAnswerCache> apiAnswerCache;

  private Provider<AuthRequestCreator> authRequestCreator;

  private Provider<AuthConfig> authConfig;

  private Provider<AuthDatabase> authDatabase;

  private Provider<LoggerManager> loggerManager;

  private Provider<SuccessAuthListener> listener;

  /**
   * Providers are only stored and nothing is resolved until get(), so creating the factory costs
   * nothing and does not depend on the other objects being ready.
   */
  public Authenticator_Factory(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AccessTokenManager> accessTokenManager,
      Provider<ApiAnswerCache> apiAnswerCache,
      Provider<AuthRequestCreator> authRequestCreator,
      Provider<AuthConfig> authConfig,
      Provider<AuthDatabase> authDatabase,
      Provider<LoggerManager> loggerManager,
      Provider<SuccessAuthListener> listener) {
    this.schedulerProvider = schedulerProvider;
    this.accessTokenManager = accessTokenManager;
    this.apiAnswerCache = apiAnswerCache;
    this.authRequestCreator = authRequestCreator;
    this.authConfig = authConfig;
    this.authDatabase = authDatabase;
    this.loggerManager = loggerManager;
    this.listener = listener;
  }

  @Override
  public Authenticator get() {
    // Arguments follow the Authenticator constructor's order, which puts apiAnswerCache before
    // authRequestCreator, unlike the module route; each call builds one new Authenticator.
    return new Authenticator(schedulerProvider.get(), accessTokenManager.get(), apiAnswerCache.get(), authRequestCreator.get(), authConfig.get(), authDatabase.get(), loggerManager.get(), listener.get());
  }
}
