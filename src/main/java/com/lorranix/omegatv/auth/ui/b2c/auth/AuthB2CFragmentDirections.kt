/*
 * Builds NavDirections for navigation actions, each carrying its arguments in a Bundle under fixed
 * string keys. The class cannot be instantiated. Callers go through the companion object, which
 * exposes only the device manager action. Each arguments getter builds a new Bundle on every read.
 */
package com.lorranix.omegatv.auth.ui.b2c.auth

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.b2c.devicemanager.WarningType
import java.io.Serializable

class AuthB2CFragmentDirections private constructor() {
    /**
     * Has no factory in the companion object, so it can only be built inside this class.
     */
    private data class ActionToSelectTariffFragment(
        private val freeTariff: Boolean = false,
        private val fromDeviceManager: Boolean = false,
        private val descriptionString: String? = null,
        private val currentPrice: Float = 0.0f
    ) : NavDirections {
        override val actionId: Int = R.id.g

        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("free_tariff", this@ActionToSelectTariffFragment.freeTariff)
                putBoolean("from_device_manager", this@ActionToSelectTariffFragment.fromDeviceManager)
                putString("descriptionString", this@ActionToSelectTariffFragment.descriptionString)
                putFloat("currentPrice", this@ActionToSelectTariffFragment.currentPrice)
            }
    }

    /**
     * currentDeviceUniq defaults to "s", the same default as the companion factory, so both paths
     * send that value when none is given.
     */
    private data class ActionToDeviceManagerFragment(
        private val warningType: WarningType = WarningType.NONE,
        private val currentDeviceUniq: String = "s",
        private val freeTariff: Boolean = false,
        private val customerBlocked: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.h

        override val arguments: Bundle
            get() = Bundle().apply {
                // Chooses how warning_type is stored by checking at runtime whether WarningType
                // implements Parcelable, then Serializable. If it is neither, the key is left out
                // of the bundle.
                if (Parcelable::class.java.isAssignableFrom(WarningType::class.java)) {
                    putParcelable("warning_type", this@ActionToDeviceManagerFragment.warningType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(WarningType::class.java)) {
                    putSerializable("warning_type", this@ActionToDeviceManagerFragment.warningType as Serializable)
                }
                putString("current_device_uniq", this@ActionToDeviceManagerFragment.currentDeviceUniq)
                putBoolean("free_tariff", this@ActionToDeviceManagerFragment.freeTariff)
                putBoolean("customer_blocked", this@ActionToDeviceManagerFragment.customerBlocked)
            }
    }

    companion object {
        fun actionToDeviceManagerFragment(
            warningType: WarningType = WarningType.NONE,
            currentDeviceUniq: String = "s",
            freeTariff: Boolean = false,
            customerBlocked: Boolean = false
        ): NavDirections = ActionToDeviceManagerFragment(warningType, currentDeviceUniq, freeTariff, customerBlocked)
    }
}
