/*
 * Supplies the SchedulerProvider from AppModule.provideScheduler, which takes no arguments, so get
 * only forwards the stored module to the static proxy, and that proxy rejects a null result.
 */
package com.lorranix.ngtv.di.application;

import com.lorranix.common.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideScheduler$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<SchedulerProvider> {
  private final AppModule module;

  public AppModule_ProvideScheduler$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
      AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideScheduler$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(
      AppModule module) {
    return new AppModule_ProvideScheduler$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module);
  }

  public static SchedulerProvider proxyProvideScheduler(AppModule instance) {
    // A null SchedulerProvider from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SchedulerProvider get() {
    return proxyProvideScheduler(module);
  }
}
