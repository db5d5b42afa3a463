/*
 * Rebuilds the tariff screen's navigation arguments from a Bundle, using a default for each
 * missing key.
 */
package com.lorranix.omegatv.auth.ui.b2c.selecttariff

import android.os.Bundle

import androidx.navigation.NavArgs

data class SelectTariffFragmentArgs(
    val freeTariff: Boolean,
    val fromDeviceManager: Boolean,
    val descriptionString: String?,
    val currentPrice: Float
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectTariffFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.classLoader = SelectTariffFragmentArgs::class.java.classLoader
            val __free_tariff: Boolean
            // Both flags default to false when their keys are absent.
            __free_tariff = if (bundle.containsKey("free_tariff")) {
                bundle.getBoolean("free_tariff")
            } else {
                false
            }
            val __from_device_manager: Boolean
            __from_device_manager = if (bundle.containsKey("from_device_manager")) {
                bundle.getBoolean("from_device_manager")
            } else {
                false
            }
            // An absent key yields the four-letter text "null", not a null reference. Only a
            // stored null value gives null.
            val __descriptionString : String?
            __descriptionString = if (bundle.containsKey("descriptionString")) {
                bundle.getString("descriptionString")
            } else {
                "null"
            }
            val __currentPrice : Float
            // A missing price reads as 0f.
            __currentPrice = if (bundle.containsKey("currentPrice")) {
                bundle.getFloat("currentPrice")
            } else {
                0f
            }
            return SelectTariffFragmentArgs(__free_tariff, __from_device_manager, __descriptionString, __currentPrice)
        }
    }
}
