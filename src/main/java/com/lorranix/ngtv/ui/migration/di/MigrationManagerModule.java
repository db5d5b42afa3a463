/*
 * Supplies the migration manager to dependency injection, building it from the shared-preference
 * manager.
 */
package com.lorranix.ngtv.ui.migration.di;

import com.lorranix.ngtv.contracts.MigrationContract;
import com.lorranix.ngtv.data.preference.SharedPrefManager;
import com.lorranix.ngtv.ui.migration.MigrationManager;

import dagger.Module;
import dagger.Provides;

@Module
public class MigrationManagerModule {
    /**
     * Scoped to MigrationScope, so a component carrying that scope reuses one manager and does not
     * build a new one per request.
     */
    @MigrationScope
    @Provides
    MigrationContract.MigrationManager createMigrationManager(SharedPrefManager sharedPrefManager) {
        return new MigrationManager(sharedPrefManager);
    }
}
