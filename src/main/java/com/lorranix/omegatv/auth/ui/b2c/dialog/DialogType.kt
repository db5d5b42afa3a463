/*
 * Lists the dialog kinds: activation, suspension, errors, information, reconnect, download
 * progress and playback capability warnings.
 */
package com.lorranix.omegatv.auth.ui.b2c.dialog

enum class DialogType {

    ACTIVATION,
    ACTIVATION_ERROR,
    SUSPEND,
    ERROR,
    ERROR_PROGRESSBAR,
    TIMESHIFT_UNAVAILABLE,
    INFORMATION,
    INFORMATION_PROGRESSBAR,
    INFORMATION_CONTINUE,
    RECONNECT,
    DOWNLOAD_PROGRESSBAR,
    WARNING_SURROUND_SOUND_5_1,
    WARNING_VIDEO_EXCEED_CAPABILITIES
}
