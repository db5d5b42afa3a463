/*
 * Wraps MigrationModule's presenter method as a Factory. It keeps one provider per constructor
 * dependency. On each get() it asks all four for a value in argument order and hands them to the
 * static proxy, which invokes the module method and rejects a null result.
 */
package com.lorranix.ngtv.ui.migration.di;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.ngtv.contracts.MigrationContract;
import com.lorranix.ngtv.data.repository.metadatachannel.MetadataChannelRepository;
import com.lorranix.ngtv.mvp.navigation.ActivityRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MigrationModule_ProvideMigrationPresenterFactory implements Factory<MigrationContract.MigrationPresenter> {
  // The module whose createMigrationPresenter is called; this field and the provider fields are
  // set only in the constructor.
  private MigrationModule module;

  private Provider<MetadataChannelRepository> repositoryProvider;

  private Provider<MigrationContract.MigrationManager> managerProvider;

  private Provider<ActivityRouter> routerProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  public MigrationModule_ProvideMigrationPresenterFactory(
      MigrationModule module,
      Provider<MetadataChannelRepository> repositoryProvider,
      Provider<MigrationContract.MigrationManager> managerProvider,
      Provider<ActivityRouter> routerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.managerProvider = managerProvider;
    this.routerProvider = routerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MigrationContract.MigrationPresenter get() {
    // Each call creates a fresh presenter. Providers are resolved in the order repository,
    // manager, router, scheduler, which is also the order the module method expects.
    return proxyProvideMigrationPresenter(module, repositoryProvider.get(), managerProvider.get(), routerProvider.get(), schedulerProvider.get());
  }

  // Static entry point that lets callers already holding the four values build a presenter without
  // the provider fields.
  public static MigrationContract.MigrationPresenter proxyProvideMigrationPresenter(
      MigrationModule instance, MetadataChannelRepository metadataChannelRepositoryImpl,
      MigrationContract.MigrationManager migrationManager, ActivityRouter router,
      SchedulerProvider schedulerProvider) {
    // A null return from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.createMigrationPresenter(metadataChannelRepositoryImpl, migrationManager, router, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
