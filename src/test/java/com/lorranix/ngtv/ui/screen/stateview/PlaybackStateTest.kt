package com.lorranix.ngtv.ui.screen.stateview

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorranix.ngtv.Host
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.R
import com.lorranix.ngtv.TV
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.ngtv.ui.screen.player
import com.lorranix.ngtv.ui.screen.tvMainScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/** Where [view] lies on the screen. */
internal fun screenRect(view: View): Rect = IntArray(2).also { view.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

/** The texts that [root] shows a user, each with the box its text takes on the screen (its view less its padding; the text's real size in the native graphics mode); a view with no room shows none. */
internal fun shownTexts(root: View): List<Pair<String, Rect>> = when {
    !root.isShown -> emptyList()
    root is TextView -> listOfNotNull(root.text?.toString()?.takeIf { it.isNotBlank() }?.let { text ->
        screenRect(root).run { Rect(left + root.totalPaddingLeft, top + root.totalPaddingTop, right - root.totalPaddingRight, bottom - root.totalPaddingBottom) }
            .takeIf { it.width() > 0 && it.height() > 0 }?.let { text to it }
    })
    root is ViewGroup -> (0 until root.childCount).flatMap { shownTexts(root.getChildAt(it)) }
    else -> emptyList()
}

/** The shown texts of [root] that lie on one another or off the screen, named. */
internal fun textsNotApart(root: View): List<String> = shownTexts(root).let { texts ->
    val screen = screenRect(root.rootView)
    texts.filterNot { screen.contains(it.second) }.map { "${it.first} off the screen" } +
        texts.flatMapIndexed { i, (a, box) -> texts.drop(i + 1).filter { Rect.intersects(box, it.second) }.map { "$a / ${it.first}" } }
}

/** State overlay from the README start on the TV: Play/pause pauses the channel and "Paused" shows in the middle of the screen, in large type, apart from every other text; Play/pause again plays on and the state is gone. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = TV)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlaybackStateTest {
    @After
    fun tearDown() = dropAppStorage()

    @Test
    fun pauseShowsTheStateReadableInTheMiddle() {
        val server = StubServer.start(8089)
        try {
            val host = Host()
            val activity = host.tvMainScreen()
            val state = activity.findViewById<PlaybackStateView>(R.id.n7)
            host.key("DPAD_CENTER").key("DPAD_CENTER") // the controls, focus on Play/pause; pause
            host.until("the paused state") { shownTexts(state).map { it.first } == listOf(activity.getString(R.string.J1)) }
            val box = shownTexts(state).single().second
            val screen = screenRect(activity.window.decorView)
            assertTrue("$box in the middle of $screen", box.left > screen.width() / 4 && box.right < screen.width() * 3 / 4 && box.top > screen.height() / 8)
            assertTrue(state.stateSeekProgressView.tvSecondary.textSize >= TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, activity.resources.displayMetrics))
            assertEquals(emptyList<String>(), textsNotApart(activity.window.decorView))
            host.key("DPAD_CENTER") // play
            host.until("playing without the paused state") { activity.player.isPlaying && shownTexts(state).isEmpty() }
        } finally {
            server.stop()
        }
    }
}
