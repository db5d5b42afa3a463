/*
 * The four device categories held in DeviceConfig.deviceType.
 */
package com.lorranix.common.device

enum class DeviceType {
    AndroidTv, STB, Mobile, Tablet
}
