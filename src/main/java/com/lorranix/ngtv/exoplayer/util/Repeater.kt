/*
 * Runs a callback repeatedly at a fixed interval through an Android Handler, either on the
 * constructing thread's looper or on its own HandlerThread created in start2. PollRunnable calls
 * the callback and reposts itself while running is true, and stop removes pending posts and quits
 * that thread.
 */
package com.lorranix.ngtv.exoplayer.util

import android.os.Handler
import android.os.HandlerThread

class Repeater @JvmOverloads constructor(processOnStartingThread: Boolean = true) {
	private val pollRunnable = PollRunnable()
	/**
	 * Integer division gives 33 ms, roughly 30 calls per second.
	 */
	var intervalMs = 1000 / 30
	private var handler: Handler? = null
	private var handlerThread: HandlerThread? = null
	private var useOwnThread = false

	@Volatile
	private var running: Boolean = false
	var callback: (() -> Unit)? = null

	init {
		if (processOnStartingThread) {
			// A no-argument Handler binds to the current thread's Looper, so the constructing
			// thread must have one.
			handler = Handler()
		} else {
			useOwnThread = true
		}
	}

	val isRunning: Boolean
		get() = running

	fun start2() {
		if (!running) {
			running = true

			if (useOwnThread) {
				// Start a handler thread to process messages
				handlerThread = HandlerThread("ExoMedia_Repeater_HandlerThread").also { it.start() }
				handler = Handler(handlerThread!!.looper)
			}
			pollRunnable.schedule()
		}
	}

	fun stop() {
		if (handlerThread != null) {
			handlerThread!!.quit()
		}
		handler?.removeCallbacks(pollRunnable)
		running = false
	}

	companion object

	private inner class PollRunnable : Runnable {
		fun schedule() {
			handler?.postDelayed(this, intervalMs.toLong())
		}

		override fun run() {
			callback?.let { it() }

			if (isRunning) {
				schedule()
			}
		}

	}
}
