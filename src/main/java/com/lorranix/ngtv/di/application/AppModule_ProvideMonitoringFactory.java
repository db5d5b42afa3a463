/*
 * Delivers the MonitoringManager built by AppModule.provideMonitoringManager from a Context; the
 * proxy is named proxyProvideMonitoring while the module method is provideMonitoringManager. get
 * resolves the context and delegates to the static proxy, which throws on a null result.
 */
package com.lorranix.ngtv.di.application;

import android.content.Context;

import com.lorranix.ngtv.misc.monitoring.MonitoringManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMonitoringFactory implements Factory<MonitoringManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideMonitoringFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvideMonitoringFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideMonitoringFactory(module, contextProvider);
  }

  public static MonitoringManager proxyProvideMonitoring(AppModule instance, Context context) {
    // NullPointerException with this message if provideMonitoringManager returns null.
    return Preconditions.checkNotNull(instance.provideMonitoringManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MonitoringManager get() {
    return proxyProvideMonitoring(module, contextProvider.get());
  }
}
