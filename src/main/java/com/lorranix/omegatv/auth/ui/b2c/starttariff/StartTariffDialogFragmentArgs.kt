/*
 * Holds the five arguments the dialog needs and rebuilds them from a Bundle. fromBundle first sets
 * the bundle's class loader, then reads tvSession and the four Int values in constructor order. It
 * throws IllegalArgumentException when any key is absent or the session is null, so a returned
 * instance always has every field set.
 */
package com.lorranix.omegatv.auth.ui.b2c.starttariff

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorranix.omegatv.auth.domain.model.TVSession
import java.io.Serializable

data class StartTariffDialogFragmentArgs(
    val tvSession: TVSession,
    val countChannels: Int,
    val countDevices: Int,
    val countDays: Int,
    val promoPrice: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StartTariffDialogFragmentArgs {
            // Lets the Bundle find the TVSession class when it unmarshals the stored value.
            bundle.classLoader = StartTariffDialogFragmentArgs::class.java.classLoader
            val __tvSession : TVSession?
            if (bundle.containsKey("tvSession")) {
                // Checked against the class at runtime; a TVSession that is neither Parcelable nor
                // Serializable ends in UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(TVSession::class.java) ||
                        Serializable::class.java.isAssignableFrom(TVSession::class.java)) {
                    // A value of another type stored under this key fails here with
                    // ClassCastException.
                    __tvSession = bundle.get("tvSession") as TVSession?
                } else {
                    throw UnsupportedOperationException(TVSession::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Covers a key that is present but holds null.
                if (__tvSession == null) {
                    throw IllegalArgumentException("Argument \"tvSession\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tvSession\" is missing and does not have an android:defaultValue")
            }
            val __countChannels : Int
            if (bundle.containsKey("countChannels")) {
                // The containsKey check is needed because getInt returns 0 for an absent key,
                // which would hide a missing argument.
                __countChannels = bundle.getInt("countChannels")
            } else {
                throw IllegalArgumentException("Required argument \"countChannels\" is missing and does not have an android:defaultValue")
            }
            val __countDevices : Int
            if (bundle.containsKey("countDevices")) {
                __countDevices = bundle.getInt("countDevices")
            } else {
                throw IllegalArgumentException("Required argument \"countDevices\" is missing and does not have an android:defaultValue")
            }
            val __countDays : Int
            if (bundle.containsKey("countDays")) {
                __countDays = bundle.getInt("countDays")
            } else {
                throw IllegalArgumentException("Required argument \"countDays\" is missing and does not have an android:defaultValue")
            }
            val __promoPrice : Int
            if (bundle.containsKey("promoPrice")) {
                __promoPrice = bundle.getInt("promoPrice")
            } else {
                throw IllegalArgumentException("Required argument \"promoPrice\" is missing and does not have an android:defaultValue")
            }
            // Argument order matches the primary constructor: session, channels, devices, days,
            // price.
            return StartTariffDialogFragmentArgs(__tvSession, __countChannels, __countDevices, __countDays, __promoPrice)
        }
    }
}
