/*
 * Sends the boot-completed broadcast to the application and reads the next activity it started.
 * The entry AuthActivity should open only when the stored start flag is on, no screen is open, and
 * the device is not set up as a TV. App storage is dropped after each test.
 */
package com.lorranix.ngtv.data.receiver

import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Looper
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.lorranix.ngtv.App
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.ui.auth.AuthActivity
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.ngtv.ui.screen.playback.openPlaybackScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** After boot the manifest's BootReceiver opens the entry screen while the start flag is on, on a phone or box with no screen open. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class BootReceiverTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    @After
    fun tearDown() = dropAppStorage()

    private fun boot(startFlag: Boolean = true): String? {
        // commit rather than apply writes synchronously, so the receiver reads the new flag.
        @Suppress("DEPRECATION")
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("start_after_boot_enabled", startFlag).commit()
        // Drains activities started earlier, so the value returned below can only come from this
        // broadcast.
        while (shadowOf(app).nextStartedActivity != null) Unit
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // Idling the main looper lets the receiver run and start its activity before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // Null means the broadcast started no activity.
        return shadowOf(app).nextStartedActivity?.component?.className
    }

    @Test
    fun afterBootTheEntryScreenOpens() {
        assertEquals(AuthActivity::class.java.name, boot())
    }

    /** The screen opens before the receiver's first run, as when the app is started before the boot broadcast comes. */
    @Test
    fun nothingOpensOverAnOpenScreen() {
        openPlaybackScreen()
        assertNull(boot())
    }

    @Test
    fun nothingOpensWithTheFlagOffOrOnATv() {
        assertNull(boot(startFlag = false))
        // boot() below turns the flag back on, so only the TV setup (UI mode plus the leanback
        // feature, set together) can explain the null.
        shadowOf(app.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        assertNull(boot())
    }
}
