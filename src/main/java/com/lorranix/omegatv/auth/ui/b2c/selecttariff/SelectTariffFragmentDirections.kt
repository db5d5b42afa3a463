/*
 * Builds the navigation step from the tariff screen to the device manager screen. The companion
 * factory wraps its four values in a private NavDirections, whose action id and argument bundle
 * the navigation library reads. Equality, hashing and the text form all cover the same four
 * fields.
 */
package com.lorranix.omegatv.auth.ui.b2c.selecttariff

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.b2c.devicemanager.WarningType

import java.io.Serializable

class SelectTariffFragmentDirections private constructor() {
  companion object {
    /**
     * Outside code can create the action only through this factory, because the holder class and
     * the outer constructor are both private.
     */
    fun actionSelectTariffFragmentToDeviceManagerFragment(warningType: WarningType,
        currentDeviceUniq: String, freeTariff: Boolean, customerBlocked: Boolean): NavDirections =
        ActionSelectTariffFragmentToDeviceManagerFragment(warningType, currentDeviceUniq,
            freeTariff, customerBlocked)
  }

  private class ActionSelectTariffFragmentToDeviceManagerFragment(
    private val warningType: WarningType,
    private val currentDeviceUniq: String,
    private val freeTariff: Boolean,
    private val customerBlocked: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_SelectTariffFragment_to_DeviceManagerFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of the property.
        val result = Bundle()
        // The warning type goes in as a Parcelable if its class implements Parcelable, or else as
        // a Serializable. If it is neither, "warning_type" is left out of the bundle.
        if (Parcelable::class.java.isAssignableFrom(WarningType::class.java)) {
          result.putParcelable("warning_type", this.warningType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WarningType::class.java)) {
          result.putSerializable("warning_type", this.warningType as Serializable)
        }
        result.putString("current_device_uniq", this.currentDeviceUniq)
        result.putBoolean("free_tariff", this.freeTariff)
        result.putBoolean("customer_blocked", this.customerBlocked)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionSelectTariffFragmentToDeviceManagerFragment) return false
      if (warningType != other.warningType) return false
      if (currentDeviceUniq != other.currentDeviceUniq) return false
      if (freeTariff != other.freeTariff) return false
      if (customerBlocked != other.customerBlocked) return false
      return true
    }

    override fun hashCode(): Int {
      // Fields are folded with multiplier 31 in the same order equals compares them, so equal
      // actions hash alike.
      var result = warningType.hashCode()
      result = 31 * result + currentDeviceUniq.hashCode()
      result = 31 * result + freeTariff.hashCode()
      result = 31 * result + customerBlocked.hashCode()
      return result
    }

    override fun toString(): String {
      return "ActionSelectTariffFragmentToDeviceManagerFragment(warningType=" +
          "$warningType, currentDeviceUniq=$currentDeviceUniq, freeTariff=$freeTariff, customerBlocked=$customerBlocked)"
    }
  }
}
