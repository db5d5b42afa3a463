package com.lorranix.ngtv.ui.homemenu.parental

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.lorranix.debuglogger.LoggerManager
import com.lorranix.ngtv.Host
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.TV
import com.lorranix.ngtv.ui.homemenu.startOnMainScreen
import com.lorranix.ngtv.ui.main.PlaybackActivity
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.omegatv.auth.ui.b2c.auth.PinEntryEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * By the remote: the parental control page asks a new device for its current PIN (0000), the focused field showing
 * its focus when Next is pressed with none (it once looked unfocused), refuses a wrong one,
 * takes 4 digits at most and submits them, then sets the new PIN once confirmed. The logger's pair of PINs
 * typed as a new PIN and its (mismatched) confirmation unlocks the debug overlay.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = TV)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ParentalControlPageTest {
    private val server = StubServer.start(8089)

    @After
    fun tearDown() { server.stop(); dropAppStorage() }

    private fun Host.shows(text: String) = text in screen().map { it.removePrefix(" ").removePrefix(" ").removePrefix("> ") }

    @Test
    fun theCurrentPinLetsANewOneBeSetAndTheLoggerPinsUnlockTheOverlay() {
        val host = startOnMainScreen().keys("DPAD_RIGHT", "DPAD_DOWN", "DPAD_DOWN", "DPAD_RIGHT", "DPAD_RIGHT")
        val parental = (host.top as PlaybackActivity).parentalControlManager
        assertTrue(host.shows("Enter the current PIN"))
        // Next with no PIN: the field, marked "Enter the current PIN", takes the focus and shows it (its line unlike with Next focused).
        host.keys("DPAD_DOWN", "DPAD_CENTER")
        val field = host.front().findFocus() as PinEntryEditText
        val box = field.parent.parent as View
        val line = { Bitmap.createBitmap(box.width, box.height, Bitmap.Config.ARGB_8888).also { box.draw(Canvas(it)) }.getPixel(box.width / 2, (field.parent as View).top + field.bottom - 1) }
        val focusedLine = line()
        assertEquals(2, host.screen().count { it.trim() == "Enter the current PIN" })
        assertNotEquals(focusedLine, host.key("DPAD_DOWN").let { line() })
        host.key("DPAD_UP")
        // Six digits: the field keeps four and submits them.
        host.type("123456")
        assertTrue(host.shows("The current PIN is wrong"))
        assertFalse(host.shows("Enter a new PIN"))
        host.type("0000")
        assertTrue(host.shows("Enter a new PIN"))
        host.type("1357").type("2468")
        assertTrue(host.shows("The PINs do not match"))
        assertTrue(LoggerManager.getInstance()!!.loggerOverlayViewActive)
        host.type("1357")
        assertTrue(parental.isPasswordCorrect("1357"))
        assertFalse(parental.isPasswordCorrect("0000"))
        assertTrue(host.shows("Enter the current PIN"))
        // The focus stays on the page (its current-PIN field), so the remote goes on.
        assertTrue((host.top as PlaybackActivity).homeMenu.hasFocus())
    }
}
