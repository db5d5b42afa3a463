package com.lorranix.ngtv

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File

/**
 * The program's host: starts the stand-in server, then the manifest's App and launcher activity in
 * Robolectric on a 1920x1080 TV (or, with -Dhost.phone=true, a 720x1280 phone), and reads a remote
 * control from standard input (README, "Starting the program"). Each line is a key (DPAD_UP,
 * DPAD_CENTER, BACK, MENU, 5, CHANNEL_UP...), "tap TEXT", "hold TEXT", "shot FILE", "quit", or text for the
 * focused field; after each the current activity and the texts on screen are printed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = TV)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun run() {
        StubServer.start(Integer.getInteger("stub.port", 8089))
        val host = Host(System.getProperty("host.phone") == "true", System.getProperty("host.b2b") == "true").start()
        host.screen().forEach(::println)
        while (true) {
            val line = readLine()?.trim() ?: break
            if (line == "quit" || host.activities.isEmpty()) break
            try {
                when {
                    line.startsWith("shot ") -> host.shot(File(line.removePrefix("shot ").trim()))
                    line.startsWith("tap ") -> host.tap(line.removePrefix("tap ").trim())
                    line.startsWith("hold ") -> host.hold(line.removePrefix("hold ").trim())
                    line.matches(Regex("[A-Z_][A-Z0-9_]*|[0-9]")) && android.view.KeyEvent.keyCodeFromString("KEYCODE_$line") != android.view.KeyEvent.KEYCODE_UNKNOWN -> host.key(line)
                    else -> host.type(line)
                }
            } catch (e: IllegalStateException) {
                println("! ${e.message}")
            }
            host.frames().screen().forEach(::println)
            System.out.flush()
        }
    }
}
