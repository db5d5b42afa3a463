/*
 * Builds the navigation requests the check screen can issue. The companion's factory methods are
 * the entry point and return NavDirections. Most of them wrap a private data class that packs its
 * fields into a Bundle under the argument keys the destination reads. actionToMain and
 * actionToHomeScreen carry no arguments, and actionToSession hands off to a global graph action.
 */
package com.lorranix.omegatv.auth.ui.check

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorranix.omegatv.auth.domain.model.TVSession
import com.lorranix.omegatv.auth.ui.NavGraphAuthDirections
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.b2c.DialogBundle
import com.lorranix.omegatv.auth.ui.b2c.devicemanager.WarningType
import java.io.Serializable

class CheckFragmentDirections private constructor() {
  /**
   * The defaults match the factory method's: no reauth, promo available.
   */
  private data class ActionToAuthB2BFragment(
    public val needReauth: Boolean = false,
    public val promoAvailable: Boolean = true
  ) : NavDirections {
    public override val actionId: Int get() = R.id.g

    /**
     * A fresh Bundle is built on each read, so it always reflects the data class's current values.
     */
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("needReauth", this.needReauth)
      result.putBoolean("promoAvailable", this.promoAvailable)
      return result
    }
  }

  private data class ActionToDeviceManagerFragment(
      val warningType: WarningType,
      val currentDeviceUniq: String,
      val freeTariff: Boolean,
      val customerBlocked: Boolean) : NavDirections  {
      override val actionId: Int = 0

      override val arguments: Bundle get() {
          val result = Bundle()
          // The check runs on the class, not the value, so the branch taken is fixed for the type.
          // If WarningType is neither Parcelable nor Serializable, "warning_type" is left out with
          // no error.
          if (Parcelable::class.java.isAssignableFrom(WarningType::class.java)) {
              result.putParcelable("warning_type", warningType as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(WarningType::class.java)) {
              result.putSerializable("warning_type", warningType as Serializable)
          }
          result.putString("current_device_uniq", currentDeviceUniq)
          result.putBoolean("free_tariff", freeTariff)
          result.putBoolean("customer_blocked", customerBlocked)
          return result
      }
  }

  private data class ActionToSelectTariffFragment(
      val freeTariff: Boolean,
      val fromDeviceManager: Boolean,
      val descriptionString: String?,
      val currentPrice: Float
  ) : NavDirections {
      override val actionId: Int = 0

      override val arguments: Bundle get() {
          val result = Bundle()
          result.putBoolean("free_tariff", freeTariff)
          result.putBoolean("from_device_manager", fromDeviceManager)
          // A null descriptionString is stored as a null entry under its key.
          result.putString("descriptionString", descriptionString)
          result.putFloat("currentPrice", currentPrice)
          return result
      }
  }

  private data class ActionToSuspendMessageFragment(
    public val dialogBundle: DialogBundle
  ) : NavDirections {
    public override val actionId: Int get() = R.id.i

    public override val arguments: Bundle get() {
      val result = Bundle()
      // This uses the same class-based choice as above. Here, though, a type that is neither
      // Parcelable nor Serializable makes every read of arguments throw
      // UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(DialogBundle::class.java)) {
        result.putParcelable("dialogBundle", this.dialogBundle as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DialogBundle::class.java)) {
        result.putSerializable("dialogBundle", this.dialogBundle as Serializable)
      } else {
        throw UnsupportedOperationException(DialogBundle::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionToMain(): NavDirections = ActionOnlyNavDirections(R.id.c)

    /**
     * All five values are forwarded unchanged to the graph's global action, which builds the
     * arguments itself.
     */
    fun actionToSession(
      tvSession: TVSession,
      countChannels: Int,
      countDevices: Int,
      countDays: Int,
      promoPrice: Int
    ): NavDirections = NavGraphAuthDirections.actionGlobalStartTariffFragmentDialog(tvSession,
        countChannels, countDevices, countDays, promoPrice)

    /**
     * The defaults are repeated here, so callers that omit both get needReauth false and
     * promoAvailable true.
     */
    fun actionToAuthB2B(needReauth: Boolean = false, promoAvailable: Boolean = true):
        NavDirections = ActionToAuthB2BFragment(needReauth, promoAvailable)

    fun actionToSuspendMessage(dialogBundle: DialogBundle): NavDirections =
        ActionToSuspendMessageFragment(dialogBundle)

    fun actionToHomeScreen(): NavDirections = ActionOnlyNavDirections(R.id.j)
  }
}
