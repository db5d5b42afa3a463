/*
 * Measures elapsed time at an adjustable speed by posting a repeating tick on a Handler. start
 * records the current time and schedules TickRunnable every intervalMs. Each tick adds the time
 * since the previous tick, multiplied by speed, to runningTime and passes the total to the
 * TickListener. stop folds runningTime into baseTime, so the elapsed time is always baseTime plus
 * runningTime. Ticks and stop share runningTime under a lock on this object.
 */
package com.lorranix.ngtv.exoplayer.util;

import android.os.Handler;
import android.os.HandlerThread;

import com.lorranix.common.utils.SystemGapTime;

public class StopWatch {

    public interface TickListener {
        void onTick(long elapsedTime);
    }

    protected Handler handler;
    protected HandlerThread handlerThread;
    protected volatile boolean running = false;
    protected TickRunnable tickRunnable;
    protected StopWatch.TickListener tickListener;

    protected int intervalMs = 33;  //30 ticks per second.
    protected boolean useWorkerThread = false;

    protected long startTime = 0;
    protected long runningTime = 0;
    /**
     * baseTime holds time carried over from earlier runs or set by setPosition; runningTime covers
     * only the current run.
     */
    protected long baseTime = 0;

    protected float speed = 1.0f;

    public StopWatch() {
        this(true);
    }

    /**
     * When true, use instance of {@link Handler}. When false, use instance of {@link HandlerThread}.
     */
    public StopWatch(boolean useMainHandler) {
        tickRunnable = new TickRunnable();
        if (useMainHandler) {
            // A Handler made with no Looper binds to the calling thread's Looper, so this mode
            // must be constructed on a thread that has one.
            handler = new Handler();
        } else {
            useWorkerThread = true;
        }
    }

    /**
     * @return Elapsed time since start.
     */
    public long getElapsedTime() {
        return runningTime + baseTime;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Restarts measurement from now with position as the base: after setPosition(5000) and 200 ms
     * at speed 1, the elapsed time is 5200.
     */
    public void setPosition(long position) {
        startTime = SystemGapTime.Companion.getElapsedSinceGap();
        tickRunnable.previousTickTime = startTime;
        runningTime = 0;
        baseTime = position;
    }

    /**
     * Sets the elapsed time for this watch to zero.
     */
    public void reset() {
        runningTime = 0;
        baseTime = 0;
        startTime = SystemGapTime.Companion.getElapsedSinceGap();
        tickRunnable.previousTickTime = startTime;
    }

    /**
     * Tick interval in milliseconds.
     */
    public void setIntervalMs(int intervalMs) {
        this.intervalMs = intervalMs;
    }

    /**
     * Starts the time interval measurement.
     */
    public void start() {
        if (isRunning())
            return;

        running = true;
        startTime = SystemGapTime.Companion.getElapsedSinceGap();
        tickRunnable.previousTickTime = startTime;

        // Worker mode creates a fresh HandlerThread on every start; stop quits it.
        if (useWorkerThread) {
            handlerThread = new HandlerThread("ExoMedia_StopWatch_HandlerThread");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }

        tickRunnable.scheduleNext();
    }

    /**
     * Stops the time interval measurement, and adds the elapsed time to elapsed.
     */
    public void stop() {
        if (!isRunning())
            return;

        // Pending ticks are removed before the thread quits, so no queued tick runs after stop.
        handler.removeCallbacksAndMessages(null);
        if (handlerThread != null) {
            handlerThread.quit();
        }

        // Locked together with the tick's update so that a tick cannot add to runningTime after it
        // has been folded into baseTime.
        synchronized (this) {
            baseTime += runningTime;
            running = false;
            runningTime = 0;
        }
    }

    protected class TickRunnable implements Runnable {
        protected long tickTime = 0;
        protected long previousTickTime = -1;

        public void scheduleNext() {
            handler.postDelayed(tickRunnable, intervalMs);
        }

        @Override
        public void run() {
            // A value of -1 means no start time was recorded yet, so the first interval is
            // measured from startTime.
            if (previousTickTime == -1) {
                previousTickTime = startTime;
            }
            tickTime = SystemGapTime.Companion.getElapsedSinceGap();

            synchronized (StopWatch.this) {
                if (running) {
                    // The product is a float, and the compound assignment truncates it to long;
                    // ticks 33 ms apart at speed 2 add 66.
                    runningTime += ((tickTime - previousTickTime) * speed);
                }
            }
            previousTickTime = tickTime;
            if (running) {
                scheduleNext();
            }

            // The listener runs on the handler's thread and also receives the final tick that sees
            // running as false.
            if (tickListener != null) {
                tickListener.onTick(runningTime + baseTime);
            }
        }
    }

}
