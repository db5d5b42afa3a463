/*
 * Creates an AccessTokenManager by passing a PreferenceStoreStrategy and the AuthDatabase to
 * AuthOmegaTvModule.createAccessTokenManager. Both providers are resolved on each get call, so if
 * the database provider builds its value lazily, getting the manager is what triggers that work. A
 * null manager from the module is turned into a NullPointerException.
 */
package com.lorranix.omegatv.auth.di;

import com.lorranix.common.persistence.PreferenceStoreStrategy;
import com.lorranix.omegatv.auth.domain.internal.AccessTokenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthOmegaTvModule_AccessTokenManager$omegatv_auth_releaseFactory implements Factory<AccessTokenManager> {
  private final AuthOmegaTvModule module;

  private final Provider<PreferenceStoreStrategy> strategyProvider;

  // The manager is given the database object as a whole, not a DAO, so which tables it reaches is
  // up to createAccessTokenManager.
  private final Provider<AuthDatabase> databaseProvider;

  public AuthOmegaTvModule_AccessTokenManager$omegatv_auth_releaseFactory(
      AuthOmegaTvModule module, Provider<PreferenceStoreStrategy> strategyProvider,
      Provider<AuthDatabase> databaseProvider) {
    this.module = module;
    this.strategyProvider = strategyProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AccessTokenManager get() {
    return provideAccessTokenManager(module, strategyProvider.get(), databaseProvider.get());
  }

  public static AuthOmegaTvModule_AccessTokenManager$omegatv_auth_releaseFactory create(
      AuthOmegaTvModule module, Provider<PreferenceStoreStrategy> strategyProvider,
      Provider<AuthDatabase> databaseProvider) {
    return new AuthOmegaTvModule_AccessTokenManager$omegatv_auth_releaseFactory(module, strategyProvider, databaseProvider);
  }

  public static AccessTokenManager provideAccessTokenManager(AuthOmegaTvModule instance,
      PreferenceStoreStrategy strategy, AuthDatabase db) {
    // The null check guards the module's return value; the strategy and database arguments are not
    // checked here.
    return Preconditions.checkNotNull(instance.createAccessTokenManager(strategy, db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
