package com.lorranix.ngtv

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.lorranix.ngtv.ui.screen.press
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The program's host: starts the stand-in server, then the manifest's App and launcher activity in
 * Robolectric, and reads a remote control from standard input (README, "Starting the program").
 * Each line is a key (DPAD_UP, DPAD_CENTER, BACK, MENU, 5, CHANNEL_UP...), "shot FILE", "quit", or
 * text for the focused field; after each the current activity and the texts on screen are printed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = "land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val activities = ArrayList<Activity>()
    private val controllers = HashMap<Activity, ActivityController<out Activity>>()
    private val callers = HashMap<Activity, Pair<Activity, Intent>>()

    @Test
    fun run() {
        StubServer.start(Integer.getInteger("stub.port", 8089))
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false) // a remote control, as on a TV
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, b: Bundle?) { activities.add(a) }
            override fun onActivityDestroyed(a: Activity) { activities.remove(a) }
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
        })
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, false)
        settle()
        while (true) {
            val line = readLine()?.trim() ?: break
            val top = activities.lastOrNull() ?: break
            val dialog = dialogs().lastOrNull()
            when {
                line == "quit" -> break
                line.startsWith("shot ") -> shot(top, File(line.removePrefix("shot ").trim()))
                KeyEvent.keyCodeFromString("KEYCODE_$line") != KeyEvent.KEYCODE_UNKNOWN -> {
                    val code = KeyEvent.keyCodeFromString("KEYCODE_$line")
                    press(dialog?.window ?: top.window, code)
                }
                else -> ((dialog?.window ?: top.window).currentFocus as? EditText)?.append(line)
            }
            settle()
        }
    }

    /**
     * Runs the looper and its clock while the app's background work comes back, starting the
     * activities it asks for; a finished activity's result goes back to the one that asked for it.
     */
    private fun settle() {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val next = activities.lastOrNull()?.let { shadowOf(it).nextStartedActivityForResult }
            if (next != null) open(next.intent, next.requestCode >= 0)
            activities.filter { it.isFinishing && !it.isDestroyed }.forEach { done ->
                val wasTop = done === activities.last()
                controllers.remove(done)?.apply { if (wasTop) pause().stop() }?.destroy()
                val below = activities.lastOrNull()?.takeIf { wasTop && !it.isFinishing }
                below?.let { controllers[it]?.restart() }
                callers.remove(done)?.let { (caller, request) -> shadowOf(caller).receiveResult(request, shadowOf(done).resultCode, shadowOf(done).resultIntent) }
                below?.let { controllers[it]?.resume() }
            }
            Thread.sleep(50)
        }
        val top = activities.lastOrNull()
        println("activity: " + (top?.javaClass?.name ?: "none"))
        top?.window?.decorView?.let { texts(it) }?.forEach { println("  $it") }
        dialogs().forEach { println("dialog:"); texts(it.window!!.decorView).forEach { println("  $it") } }
        System.out.flush()
    }

    private fun dialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing }

    private fun open(intent: Intent, forResult: Boolean) {
        val caller = activities.lastOrNull()
        caller?.let { controllers[it]?.pause()?.stop() }
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
        controllers[controller.get()] = controller
        if (forResult && caller != null) callers[controller.get()] = caller to intent
        controller.setup()
    }

    /** The texts of the visible views; those of the focused view start with "> ". */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }.map { if (v.isFocused) "> $it" else it }

    private fun shot(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
