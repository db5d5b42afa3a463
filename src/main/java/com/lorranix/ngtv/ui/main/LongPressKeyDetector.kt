/*
 * Splits a stream of key events into short presses and long presses. An event flagged isLongPress
 * starts a 1500 ms window, and every later event restarts it; while the window is open, each event
 * goes to onLongPress. An ACTION_UP whose downTime is under 100 ms from the stored down event's
 * counts as a short press when no long press is active, and the stored down event is reported.
 * onKeyEvent always returns true.
 */
package com.lorranix.ngtv.ui.main

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import kotlin.math.abs

@SuppressLint("HandlerLeak")
class LongPressKeyDetector(private val callback: Callback){

    /**
     * Runs on the creating thread's looper, or the main looper if that thread has none; the
     * delayed message clears longPressActive once 1500 ms pass with no new event.
     */
    private val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper()) { msg ->
        when (msg.what) {
            longPressWhat -> {
                updateLongPress(false)
                return@Handler true
            }
            else -> return@Handler false
        }
    }

    private var lastDownEvent: KeyEvent? = null
    private var lastUpEvent: KeyEvent? = null
    private var longPressActive = false
    private val longPressWhat: Int = 423

    /**
     * Removing a pending message before posting restarts the countdown instead of stacking timers;
     * passing false cancels it.
     */
    private fun updateLongPress(value: Boolean) {
        if (handler.hasMessages(longPressWhat)) handler.removeMessages(longPressWhat)
        if (value) {
            handler.sendEmptyMessageDelayed(longPressWhat, 1500)
        }
        longPressActive = value
    }

    fun onKeyEvent(event: KeyEvent): Boolean {
        // Once set, the flag keeps itself on: a later event without isLongPress still passes true
        // here and pushes the timeout back another 1500 ms.
        updateLongPress(longPressActive || event.isLongPress)

        if (event.action == KeyEvent.ACTION_DOWN) {
            lastDownEvent = event
        }
        if (event.action == KeyEvent.ACTION_UP) {
            lastUpEvent = event
            // With no stored down event the subtraction uses 0, so the gap equals the event's
            // whole downTime.
            val lastDownEventTime = abs(event.downTime - (lastDownEvent?.downTime ?: 0L))
            val isUpAfterDown = lastDownEventTime < 100

            if (!longPressActive && isUpAfterDown) {
                lastDownEvent?.let {
                    callback.onShortPress(it)
                }
                lastDownEvent = null
                return true
            }
        }
        // Reached for every event during a long press, including the ACTION_UP that ends it, and
        // forgets the stored down event so no short press follows.
        if (longPressActive) {
            lastDownEvent = null
            callback.onLongPress(event)
        }
        return true
    }

    interface Callback {
        fun onShortPress(event: KeyEvent)
        fun onLongPress(event: KeyEvent)
    }
}
