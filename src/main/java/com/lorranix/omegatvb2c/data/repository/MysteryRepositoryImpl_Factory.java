/*
 * Builds a MysteryRepositoryImpl from a MysteryService and a SchedulerProvider taken from two raw
 * providers when get is called.
 */
package com.lorranix.omegatvb2c.data.repository;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.omegatvb2c.data.api.service.MysteryService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MysteryRepositoryImpl_Factory implements Factory<MysteryRepositoryImpl> {
  private Provider mysteryServiceProvider;

  private Provider schedulerProvider;

  public MysteryRepositoryImpl_Factory(Provider mysteryServiceProvider, Provider schedulerProvider) {
    this.mysteryServiceProvider = mysteryServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MysteryRepositoryImpl get() {
    // The casts run at get time, so a provider bound to another type surfaces here as a
    // ClassCastException.
    return new MysteryRepositoryImpl((MysteryService)mysteryServiceProvider.get(), (SchedulerProvider)schedulerProvider.get());
  }
}
