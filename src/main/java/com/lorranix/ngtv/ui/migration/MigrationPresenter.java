/*
 * Holds the collaborators a migration presenter works with: a migration manager, an activity
 * router for navigation and a scheduler provider.
 */
package com.lorranix.ngtv.ui.migration;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.ngtv.contracts.MigrationContract;
import com.lorranix.ngtv.data.repository.metadatachannel.MetadataChannelRepository;
import com.lorranix.ngtv.mvp.navigation.ActivityRouter;

public class MigrationPresenter implements MigrationContract.MigrationPresenter {
    /**
     * All three fields are final and set once in the constructor, and none is null-checked, so
     * callers must pass real instances.
     */
    private final MigrationContract.MigrationManager migrationManager;
    private final ActivityRouter router;
    private final SchedulerProvider schedulerProvider;

    public MigrationPresenter(
            MetadataChannelRepository metadataChannelRepository,
            MigrationContract.MigrationManager migrationManager,
            ActivityRouter router,
            SchedulerProvider schedulerProvider
    ) {
        this.migrationManager = migrationManager;
        this.router = router;
        this.schedulerProvider = schedulerProvider;
    }
}
