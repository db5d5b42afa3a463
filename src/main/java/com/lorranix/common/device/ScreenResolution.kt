package com.lorranix.common.device

/**
 * Screen sizes the app tells apart; DeviceConfigHolder picks the one matching the real screen.
 */
enum class ScreenResolution(val width: Int, val height: Int) {
    HD(1280, 720),
    FULL_HD(1920, 1080),
    UHD(3840, 2160)
}
