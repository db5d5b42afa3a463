/*
 * Builds a new ProfileViewModel on each get() call from a logout use case, a session manager and a
 * scheduler source. No instance is cached, so every call asks each provider again.
 */
package com.lorranix.ngtv.ui.homemenu.profile;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.core.SessionManager;
import com.lorranix.omegatvb2c.domain.usecases.LogOutUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<LogOutUseCase> useCaseProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ProfileViewModel_Factory(Provider<LogOutUseCase> useCaseProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The ProfileViewModel constructor takes the use case, then the session manager, then the
    // schedulers, so the schedulers come last here, whereas ActionsViewModel takes them second.
    return new ProfileViewModel(useCaseProvider.get(), sessionManagerProvider.get(), schedulerProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<LogOutUseCase> useCaseProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new ProfileViewModel_Factory(useCaseProvider, sessionManagerProvider, schedulerProvider);
  }
}
