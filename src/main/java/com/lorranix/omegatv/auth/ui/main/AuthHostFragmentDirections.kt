/*
 * Builds the navigation actions that leave the auth host, each as a NavDirections holding an
 * action ID and an argument Bundle. The constructor is private, so the companion factories are the
 * only way to get an instance. The nested data classes write their fields under fixed string keys
 * that the destination must read back.
 */
package com.lorranix.omegatv.auth.ui.main

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorranix.omegatv.auth.ui.R

class AuthHostFragmentDirections private constructor() {
  companion object {
    /**
     * Action with no arguments, so ActionOnlyNavDirections supplies an empty Bundle.
     */
    fun actionOnly(): NavDirections = ActionOnlyNavDirections(R.id.a)

    fun actionToSelectTariffFragment(
      freeTariff: Boolean = false,
      fromDeviceManager: Boolean = false,
      descriptionString: String? = "null",
      currentPrice: Float = 0F
    ): NavDirections =
        ActionAuthHostFragmentToSelectTariffFragment(freeTariff, fromDeviceManager,
        descriptionString, currentPrice)
  }

  private data class ActionAuthHostFragmentToSelectTariffFragment(
    val freeTariff: Boolean,
    val fromDeviceManager: Boolean,
    val descriptionString: String?,
    val currentPrice: Float
  ) : NavDirections {
    override val actionId: Int = R.id.b

    /**
     * A new Bundle is built on every read, so changing it leaves the fields untouched. Example:
     * calling the factory with no arguments gives free_tariff=false, from_device_manager=false and
     * currentPrice=0.0.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("free_tariff", this.freeTariff)
        result.putBoolean("from_device_manager", this.fromDeviceManager)
        result.putString("descriptionString", this.descriptionString)
        result.putFloat("currentPrice", this.currentPrice)
        return result
      }
  }

  private data class ActionToAuthB2BFragment(
    val needReauth: Boolean = false,
    val promoAvailable: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.c

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("needReauth", this.needReauth)
        result.putBoolean("promoAvailable", this.promoAvailable)
        return result
      }
  }
}
