/*
 * Builds AccessTokenManager instances for Dagger from two providers: a preference store for
 * AccessToken values and the AuthDatabase. get() pulls a fresh value from each provider on every
 * call and hands both to newInstance, which callers can also use directly when they already hold
 * the two dependencies.
 */
package com.lorranix.omegatv.auth.domain.internal;

import com.lorranix.common.persistence.PreferenceStoreStrategy;
import com.lorranix.omegatv.auth.di.AuthDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccessTokenManager_Factory implements Factory<AccessTokenManager> {
  private final Provider<PreferenceStoreStrategy<AccessToken>> accessTokenCacheProvider;

  private final Provider<AuthDatabase> authDatabaseProvider;

  public AccessTokenManager_Factory(
      Provider<PreferenceStoreStrategy<AccessToken>> accessTokenCacheProvider,
      Provider<AuthDatabase> authDatabaseProvider) {
    this.accessTokenCacheProvider = accessTokenCacheProvider;
    this.authDatabaseProvider = authDatabaseProvider;
  }

  @Override
  public AccessTokenManager get() {
    // Arguments follow the AccessTokenManager constructor order, with the token cache first and
    // the database second.
    return newInstance(accessTokenCacheProvider.get(), authDatabaseProvider.get());
  }

  public static AccessTokenManager_Factory create(
      Provider<PreferenceStoreStrategy<AccessToken>> accessTokenCacheProvider,
      Provider<AuthDatabase> authDatabaseProvider) {
    return new AccessTokenManager_Factory(accessTokenCacheProvider, authDatabaseProvider);
  }

  public static AccessTokenManager newInstance(
      PreferenceStoreStrategy<AccessToken> accessTokenCache, AuthDatabase authDatabase) {
    return new AccessTokenManager(accessTokenCache, authDatabase);
  }
}
