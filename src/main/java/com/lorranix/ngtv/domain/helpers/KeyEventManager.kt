package com.lorranix.ngtv.domain.helpers

import android.view.KeyEvent
import com.lorranix.common.device.DeviceConfigHolder
import com.lorranix.common.device.DeviceType
import com.lorranix.common.utils.AndroidUtil
import com.lorranix.ngtv.contracts.PlaybackNavigatorContract
import com.lorranix.ngtv.misc.features.Features
import com.lorranix.ngtv.misc.features.FeaturesManager
import com.lorranix.ngtv.misc.monitoring.MonitoringManager

class KeyEventManager(
    private val playbackNavigator: PlaybackNavigatorContract,
    private val monitoringManager: MonitoringManager,
    private val featuresManager: FeaturesManager,
    deviceConfigHolder: DeviceConfigHolder
) {

    private val deviceType: DeviceType = deviceConfigHolder.deviceConfig.deviceType
    private var shortcutCallback: (() -> Unit)? = null


    /**
     * Returns true when the key is consumed. When isPaused() is false the event goes to
     * onControllerPausedDown, otherwise to onControllerPlayingDown.
     */
    fun onKeyEvent(keyEvent: KeyEvent): Boolean {
        val keyCode = keyEvent.keyCode
        return if (!playbackNavigator.isPaused()) onControllerPausedDown(keyEvent, keyCode)
        else onControllerPlayingDown(keyCode)
    }

    fun setShortcutCallback(callback: (() -> Unit)?) {
        shortcutCallback = callback
    }

    /**
     * Back is always consumed and calls play(). GUIDE is consumed only while isPlaying() is true,
     * and every other key is left unconsumed.
     */
    private fun onControllerPlayingDown(keyCode: Int): Boolean {
        if (AndroidUtil.isBackKey(keyCode)) {
            playbackNavigator.play()
            return true
        }
        if (playbackNavigator.isPlaying() && keyCode == KeyEvent.KEYCODE_GUIDE) {
            playbackNavigator.next()
            return true
        }
        return false
    }

    private fun onControllerPausedDown(keyEvent: KeyEvent, keyCode: Int): Boolean {
        // While seekable with no next item, a DPAD key press reaches the shortcut callback before
        // any other handling. The key is consumed even when no callback is set.
        if (playbackNavigator.canSeek() && !playbackNavigator.hasNext()) {
            if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                // DPAD_RIGHT is not in this list, so it falls through to the when below.
                val isDpadKey =
                    keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
                            keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_LEFT ||
                            keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_UP ||
                            keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                if (isDpadKey) {
                    shortcutCallback?.invoke()
                    return true
                }
            }
        }
        when (keyCode) {
            KeyEvent.KEYCODE_MENU -> {
                if (featuresManager.isFeatureEnabled(Features.instance.firstResourceFeature)) {
                    monitoringManager.toggleMonitoringMode()
                }
                // MENU is always consumed, whether or not the feature is enabled.
                return true
            }
            KeyEvent.KEYCODE_BUTTON_A,
            KeyEvent.KEYCODE_DPAD_CENTER,
            KeyEvent.KEYCODE_ENTER -> {
                // When seeking is possible, these keys fall out of the when and go on to the digit
                // check.
                if (!playbackNavigator.canSeek()) {
                    playbackNavigator.fastForward()
                    return true
                }
            }
            KeyEvent.KEYCODE_DPAD_LEFT,
            KeyEvent.KEYCODE_GUIDE -> {
                if (!playbackNavigator.isPlaying() && !playbackNavigator.canSeek() && !playbackNavigator.isFullscreen()) {
                    playbackNavigator.reset()
                    return true
                }
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (!playbackNavigator.isReady() && !playbackNavigator.isFullscreen()) {
                    playbackNavigator.prepare()
                    return true
                }
            }

            KeyEvent.KEYCODE_BUTTON_B -> {
                return false
            }
        }

        // Digit keys 0-9 may pause playback but are never consumed, so they still reach later
        // handlers.
        return if (isNavigationKey(keyEvent.keyCode)) {
            if (!playbackNavigator.canSeek() && !playbackNavigator.isLive()) {
                playbackNavigator.pause()
            }

            false
        } else {
            false
        }
    }

    /**
     * Relies on KEYCODE_0 through KEYCODE_9 being consecutive constants.
     */
    private fun isNavigationKey(keyCode: Int) = KeyEvent.KEYCODE_0 <= keyCode && keyCode <= KeyEvent.KEYCODE_9
}
