/*
 * Exercises KeyEventManager with three collaborators: a reflective proxy for
 * PlaybackNavigatorContract that logs each method name, a real MonitoringManager whose switcher
 * counts calls, and a TestScheduler installed as RxJava's computation scheduler. Because of that
 * scheduler, the monitoring timer advances only when the test moves virtual time. The MENU key
 * cycles monitoring modes: the first press shows a 5-second toast and fires the switcher once
 * after 5 s, and four more presses leave monitoring off. Digits and BACK are routed to the
 * navigator depending on whether a view is open.
 */
package com.lorranix.ngtv.domain.helpers

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.KeyEvent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.lorranix.common.device.DeviceConfigHolder
import com.lorranix.ngtv.contracts.PlaybackNavigatorContract
import com.lorranix.ngtv.misc.features.FeaturesManager
import com.lorranix.ngtv.misc.monitoring.MonitoringManager
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Key routing on the main screen and the monitoring mode it toggles. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeyEventManagerTest {

    /**
     * Read by the proxy on every isAnyViewOpen call, so flipping it changes routing without
     * building a new navigator.
     */
    private var anyViewOpen = false
    private val calls = ArrayList<String>()
    /**
     * The proxy answers isAnyViewOpen from the field, false for any other boolean method and null
     * for everything else. A method with another primitive return type would fail to unbox that
     * null, so this proxy only supports methods returning boolean, void or an object.
     */
    private val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlaybackNavigatorContract::class.java)) { _, m, _ ->
        calls.add(m.name)
        if (m.name == "isAnyViewOpen") anyViewOpen else if (m.returnType == Boolean::class.javaPrimitiveType) false else null
    } as PlaybackNavigatorContract

    /**
     * The computation scheduler handler is global to RxJava, and resetting it keeps the
     * TestScheduler from reaching other tests.
     */
    @After
    fun resetRx() = RxJavaPlugins.reset()

    /**
     * Sends only ACTION_DOWN events and returns onKeyEvent's result, which the assertions read as
     * whether the key was taken here.
     */
    private fun press(code: Int, keys: KeyEventManager) = keys.onKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))

    @Test
    fun menuKeyCyclesMonitoringWhoseTimerSwitchesChannelsAndOtherKeysRouteToTheNavigator() {
        val scheduler = TestScheduler()
        // Installed before MonitoringManager or KeyEventManager exist, so any computation() call
        // they make gets the virtual-time scheduler.
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
        val context = ApplicationProvider.getApplicationContext<Context>()
        EventHelper.init(context)
        val monitoring = MonitoringManager(context)
        var switches = 0
        monitoring.setSwitcher { switches++ }
        val keys = KeyEventManager(navigator, monitoring, FeaturesManager(context), DeviceConfigHolder(context))

        assertTrue(press(KeyEvent.KEYCODE_MENU, keys))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("MONITORING MODE ON. DELAY: 5s", (ShadowToast.getLatestToast().view as TextView).text.toString())
        scheduler.advanceTimeBy(5, TimeUnit.SECONDS)
        assertEquals("five-second mode switches once", 1, switches)
        // After four more presses, ten virtual minutes pass with the count still at 1, which shows
        // no timer is left running.
        repeat(4) { press(KeyEvent.KEYCODE_MENU, keys) }
        scheduler.advanceTimeBy(10, TimeUnit.MINUTES)
        assertEquals("after the last mode monitoring is off", 1, switches)

        // Cleared so the following checks see only calls made by the key presses after this point.
        calls.clear()
        // With no view open, a digit is not taken here and instead makes the navigator open the
        // selector.
        assertFalse("a digit goes on to the selector", press(KeyEvent.KEYCODE_5, keys))
        assertTrue(calls.contains("openSelector"))

        // With a view open, BACK is taken and closes the top view, while a digit is again not
        // taken.
        anyViewOpen = true
        assertTrue(press(KeyEvent.KEYCODE_BACK, keys))
        assertTrue(calls.contains("closeTopView"))
        assertFalse(press(KeyEvent.KEYCODE_5, keys))
    }
}
