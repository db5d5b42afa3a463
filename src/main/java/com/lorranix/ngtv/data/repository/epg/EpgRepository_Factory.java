/*
 * Supplies EpgRepository instances for Dagger, combining the source manager with a default and a
 * custom EPG provider. The providers are stored at construction, and each is queried once per get
 * call.
 */
package com.lorranix.ngtv.data.repository.epg;

import com.lorranix.ngtv.contracts.EpgContract;
import com.lorranix.ngtv.contracts.SourceContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpgRepository_Factory implements Factory<EpgRepository> {
  private Provider<SourceContract.SourceManager> sourceManagerProvider;

  private Provider<EpgContract.DefaultEpgProvider> defaultEpgProvider;

  private Provider<EpgContract.CustomEpgProvider> customEpgProvider;

  public EpgRepository_Factory(
      Provider<SourceContract.SourceManager> sourceManagerProvider,
      Provider<EpgContract.DefaultEpgProvider> defaultEpgProvider,
      Provider<EpgContract.CustomEpgProvider> customEpgProvider) {
    this.sourceManagerProvider = sourceManagerProvider;
    this.defaultEpgProvider = defaultEpgProvider;
    this.customEpgProvider = customEpgProvider;
  }

  @Override
  public EpgRepository get() {
    // Java evaluates arguments left to right, so the three providers are asked in this order,
    // which must match EpgRepository's constructor parameters.
    return new EpgRepository(sourceManagerProvider.get(), defaultEpgProvider.get(), customEpgProvider.get());
  }
}
