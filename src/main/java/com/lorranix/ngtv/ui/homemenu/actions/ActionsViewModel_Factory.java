/*
 * Builds a new ActionsViewModel on each get() call from a use case, a scheduler source and app
 * storage. The providers stay unresolved until get(), so every call asks each of them again and no
 * view model is shared between calls.
 */
package com.lorranix.ngtv.ui.homemenu.actions;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.ui.AppStorage;
import com.lorranix.omegatvb2c.domain.usecases.ActionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActionsViewModel_Factory implements Factory<ActionsViewModel> {
  private final Provider<ActionsUseCase> useCaseProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AppStorage> storageProvider;

  public ActionsViewModel_Factory(Provider<ActionsUseCase> useCaseProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<AppStorage> storageProvider) {
    this.useCaseProvider = useCaseProvider;
    this.schedulerProvider = schedulerProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public ActionsViewModel get() {
    // Values are fetched left to right in the order the ActionsViewModel constructor takes them:
    // use case, then schedulers, then storage.
    return new ActionsViewModel(useCaseProvider.get(), schedulerProvider.get(), storageProvider.get());
  }

  public static ActionsViewModel_Factory create(Provider<ActionsUseCase> useCaseProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<AppStorage> storageProvider) {
    return new ActionsViewModel_Factory(useCaseProvider, schedulerProvider, storageProvider);
  }
}
