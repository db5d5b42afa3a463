/*
 * Builds navigation actions from the welcome page to the tariff selection screen. The class cannot
 * be instantiated, so callers go through its companion.
 */
package com.lorranix.omegatv.auth.ui.b2c.welcome

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorranix.omegatv.auth.ui.R

class WelcomePageFragmentDirections private constructor() {
  private data class ActionWelcomePageFragmentToSelectTariffFrament(
    public val freeTariff: Boolean = false,
    public val fromDeviceManager: Boolean = false,
    public val descriptionString: String? = null,
    public val currentPrice: Float
  ) : NavDirections {
    public override val actionId: Int = R.id.action_welcomePageFragment_to_selectTariffFrament

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // These key strings must match the argument names the destination reads. currentPrice has
        // no default, so every caller must supply it.
        result.putBoolean("free_tariff", this.freeTariff)
        result.putBoolean("from_device_manager", this.fromDeviceManager)
        result.putString("descriptionString", this.descriptionString)
        result.putFloat("currentPrice", this.currentPrice)
        return result
      }
  }

  companion object {
    /**
     * Carries only the action id, so the destination receives an empty arguments Bundle from this
     * call.
     */
    public fun actionToSelectTariff(): NavDirections =
        ActionOnlyNavDirections(R.id.action_welcomePageFragment_to_selectTariffFrament)
  }
}
