/*
 * Creates a new EpgHolder on each get(), passing it the SchedulerProvider that its provider
 * returns at that moment.
 */
package com.lorranix.ngtv.domain.epg;

import com.lorranix.common.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpgHolder_Factory implements Factory<EpgHolder> {
  private Provider<SchedulerProvider> schedulerProvider;

  public EpgHolder_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public EpgHolder get() {
    return new EpgHolder(schedulerProvider.get());
  }
}
