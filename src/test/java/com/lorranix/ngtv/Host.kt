package com.lorranix.ngtv

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowViewRootImpl
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** The TV screen, 1920x1080, with a remote's D-pad (the program takes such a device for a TV box), and the phone's, 720x1280 (README, "Starting the program"). */
const val TV = "w960dp-h540dp-land-xhdpi-dpad"
const val PHONE = "w360dp-h640dp-port-xhdpi"

/**
 * The device the program runs on, for the host (Start) and the tests: starts the manifest's
 * launcher, takes remote keys, taps and typed text into the front window as Android hands them on,
 * runs the looper while the app works, opens the activities it asks for and reads or draws the screen.
 */
class Host(val phone: Boolean = false, val b2b: Boolean = false) {
    val app: Application = ApplicationProvider.getApplicationContext()
    val activities = ArrayList<Activity>()
    private val controllers = HashMap<Activity, ActivityController<out Activity>>()
    private val callers = HashMap<Activity, Pair<Activity, Intent>>()

    /** Starts the launcher activity, as a TV (remote, no touch) or a phone (touch); or the activity of [intent], as the TV launcher opens a home-screen program's. */
    fun start(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): Host {
        if (phone) RuntimeEnvironment.setQualifiers(PHONE)
        if (b2b) RuntimeEnvironment.setQualifiers("+mcc001")
        InstrumentationRegistry.getInstrumentation().setInTouchMode(phone)
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, b: Bundle?) { activities.add(a) }
            override fun onActivityDestroyed(a: Activity) { activities.remove(a) }
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
        })
        open(intent, false)
        settle()
        // -Dhost.splash=ID: Remote Config (out of the host's reach) offers the stand-in's splash page under that id.
        System.getProperty("host.splash")?.let { id ->
            val config = FirebaseRemoteConfig.getInstance()
            val url = "http://127.0.0.1:${Integer.getInteger("stub.port", 8089)}/splash"
            config.setDefaultsAsync(config.all.mapValues { it.value.asString() } + ("splash_url" to "{\"id\":$id,\"url\":\"$url\"}")).let { until("the splash setting") { it.isComplete } }
        }
        return this
    }

    val top: Activity get() = activities.last()

    private var toastsBefore = 0

    /** The toast shown since the last key, tap or text, unless cancelled: a device shows it over the screen for a while. */
    fun toast(): Toast? = ShadowToast.getLatestToast()?.takeIf { ShadowToast.shownToastCount() > toastsBefore && !shadowOf(it).isCancelled }

    /** The shown windows, back to front: the top activity's, then its dialogs and popups. */
    fun windows(): List<View> {
        val roots = WindowManagerGlobal.getInstance().windowViews.filter { it.visibility == View.VISIBLE && it.isAttachedToWindow }
        val activity = activities.lastOrNull()?.window?.decorView
        return listOfNotNull(activity) + roots.filter { (it.layoutParams as? WindowManager.LayoutParams)?.type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION && it != activity }
    }

    /** The window that keys and text go to: the front one that can take focus. */
    fun front(): View = windows().last { ((it.layoutParams as? WindowManager.LayoutParams)?.flags ?: 0) and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0 }

    /** One remote key by its name without KEYCODE_ (DPAD_DOWN, BACK, 5), through the front window's input stage, which moves the focus where no view takes the key. */
    fun key(name: String): Host {
        val code = KeyEvent.keyCodeFromString("KEYCODE_$name")
        require(code != KeyEvent.KEYCODE_UNKNOWN) { "no key $name" }
        val root = front().viewRootImpl
        toastsBefore = ShadowToast.shownToastCount()
        if (!root.view.hasWindowFocus()) Shadow.extract<ShadowViewRootImpl>(root).callWindowFocusChanged(true)
        root.dispatchInputEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        root.dispatchInputEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        return settle()
    }

    fun keys(vararg names: String): Host { names.forEach { key(it) }; return this }

    /** Types text into the focused field of the front window. */
    fun type(text: String): Host {
        toastsBefore = ShadowToast.shownToastCount()
        (front().findFocus() as? EditText ?: error("no field has the focus")).append(text)
        return settle()
    }

    /** A finger's tap on the middle of the front-most shown view that shows [text] (its text or its description). */
    fun tap(text: String): Host {
        return tap(windows().asReversed().firstNotNullOfOrNull { w -> find(w, text) } ?: error("nothing shows \"$text\""))
    }

    /** A finger held on the front-most shown view that shows [text] past the long-press time. */
    fun hold(text: String): Host {
        return tap(windows().asReversed().firstNotNullOfOrNull { w -> find(w, text) } ?: error("nothing shows \"$text\""), ViewConfiguration.getLongPressTimeout() + 100L)
    }

    /** A finger's tap on the middle of [view], held [pressMs]. */
    fun tap(view: View, pressMs: Long = 60): Host {
        val window = view.rootView
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        toastsBefore = ShadowToast.shownToastCount()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x, y, 0)
            event.source = InputDevice.SOURCE_TOUCHSCREEN
            window.viewRootImpl.dispatchInputEvent(event)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(if (action == MotionEvent.ACTION_DOWN) pressMs else 60))
        }
        return settle()
    }

    /** The front-most shown view under [v] that shows [text] with its middle in sight, where a finger can reach it (not clipped off by a list's edge). */
    private fun find(v: View, text: String): View? = when {
        !v.isShown -> null
        v is ViewGroup -> (v.childCount - 1 downTo 0).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
            ?: v.takeIf { it.contentDescription?.toString() == text && middleInSight(it) }
        ((v as? TextView)?.text?.toString() == text || v.contentDescription?.toString() == text) && middleInSight(v) -> v
        else -> null
    }

    private fun middleInSight(v: View): Boolean = Rect().let { seen ->
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        v.getGlobalVisibleRect(seen) && seen.contains(at[0] + v.width / 2, at[1] + v.height / 2)
    }

    /** Runs the looper while the app works; starts the activities that it asks for; a finished one's result goes back to the one that asked for it. */
    fun settle(rounds: Int = 40): Host {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val next = activities.lastOrNull()?.let { shadowOf(it).nextStartedActivityForResult }
            if (next != null && next.intent.component != null) open(next.intent, next.requestCode >= 0)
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
        return this
    }

    /** Settles until [done] holds; fails, naming [what], when 30 s of the app's work pass without it. */
    fun until(what: String, done: () -> Boolean): Host {
        repeat(75) { if (done()) return this; settle(8) }
        if (done()) return this
        throw AssertionError("waited for $what; the screen shows:\n" + screen().joinToString("\n"))
    }

    /** Opens [uri] as Android does when the user opens a link: a VIEW intent to the activity that the manifest names for it. */
    fun view(uri: android.net.Uri): Host {
        val intent = Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        open(intent.setClassName(target.packageName, target.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), false)
        return settle()
    }

    private fun open(intent: Intent, forResult: Boolean) {
        val caller = activities.lastOrNull()
        caller?.let { controllers[it]?.pause()?.stop() }
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
        controllers[controller.get()] = controller
        if (forResult && caller != null) callers[controller.get()] = caller to intent
        controller.setup()
    }

    /** The activity's name, then the texts of each shown window, then a toast's; those of the focused view start with "> ". */
    fun screen(): List<String> = listOf("activity: " + (activities.lastOrNull()?.javaClass?.name ?: "none")) +
        windows().withIndex().flatMap { (i, w) -> (if (i == 0) emptyList() else listOf("dialog:")) + texts(w).map { "  $it" } } +
        (toast()?.let { listOf("toast:") + (it.view?.let(::texts) ?: listOf(ShadowToast.getTextOfLatestToast())).map { "  $it" } } ?: emptyList())

    /** The texts of the visible views in [v]. */
    fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }.map { if (v.isFocused) "> $it" else it }

    /** Draws two frames of the screen as a device draws them: a MotionLayout (the catalog menu) moves only while it is drawn, and the host draws none of its own. */
    fun frames(): Host {
        repeat(2) { windows().forEach { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }; settle(5) }
        return this
    }

    /** A PNG of the screen: each shown window where its gravity and offsets place it, a dimmed one over a dimmed screen. */
    fun shot(file: File) {
        val screen = activities.last().window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(screen.width, 1), maxOf(screen.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (w in windows()) {
            val lp = w.layoutParams as? WindowManager.LayoutParams
            if (w !== screen && lp != null && lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb((lp.dimAmount * 255).toInt(), 0, 0, 0))
            val place = Rect()
            Gravity.apply(lp?.gravity?.takeIf { it != Gravity.NO_GRAVITY } ?: (Gravity.TOP or Gravity.START), w.width, w.height, Rect(0, 0, bitmap.width, bitmap.height), lp?.x ?: 0, lp?.y ?: 0, place)
            canvas.save()
            canvas.translate(if (w === screen) 0f else place.left.toFloat(), if (w === screen) 0f else place.top.toFloat())
            w.draw(canvas)
            canvas.restore()
        }
        toast()?.let { toast -> // over all windows, where its gravity places it
            val v = toast.view ?: TextView(app).apply { // a text toast, drawn as the system draws one
                text = ShadowToast.getTextOfLatestToast()
                setTextColor(Color.WHITE)
                textSize = 16f
                setPadding(48, 24, 48, 24)
                background = GradientDrawable().apply { setColor(Color.argb(230, 50, 50, 50)); cornerRadius = 48f }
            }
            v.measure(View.MeasureSpec.makeMeasureSpec(bitmap.width, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(bitmap.height, View.MeasureSpec.AT_MOST))
            val place = Rect()
            Gravity.apply(toast.gravity.takeIf { it != Gravity.NO_GRAVITY } ?: (Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL), v.measuredWidth, v.measuredHeight, Rect(0, 0, bitmap.width, bitmap.height), toast.xOffset, toast.yOffset.takeIf { toast.view != null } ?: 96, place)
            v.layout(0, 0, v.measuredWidth, v.measuredHeight)
            canvas.translate(place.left.toFloat(), place.top.toFloat())
            v.draw(canvas)
        }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
