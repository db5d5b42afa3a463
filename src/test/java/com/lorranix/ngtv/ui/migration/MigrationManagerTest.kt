package com.lorranix.ngtv.ui.migration

import androidx.test.core.app.ApplicationProvider
import com.lorranix.ngtv.data.preference.SharedPrefManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MigrationManagerTest {
    private val prefs = SharedPrefManager(ApplicationProvider.getApplicationContext())
    private val manager = MigrationManager(prefs)

    @Test
    fun upgradeFromLegacyVersionSetsDefaultPinTurnsGuideOnAndStoresVersion() {
        prefs.setAppVersion(130000)
        prefs.setGuideEnabled(false)
        assertTrue(manager.isMigrationNeeded())
        manager.migrate().blockingAwait()
        assertFalse(prefs.password.isNullOrBlank())
        assertTrue(prefs.isGuideEnabled)
        assertFalse(manager.isMigrationNeeded())
    }

    @Test
    fun ownPinStaysAndOtherOldVersionsKeepGuideOff() {
        prefs.setAppVersion(4000000)
        prefs.setPassword("own")
        prefs.setGuideEnabled(false)
        manager.migrate().blockingAwait()
        assertEquals("own", prefs.password)
        assertFalse(prefs.isGuideEnabled)
    }

    @Test
    fun currentVersionMigratesNothing() {
        prefs.setAppVersion(4210001)
        manager.migrate().blockingAwait()
        assertNull(prefs.password)
    }
}
