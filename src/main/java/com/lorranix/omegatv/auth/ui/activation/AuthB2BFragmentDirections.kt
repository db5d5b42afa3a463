/*
 * Describes a navigation action to the tariff selection destination: an action id plus four
 * argument values packed into a Bundle. Equality, hashing and the string form are built from the
 * four argument values only, not from the action id.
 */
package com.lorranix.omegatv.auth.ui.activation

import android.os.Bundle
import androidx.navigation.NavDirections

class AuthB2BFragmentDirections private constructor() {
  private class ActionToSelectTariffFragment(
      private val freeTariff: Boolean,
      private val fromDeviceManager: Boolean,
      private val descriptionString: String?,
      private val currentPrice: Float,
      private val actionResId: Int
  ) : NavDirections {
    override val actionId: Int get() = actionResId

    /**
     * A new Bundle is built on every read, so changing it does not affect later reads. The keys
     * free_tariff and from_device_manager differ from the property names, and the receiving side
     * must read these exact keys.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("free_tariff", this.freeTariff)
      result.putBoolean("from_device_manager", this.fromDeviceManager)
      result.putString("descriptionString", this.descriptionString)
      result.putFloat("currentPrice", this.currentPrice)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other)
          return true
      if (other !is ActionToSelectTariffFragment) return false
      if(this.freeTariff != other.freeTariff) return false
      if(this.fromDeviceManager != other.fromDeviceManager) return false
      if(this.descriptionString != other.descriptionString) return false
      // Float.compare treats NaN as equal to itself and 0.0 and -0.0 as different, which keeps
      // equals consistent with Float.hashCode below.
      if(java.lang.Float.compare(this.currentPrice, other.currentPrice) != 0) return false
      return true
    }

    override fun hashCode(): Int {
      var result = freeTariff.hashCode()
      result = 31 * result + fromDeviceManager.hashCode()
      // A null description contributes 0 to the hash.
      result = 31 * result + (descriptionString?.hashCode() ?:
          0)
      result = 31 * result + currentPrice.hashCode()
      return result
    }

    override fun toString(): String {
      return "ActionToSelectTariffFragment(freeTariff=${freeTariff}, fromDeviceManager=${fromDeviceManager}, descriptionString=${descriptionString}, currentPrice=${currentPrice})"
    }
  }

  companion object
}
