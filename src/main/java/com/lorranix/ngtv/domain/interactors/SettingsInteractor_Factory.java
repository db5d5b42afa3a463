/*
 * A Dagger factory that creates a new SettingsInteractor on each get() call, casting the single
 * provider's value to SettingsRepository.
 */
package com.lorranix.ngtv.domain.interactors;

import com.lorranix.ngtv.ui.homemenu.settings.SettingsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsInteractor_Factory implements Factory<SettingsInteractor> {
  private Provider repositoryProvider;

  public SettingsInteractor_Factory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingsInteractor get() {
    SettingsInteractor instance =
        new SettingsInteractor((SettingsContract.SettingsRepository) repositoryProvider.get());
    return instance;
  }
}
