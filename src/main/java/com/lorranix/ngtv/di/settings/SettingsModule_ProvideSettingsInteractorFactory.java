/*
 * Supplies a SettingsContract.SettingsInteractor to the Dagger graph by taking a repository from
 * its provider and passing it to the module's provideInteractor method. get() asks the provider
 * and the module again on every call and caches nothing.
 */
package com.lorranix.ngtv.di.settings;

import com.lorranix.ngtv.ui.homemenu.settings.SettingsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvideSettingsInteractorFactory implements Factory<SettingsContract.SettingsInteractor> {
  private final SettingsModule module;

  private final Provider<SettingsContract.SettingsRepository> repositoryProvider;

  public SettingsModule_ProvideSettingsInteractorFactory(SettingsModule module,
      Provider<SettingsContract.SettingsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingsContract.SettingsInteractor get() {
    return provideSettingsInteractor(module, repositoryProvider.get());
  }

  public static SettingsModule_ProvideSettingsInteractorFactory create(SettingsModule module,
      Provider<SettingsContract.SettingsRepository> repositoryProvider) {
    return new SettingsModule_ProvideSettingsInteractorFactory(module, repositoryProvider);
  }

  public static SettingsContract.SettingsInteractor provideSettingsInteractor(SettingsModule instance,
      SettingsContract.SettingsRepository repository) {
    // checkNotNull throws a NullPointerException with this message when provideInteractor returns
    // null, so get() never hands out null.
    return Preconditions.checkNotNull(instance.provideInteractor(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
