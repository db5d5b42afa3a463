/*
 * Lists the five playback modes, from live on-air through film and serial.
 */
package com.lorranix.ngtv.ui.screen.playback

enum class PlaybackMode {
    ON_AIR,
    TIMESHIFT,
    CATCH_UP,
    FILM,
    SERIAL
}
