/*
 * Tags key events as repeats by giving them device id -15, and stores the real id in the shared
 * lastDeviceId. unwrapRepeat rebuilds a tagged event with that stored id.
 */
package com.lorranix.ngtv.ui.main

import android.view.KeyEvent

class RepeatKeyEvent(keyEvent: KeyEvent) : KeyEvent(
    keyEvent.downTime, keyEvent.eventTime, keyEvent.action, keyEvent.keyCode,
    keyEvent.repeatCount,
    keyEvent.metaState,
    -15,
    keyEvent.scanCode, keyEvent.flags, keyEvent.source
) {

    /**
     * Records the source device id so that unwrapRepeat can restore it later.
     */
    init {
        lastDeviceId = keyEvent.deviceId
    }

    companion object {

        var lastDeviceId = -1
            private set

        /**
         * For example, an event from device 7 is wrapped with deviceId -15 and lastDeviceId 7;
         * unwrapping gives a copy with deviceId 7, and untagged events are returned unchanged.
         */
        fun KeyEvent.unwrapRepeat(): KeyEvent = if (deviceId != -15) this else Originally(this)
    }

    private class Originally(keyEvent: KeyEvent): KeyEvent(
        keyEvent.downTime, keyEvent.eventTime, keyEvent.action, keyEvent.keyCode, keyEvent.repeatCount,
        keyEvent.metaState, lastDeviceId, keyEvent.scanCode, keyEvent.flags, keyEvent.source)
}
