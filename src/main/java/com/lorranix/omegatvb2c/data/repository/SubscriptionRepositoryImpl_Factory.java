/*
 * Assembles a SubscriptionRepositoryImpl from a session manager, an auth repository, the B2C API
 * service and a SchedulerProvider, each pulled from a raw provider at get time.
 */
package com.lorranix.omegatvb2c.data.repository;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.omegatvb2c.data.api.service.ApiB2CService;
import com.lorranix.omegatvb2c.domain.repositories.AuthRepository;
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionRepositoryImpl_Factory implements Factory<SubscriptionRepositoryImpl> {
  private Provider sessionManagerProvider;

  private Provider authRepositoryProvider;

  private Provider apiServiceProvider;

  private Provider schedulerProvider;

  public SubscriptionRepositoryImpl_Factory(Provider sessionManagerProvider, Provider authRepositoryProvider, Provider apiServiceProvider, Provider schedulerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SubscriptionRepositoryImpl get() {
    // Providers are read in constructor order, session manager first; each result is cast to its
    // concrete type, so a mismatched binding throws ClassCastException here rather than at
    // construction.
    return new SubscriptionRepositoryImpl((B2CSessionManager)sessionManagerProvider.get(), (AuthRepository)authRepositoryProvider.get(), (ApiB2CService)apiServiceProvider.get(), (SchedulerProvider)schedulerProvider.get());
  }
}
