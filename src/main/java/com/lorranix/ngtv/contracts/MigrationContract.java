/*
 * Migration contract: isMigrationNeeded answers synchronously, migrate runs as a Completable, and
 * MigrationPresenter declares nothing.
 */
package com.lorranix.ngtv.contracts;

import io.reactivex.Completable;

public interface MigrationContract {

    interface MigrationManager {
        boolean isMigrationNeeded();

        Completable migrate();
    }

    interface MigrationPresenter {
    }
}
