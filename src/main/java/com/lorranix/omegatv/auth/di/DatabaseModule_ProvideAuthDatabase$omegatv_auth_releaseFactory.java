/*
 * Supplies an AuthDatabase to Dagger by passing a Context from the injected provider to
 * DatabaseModule.provideAuthDatabase, a module method that shares this static method's name.
 */
package com.lorranix.omegatv.auth.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideAuthDatabase$omegatv_auth_releaseFactory implements Factory<AuthDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> provider;

  public DatabaseModule_ProvideAuthDatabase$omegatv_auth_releaseFactory(DatabaseModule module,
      Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static DatabaseModule_ProvideAuthDatabase$omegatv_auth_releaseFactory create(
      DatabaseModule module, Provider<Context> provider) {
    return new DatabaseModule_ProvideAuthDatabase$omegatv_auth_releaseFactory(module, provider);
  }

  /**
   * Each get() calls the module again, so one database instance is shared only if the module or a
   * caller holds on to it; a null result throws NullPointerException.
   */
  public static AuthDatabase provideAuthDatabase(DatabaseModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideAuthDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AuthDatabase get() {
    return provideAuthDatabase(module, provider.get());
  }
}
