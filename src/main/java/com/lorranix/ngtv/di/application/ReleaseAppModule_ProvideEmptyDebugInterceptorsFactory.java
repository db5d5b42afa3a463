/*
 * Supplies a Set of OkHttp Interceptor objects taken from ReleaseAppModule.provideEmptySet. It has
 * no other dependencies, so get needs only the stored module and no providers.
 */
package com.lorranix.ngtv.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import okhttp3.Interceptor;

public final class ReleaseAppModule_ProvideEmptyDebugInterceptorsFactory implements Factory<Set<Interceptor>> {
  private final ReleaseAppModule module;

  public ReleaseAppModule_ProvideEmptyDebugInterceptorsFactory(ReleaseAppModule module) {
    this.module = module;
  }

  @Override
  public Set<Interceptor> get() {
    return proxyProvideEmptyDebugInterceptors(module);
  }

  public static ReleaseAppModule_ProvideEmptyDebugInterceptorsFactory create(
      ReleaseAppModule module) {
    return new ReleaseAppModule_ProvideEmptyDebugInterceptorsFactory(module);
  }

  /**
   * Passes the module's set through unchanged, but a null set raises a NullPointerException with
   * the given message.
   */
  public static Set<Interceptor> proxyProvideEmptyDebugInterceptors(ReleaseAppModule instance) {
    return Preconditions.checkNotNull(instance.provideEmptySet(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
