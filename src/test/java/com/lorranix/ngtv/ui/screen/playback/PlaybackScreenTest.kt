package com.lorranix.ngtv.ui.screen.playback

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.lorranix.common.ui.AppStorage
import com.lorranix.ngtv.App
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.R
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.data.models.epg.Program
import com.lorranix.ngtv.ui.main.PlaybackActivity
import com.lorranix.omegatv.auth.ui.b2c.dialog.MessageFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The playback screen as the graph builds it (PlaybackActivity, ScreenView, PlaybackView); language set as AuthActivity does, what's-new seen; [beforeStart] runs once it is created. */
internal fun openPlaybackScreen(beforeStart: (PlaybackActivity) -> Unit = {}): PlaybackActivity {
    AppStorage.getInstance(ApplicationProvider.getApplicationContext<App>()).apply {
        putString(AppStorage.appLanguage, "en")
        putInt(AppStorage.lastAppVersion, 4210001)
    }
    return Robolectric.buildActivity(PlaybackActivity::class.java).create().also { beforeStart(it.get()) }
        .start().postCreate(null).resume().visible().get()
}

/** AppStorage keeps its first context for good; drop it so later tests get their own. */
internal fun dropAppStorage() = AppStorage::class.java.getDeclaredField("instance").run { isAccessible = true; set(null, null) }

@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class PlaybackScreenTest {

    private fun open() = openPlaybackScreen()

    @After
    fun tearDown() = dropAppStorage()

    /** The "Continue watching?" dialog on the playback screen (its seek bar inflated with a thumb); Continue resumes. */
    @Test
    fun continueWatchingDialogResumesOnContinue() {
        val activity = open()
        assertNotNull(activity.findViewById<CustomSeekBar>(R.id.I7).thumb)
        var resumed = false
        val channel = ChannelItem.emptyChannel().apply { name = "One" }
        val program = Program().apply { title = "News"; startAt = 1_700_000_000; stopAt = startAt + 3600 }
        activity.dialogManager.showProgramResumeDialog(channel, program, 60_000L, { resumed = true }, {})
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("MESSAGE") as MessageFragment
        assertEquals(activity.getString(R.string.g3), dialog.dialogView.positiveButton.text.toString())
        assertEquals("01:00/1:00:00", dialog.dialogView.continueProgramTime.text.toString())
        dialog.dialogView.positiveButton.performClick()
        for (i in 0 until 30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); if (resumed) break }
        assertTrue(resumed)
    }
}
