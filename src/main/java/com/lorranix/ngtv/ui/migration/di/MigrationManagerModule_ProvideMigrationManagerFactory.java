/*
 * Adapts MigrationManagerModule to a Factory: each get() pulls a SharedPrefManager from its
 * provider and passes it to the module's provider method, returning the resulting manager.
 */
package com.lorranix.ngtv.ui.migration.di;

import com.lorranix.ngtv.contracts.MigrationContract;
import com.lorranix.ngtv.data.preference.SharedPrefManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MigrationManagerModule_ProvideMigrationManagerFactory implements Factory<MigrationContract.MigrationManager> {
  private MigrationManagerModule module;

  private Provider<SharedPrefManager> managerProvider;

  public MigrationManagerModule_ProvideMigrationManagerFactory(
      MigrationManagerModule module,
      Provider<SharedPrefManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public MigrationContract.MigrationManager get() {
    // Nothing is cached here: every call resolves the preference manager again and creates a new
    // manager.
    return proxyProvideMigrationManager(module, managerProvider.get());
  }

  // Static entry point for callers that already hold a module and a preference manager and do not
  // go through the provider field.
  public static MigrationContract.MigrationManager proxyProvideMigrationManager(
      MigrationManagerModule instance, SharedPrefManager sharedPrefManager) {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(instance.createMigrationManager(sharedPrefManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
