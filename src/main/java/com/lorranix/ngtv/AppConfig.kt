package com.lorranix.ngtv

/**
 * App config
 */
data class AppConfig(
    val enableTrackEvents: Boolean,
    val enableCrashReporting: Boolean,
    val advanceDebugging: Boolean,
    val hasMultiplatformApps: Boolean
)
