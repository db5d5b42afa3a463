/*
 * Runs a monitoring mode that, once toggled on, calls a switcher callback at a fixed interval and
 * a playlist-reload callback at sixty times that interval, using RxJava timers. Callers register
 * the callbacks with setSwitcher and setReloadPlaylist, then cycle modes with
 * toggleMonitoringMode. setSwitcher also builds the SoundPool that disableMonitoring needs to play
 * its alert. disableMonitoring leaves an active mode with notifications and a sound, while reset
 * drops the callbacks, the pool and the timers.
 */
package com.lorranix.ngtv.misc.monitoring

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import com.lorranix.common.extensions.disposeSafely
import com.lorranix.ngtv.R
import com.lorranix.ngtv.domain.helpers.EventHelper
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

//-------------------------------------------------------------------------------------------------
class MonitoringManager
//-------------------------------------------------------------------------------------------------
constructor(private val context: Context)
{
    // Disposed before each toggle and on disable, so at most one switch timer and one reload timer
    // are running at any time.
    private var switchTimer: Disposable? = null
    private var reloadTimer: Disposable? = null
    // Read at every tick through ?.invoke, so replacing or clearing a callback takes effect on the
    // next tick without restarting the timers. A null callback makes the tick do nothing.
    private var switcher: (() -> Unit)? = null
    private var reloadPlaylist: (() -> Unit)? = null

    private var soundPool: SoundPool? = null

    private var mode = MonitoringModeState.DISABLED
    // For FIVE_SECONDS the switcher fires every 5000 ms and the reload every 300000 ms, which is
    // five minutes.
    private val reloadMultiplier = 60

    //-------------------------------------------------------------------------------------------------
    private fun initSoundPool() {
        val audioAttributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
        // The previous pool is released before replacement, so repeated setSwitcher calls do not
        // keep the old pool's resources.
        soundPool?.release()
        soundPool = SoundPool.Builder().setAudioAttributes(audioAttributes).build()
    }

    //-------------------------------------------------------------------------------------------------
    private fun loadAlertSound() {
        try {
            // Before setSwitcher or after reset the pool is null, so neither the volume nor the
            // sound is touched.
            if (soundPool != null) {
                val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                // Sets the notification stream to its maximum volume, and flag 0 shows no volume
                // UI.
                audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION,
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION), 0)

                // Loading is asynchronous, so playback waits for this listener, which is attached
                // before load to be in place when loading completes.
                soundPool?.setOnLoadCompleteListener { soundPool, sampleId, status ->
                    playLoadedSound(soundPool, sampleId, status)
                }
                // Any exception thrown while adjusting volume or loading is caught and ignored.
                soundPool?.load(context.applicationContext, R.raw.a, 1)
            }
        }
        catch (ex: Exception) {
        }
    }

    //-------------------------------------------------------------------------------------------------
    private fun playLoadedSound(soundPool: SoundPool, sampleId: Int, status: Int) {
        // Plays at full left and right volume, priority 0 and normal rate. A loop count of 3 means
        // three repeats after the first play, so four plays in total.
        soundPool.play(sampleId, 1.0f, 1.0f, 0, 3, 1.0f)
    }

    //-------------------------------------------------------------------------------------------------
    private fun notifyMonitoringOff() {
        EventHelper.postNotification("MONITORING MODE OFF",
            EventHelper.TypeNotification.ERROR, true, true, true, 1)
    }

    //-------------------------------------------------------------------------------------------------
    private fun notifyPlaybackError() {
        EventHelper.postNotification(
            "PLAYBACK ERROR",
            EventHelper.TypeNotification.ERROR, true, true, true, 1
        )
    }

    //-------------------------------------------------------------------------------------------------
    fun setSwitcher(switcher: () -> Unit) {
        this.switcher = switcher
        initSoundPool()
    }

    //-------------------------------------------------------------------------------------------------
    fun setReloadPlaylist(reloadPlaylist: () -> Unit) {
        this.reloadPlaylist = reloadPlaylist
    }

    //-------------------------------------------------------------------------------------------------
    fun disableMonitoring() {
        // The guard makes repeated calls do nothing, so the notifications and alert happen only
        // when leaving an active mode.
        if (mode != MonitoringModeState.DISABLED) {
            switchTimer.disposeSafely()
            reloadTimer.disposeSafely()
            mode = MonitoringModeState.DISABLED
            notifyMonitoringOff()
            notifyPlaybackError()
            loadAlertSound()
        }
    }

    //-------------------------------------------------------------------------------------------------
    fun reset() {
        switcher = null
        reloadPlaylist = null
        // Releasing drops the loaded sound, so setSwitcher must run again before disableMonitoring
        // can play its alert.
        soundPool?.release()
        soundPool = null

        switchTimer.disposeSafely()
        reloadTimer.disposeSafely()
        switchTimer = null
        reloadTimer = null
        mode = MonitoringModeState.DISABLED
    }

    //-------------------------------------------------------------------------------------------------
    fun toggleMonitoringMode() {
        // Advances first and then cancels the old timers, so each toggle replaces any running
        // pair. From MINUTE it wraps to DISABLED, which posts only the off notification and plays
        // no sound.
        mode = mode.next()
        switchTimer.disposeSafely()
        reloadTimer.disposeSafely()

        if (mode != MonitoringModeState.DISABLED) {
            EventHelper.postNotification(
                "MONITORING MODE ON. DELAY: ${mode.delayMillis / 1000}s",
                EventHelper.TypeNotification.INFORMATION,
                true,
                true,
                true,
                1
            )

            // The initial delay equals the period, so the first switch comes one full period after
            // toggling. By default Observable.interval emits on RxJava's computation scheduler, so
            // the callbacks run off the main thread.
            switchTimer = Observable.interval(
                mode.delayMillis.toLong(),
                mode.delayMillis.toLong(),
                TimeUnit.MILLISECONDS
            ).subscribe { switcher?.invoke() }

            // The Int delay is widened to Long before multiplying. For MINUTE that gives 60000 ×
            // 60 = 3600000 ms, or one hour, between reloads.
            reloadTimer =
                Observable.interval(
                    mode.delayMillis.toLong() * reloadMultiplier,
                    mode.delayMillis.toLong() * reloadMultiplier,
                    TimeUnit.MILLISECONDS
                ).subscribe { reloadPlaylist?.invoke() }

        } else {
            notifyMonitoringOff()
        }
    }

    companion object {

    }

}
