/*
 * Groups the migration presenter and manager roles as nested marker interfaces that declare no
 * methods.
 */
package com.lorranix.ngtv.ui.migration;

public interface MigrationContract {
    public interface MigrationPresenter {
    }

    public interface MigrationManager {
    }
}
