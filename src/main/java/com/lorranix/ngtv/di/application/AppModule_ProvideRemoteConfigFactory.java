/*
 * Supplies the RemoteConfig from the no-argument AppModule.provideRemoteConfig. With no providers
 * to resolve, get just calls the static proxy, which throws if the module returns null.
 */
package com.lorranix.ngtv.di.application;

import com.lorranix.ngtv.misc.config.RemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRemoteConfigFactory implements Factory<RemoteConfig> {
  private AppModule module;

  public AppModule_ProvideRemoteConfigFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideRemoteConfigFactory create(AppModule module) {
    return new AppModule_ProvideRemoteConfigFactory(module);
  }

  public static RemoteConfig proxyProvideRemoteConfig(AppModule instance) {
    // checkNotNull raises a NullPointerException with this message on a null config.
    return Preconditions.checkNotNull(instance.provideRemoteConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RemoteConfig get() {
    return proxyProvideRemoteConfig(module);
  }
}
