/*
 * Supplies a SettingsContract.SettingsRepository by passing settings preferences, the session
 * manager and app storage to the module's provideRepository method. Each get() takes one value
 * from each of the three providers and keeps nothing between calls. The static create method only
 * stores its arguments. provideSettingsRepository lets a caller run the module method directly
 * with ready values.
 */
package com.lorranix.ngtv.di.settings;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.SessionManager;
import com.lorranix.ngtv.contracts.PreferencesContract;
import com.lorranix.ngtv.ui.homemenu.settings.SettingsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvideSettingsRepositoryFactory implements Factory<SettingsContract.SettingsRepository> {
  /**
   * The module instance whose provideRepository does the actual building; it is passed in, not
   * created here.
   */
  private final SettingsModule module;

  private final Provider<PreferencesContract.SettingsPreferences> preferencesProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AppStorage> storageProvider;

  public SettingsModule_ProvideSettingsRepositoryFactory(SettingsModule module,
      Provider<PreferencesContract.SettingsPreferences> preferencesProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<AppStorage> storageProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public SettingsContract.SettingsRepository get() {
    // Java evaluates arguments left to right, so preferences are fetched first, and a provider
    // that throws stops the later ones from being asked.
    return provideSettingsRepository(module, preferencesProvider.get(), sessionManagerProvider.get(), storageProvider.get());
  }

  public static SettingsModule_ProvideSettingsRepositoryFactory create(SettingsModule module,
      Provider<PreferencesContract.SettingsPreferences> preferencesProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<AppStorage> storageProvider) {
    return new SettingsModule_ProvideSettingsRepositoryFactory(module, preferencesProvider, sessionManagerProvider, storageProvider);
  }

  public static SettingsContract.SettingsRepository provideSettingsRepository(SettingsModule instance,
      PreferencesContract.SettingsPreferences preferences, SessionManager sessionManager, AppStorage storage) {
    // A null from provideRepository becomes a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideRepository(preferences, sessionManager, storage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
