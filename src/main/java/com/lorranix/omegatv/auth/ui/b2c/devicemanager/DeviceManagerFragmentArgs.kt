/*
 * Rebuilds the device manager screen's four navigation arguments from a Bundle. Each key is read
 * if present, and a fixed default is used otherwise. A key that is present but holds null is
 * rejected for the two object arguments, so every constructed instance has non-null fields.
 */
package com.lorranix.omegatv.auth.ui.b2c.devicemanager

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class DeviceManagerFragmentArgs(
    val warningType: WarningType,
    val currentDeviceUniq: String,
    val freeTariff: Boolean,
    val customerBlocked: Boolean
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeviceManagerFragmentArgs {
      // Set before any read so the Bundle can unparcel WarningType values using this class's
      // loader.
      bundle.classLoader = DeviceManagerFragmentArgs::class.java.classLoader
      val __warningType : WarningType?
      if (bundle.containsKey("warning_type")) {
        // The value is read through the untyped get and a cast, so a WarningType that is neither
        // Parcelable nor Serializable makes any bundle containing this key throw
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(WarningType::class.java) ||
            Serializable::class.java.isAssignableFrom(WarningType::class.java)) {
          __warningType = bundle.get("warning_type") as WarningType?
        } else {
          throw UnsupportedOperationException(WarningType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__warningType == null) {
          throw IllegalArgumentException("Argument \"warning_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        // An absent key gives NONE, whereas a key explicitly mapped to null throws above.
        __warningType = WarningType.NONE
      }
      val __currentDeviceUniq : String?
      if (bundle.containsKey("current_device_uniq")) {
        __currentDeviceUniq = bundle.getString("current_device_uniq")
        if (__currentDeviceUniq == null) {
          throw IllegalArgumentException("Argument \"current_device_uniq\" is marked as non-null but was passed a null value.")
        }
      } else {
        __currentDeviceUniq = "s"
      }
      val __freeTariff : Boolean
      if (bundle.containsKey("free_tariff")) {
        __freeTariff = bundle.getBoolean("free_tariff")
      } else {
        __freeTariff = false
      }
      val __customerBlocked : Boolean
      if (bundle.containsKey("customer_blocked")) {
        __customerBlocked = bundle.getBoolean("customer_blocked")
      } else {
        __customerBlocked = false
      }
      // An empty bundle yields (NONE, the fixed fallback string, false, false), because both
      // booleans default to false when their keys are absent.
      return DeviceManagerFragmentArgs(__warningType, __currentDeviceUniq, __freeTariff,
          __customerBlocked)
    }
  }
}
