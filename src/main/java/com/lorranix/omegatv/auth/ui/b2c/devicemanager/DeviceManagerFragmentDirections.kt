/*
 * Produces the NavDirections the device manager screen can navigate with: an action with no
 * arguments, and an action to tariff selection that packs four values into a Bundle. Instances
 * come only from the companion factories, because the outer constructor is private.
 */
package com.lorranix.omegatv.auth.ui.b2c.devicemanager

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorranix.omegatv.auth.ui.R

class DeviceManagerFragmentDirections private constructor() {
  private data class ActionDeviceManagerFragmentToSelectTariffFragment(
    val freeTariff: Boolean,
    val fromDeviceManager: Boolean,
    val descriptionString: String?,
    val currentPrice: Float
  ) : NavDirections {
    override val actionId: Int get() = R.id.e

    /**
     * A new Bundle is built on every access. descriptionString is stored even when null, so the
     * key is always present, and free_tariff uses the same key that DeviceManagerFragmentArgs
     * reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("free_tariff", this.freeTariff)
      result.putBoolean("from_device_manager", this.fromDeviceManager)
      result.putString("descriptionString", this.descriptionString)
      result.putFloat("currentPrice", this.currentPrice)
      return result
    }
  }

  companion object {
    fun actionOnly(): NavDirections = ActionOnlyNavDirections(R.id.d)

    fun actionDeviceManagerFragmentToSelectTariffFragment(
      freeTariff: Boolean,
      fromDeviceManager: Boolean,
      descriptionString: String?,
      currentPrice: Float
    ): NavDirections = ActionDeviceManagerFragmentToSelectTariffFragment(freeTariff,
        fromDeviceManager, descriptionString, currentPrice)
  }
}
