/*
 * Brings stored preferences up to the app's current version code. migrate() wraps runMigration in
 * a Completable; when the stored version is lower than APP_CURRENT_VERSION, it sets a default
 * password if none is set and enables the guide when the stored version is exactly 130000.
 */
package com.lorranix.ngtv.ui.migration

import com.lorranix.ngtv.contracts.MigrationContract
import com.lorranix.ngtv.data.preference.SharedPrefManager
import com.lorranix.ngtv.domain.helpers.logger.Logger
import io.reactivex.Completable

class MigrationManager constructor(
    private val prefManager: SharedPrefManager
) : MigrationContract.MigrationManager {

    private fun isPasswordBlank() = prefManager.password.isNullOrBlank()

    private fun isVersionOutdated() = APP_CURRENT_VERSION > prefManager.appVersion

    private fun runMigration() {
        if (isMigrationNeeded()) {
            Logger.logDebug(TAG, "start migration")
            if (isPasswordBlank()) {
                Logger.logDebug(TAG, "setDefaultPassword")
                prefManager.setPassword(DEFOULT_PASSWORD)
            }
            if(isLegacyVersion()) prefManager.setGuideEnabled(true)
        }
        // This runs even when no migration was needed, and it must come after isLegacyVersion(),
        // which reads the old stored version before it is overwritten here.
        saveCurrentVersion()
    }

    private fun isLegacyVersion() = prefManager.appVersion == 130000

    private fun saveCurrentVersion() = prefManager.setAppVersion(APP_CURRENT_VERSION)


    override fun migrate(): Completable = Completable.fromCallable(this::runMigration)

    override fun isMigrationNeeded(): Boolean = isVersionOutdated()

    companion object {
        private val TAG = MigrationManager::class.java.simpleName

        private const val APP_CURRENT_VERSION = 4210001

        private const val DEFOULT_PASSWORD =
            "9af15b336e6a9619928537df30b2e6a2376569fcf9d7e773eccede65606529a0"

    }
}
