/*
 * Enumerates three warning kinds, NONE among them, with no behavior attached.
 */
package com.lorranix.omegatv.auth.ui.b2c.devicemanager

enum class WarningType{
    NONE,
    MAX_DEVICE_B2C,
    MAX_DEVICE_B2C_TARIFF_MAXIMUM
}
