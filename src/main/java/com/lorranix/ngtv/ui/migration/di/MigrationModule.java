/*
 * Supplies the migration presenter, wiring in the metadata channel repository, migration manager,
 * activity router and scheduler provider, all of which the component must also be able to provide.
 */
package com.lorranix.ngtv.ui.migration.di;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.ngtv.contracts.MigrationContract;
import com.lorranix.ngtv.data.repository.metadatachannel.MetadataChannelRepository;
import com.lorranix.ngtv.mvp.navigation.ActivityRouter;
import com.lorranix.ngtv.ui.migration.MigrationPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class MigrationModule {
    /**
     * Marked with MigrationScope like the manager binding, so within one scoped component the
     * presenter is built once and receives that component's manager.
     */
    @MigrationScope
    @Provides
    MigrationContract.MigrationPresenter createMigrationPresenter(
            MetadataChannelRepository metadataChannelRepositoryImpl,
            MigrationContract.MigrationManager migrationManager,
            ActivityRouter router,
            SchedulerProvider schedulerProvider
    ) {
        return new MigrationPresenter(metadataChannelRepositoryImpl, migrationManager, router, schedulerProvider);
    }
}
