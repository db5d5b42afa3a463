/*
 * Value object describing a device by type, screen resolution, language and soft navigation bar
 * flag. Equality, hash and text form all use these four fields. Two configs built from the same
 * readings therefore compare equal and can serve as map or set keys.
 */
package com.lorranix.common.device

class DeviceConfig(val deviceType: DeviceType,
                   private val screenResolution: ScreenResolution,
                   private val language: String,
                   private val hasSoftNavBar: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceConfig) return false

        if (deviceType != other.deviceType) return false
        if (screenResolution != other.screenResolution) return false
        if (language != other.language) return false
        if (hasSoftNavBar != other.hasSoftNavBar) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields in the same order as equals, with the usual multiply-by-31 step, so
        // equal configs always get equal hashes.
        var result = deviceType.hashCode()
        result = 31 * result + screenResolution.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + hasSoftNavBar.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeviceConfig(" +
                "deviceType=$deviceType, " +
                "screenResolution=$screenResolution, " +
                "language=$language, " +
                "hasSoftNavBar=$hasSoftNavBar)"
    }
}
