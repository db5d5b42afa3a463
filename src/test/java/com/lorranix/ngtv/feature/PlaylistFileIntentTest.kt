/*
 * Seeds AppStorage with an age rating, B2C mode set and off, English as the language, and a last
 * app version. It then starts AuthActivity from an ACTION_VIEW intent for an .m3u file, passing a
 * saved-state Bundle. After the main looper idles, the started activities are scanned for
 * PlaybackActivity, whose path_to_file extra must carry the file URI unchanged. That activity is
 * then built from the same intent to check it does not finish during setup.
 */
package com.lorranix.ngtv.feature

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.lorranix.common.ui.AppStorage
import com.lorranix.ngtv.App
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.ui.auth.AuthActivity
import com.lorranix.ngtv.ui.main.PlaybackActivity
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A playlist file opened with the app goes from the entry screen to the main screen as path_to_file (custom sources are off). */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class PlaylistFileIntentTest {
    @After
    fun tearDown() = dropAppStorage()

    @Test
    fun aPlaylistFileReachesTheMainScreen() {
        val app = ApplicationProvider.getApplicationContext<App>()
        AppStorage.getInstance(app).apply {
            putInt(AppStorage.ageRating, 1); putBoolean(AppStorage.b2cModeSet, true); putBoolean(AppStorage.b2cMode, false)
            putString(AppStorage.appLanguage, "en"); putInt(AppStorage.lastAppVersion, 4210001)
        }
        val file = Intent(Intent.ACTION_VIEW, Uri.parse("file:///sdcard/Download/list.m3u"))
        // The entry screen, recreated, resumes at the age step (rated already) and routes on.
        Robolectric.buildActivity(AuthActivity::class.java, file).setup(Bundle())
        shadowOf(Looper.getMainLooper()).idle()
        // Other activities may start first, so the queue is read until PlaybackActivity appears.
        // generateSequence stops at the first null, and first then throws if PlaybackActivity
        // never started.
        val main = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component!!.className == PlaybackActivity::class.java.name }
        assertEquals("file:///sdcard/Download/list.m3u", main.getStringExtra("path_to_file"))
        val screen = Robolectric.buildActivity(PlaybackActivity::class.java, main).setup().get()
        // isFinishing staying false means PlaybackActivity accepted the intent and did not close
        // itself while being set up.
        assertFalse(screen.isFinishing)
    }
}
