/*
 * Dagger factory whose get obtains a SessionManager and a SchedulerProvider and hands both to
 * provideSessionMonitor.
 */
package com.lorranix.ngtv.auth.di;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.core.SessionManager;
import com.lorranix.core.SessionMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the session monitor from AppAuthModule.
 */
public final class AppAuthModule_ProvideSessionMonitorFactory implements Factory<SessionMonitor> {
  private final AppAuthModule module;

  /**
   * Reading it builds or fetches the session manager first, before the module method runs.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public AppAuthModule_ProvideSessionMonitorFactory(AppAuthModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  /**
   * Both providers are read on each call; a null from the module makes checkNotNull throw a
   * NullPointerException with the message.
   */
  @Override
  public SessionMonitor get() {
    return Preconditions.checkNotNull(module.provideSessionMonitor(sessionManagerProvider.get(), schedulerProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores its arguments; nothing is read until get.
   */
  public static AppAuthModule_ProvideSessionMonitorFactory create(AppAuthModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new AppAuthModule_ProvideSessionMonitorFactory(module, sessionManagerProvider, schedulerProviderProvider);
  }
}
