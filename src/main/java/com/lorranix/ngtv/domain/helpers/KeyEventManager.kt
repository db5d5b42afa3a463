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
     * Returns true when the key is consumed. When isAnyViewOpen() is false the event goes to
     * onKeyDownWithNoViewOpen, otherwise to onKeyDownWithViewOpen.
     */
    fun onKeyEvent(keyEvent: KeyEvent): Boolean {
        val keyCode = keyEvent.keyCode
        return if (!playbackNavigator.isAnyViewOpen()) onKeyDownWithNoViewOpen(keyEvent, keyCode)
        else onKeyDownWithViewOpen(keyCode)
    }

    fun setShortcutCallback(callback: (() -> Unit)?) {
        shortcutCallback = callback
    }

    /**
     * Back is always consumed and calls closeTopView(). GUIDE is consumed only while isChannelMenuOpen() is true,
     * and every other key is left unconsumed.
     */
    private fun onKeyDownWithViewOpen(keyCode: Int): Boolean {
        if (AndroidUtil.isBackKey(keyCode)) {
            playbackNavigator.closeTopView()
            return true
        }
        if (playbackNavigator.isChannelMenuOpen() && keyCode == KeyEvent.KEYCODE_GUIDE) {
            playbackNavigator.closeChannelMenu()
            return true
        }
        return false
    }

    private fun onKeyDownWithNoViewOpen(keyEvent: KeyEvent, keyCode: Int): Boolean {
        // While the playback view is open and not locked, a DPAD key press reaches the shortcut callback before
        // any other handling. The key is consumed even when no callback is set.
        if (playbackNavigator.isPlaybackOpen() && !playbackNavigator.isPlaybackLocked()) {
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
                if (featuresManager.isFeatureEnabled(Features.instance.monitoringModeFeature)) {
                    monitoringManager.toggleMonitoringMode()
                }
                // MENU is always consumed, whether or not the feature is enabled.
                return true
            }
            KeyEvent.KEYCODE_BUTTON_A,
            KeyEvent.KEYCODE_DPAD_CENTER,
            KeyEvent.KEYCODE_ENTER -> {
                // When the playback view is open, these keys fall out of the when and go on to the digit
                // check.
                if (!playbackNavigator.isPlaybackOpen()) {
                    playbackNavigator.openScreen()
                    return true
                }
            }
            KeyEvent.KEYCODE_DPAD_LEFT,
            KeyEvent.KEYCODE_GUIDE -> {
                if (!playbackNavigator.isChannelMenuOpen() && !playbackNavigator.isPlaybackOpen() && !playbackNavigator.isActionOpened()) {
                    playbackNavigator.openChannelMenu()
                    return true
                }
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (!playbackNavigator.isHomeMenuOpen() && !playbackNavigator.isActionOpened()) {
                    playbackNavigator.openHomeMenu()
                    return true
                }
            }

            KeyEvent.KEYCODE_BUTTON_B -> {
                return false
            }
        }

        // Digit keys 0-9 may open the selector but are never consumed, so they still reach later
        // handlers.
        return if (isNavigationKey(keyEvent.keyCode)) {
            if (!playbackNavigator.isPlaybackOpen() && !playbackNavigator.isSelectorOpen()) {
                playbackNavigator.openSelector()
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
