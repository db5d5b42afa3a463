/*
 * Builds the navigation action that opens the start-tariff dialog, packing the session and four
 * tariff figures into a Bundle. The outer class cannot be instantiated: callers use the companion
 * factory, which hides the private action class behind NavDirections. Equality and hashing cover
 * all five arguments.
 */
package com.lorranix.omegatv.auth.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorranix.omegatv.auth.domain.model.TVSession
import java.io.Serializable

class NavGraphAuthDirections private constructor() {
    private class ActionGlobalStartTariffFragmentDialog(
        private val tvSession: TVSession,
        private val countChannels: Int,
        private val countDevices: Int,
        private val countDays: Int,
        private val promoPrice: Int
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_startTariffFragmentDialog

        @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Checked by reflection each time arguments is read: Parcelable wins over
            // Serializable, and a TVSession implementing neither makes this getter throw.
            if (Parcelable::class.java.isAssignableFrom(TVSession::class.java)) {
                result.putParcelable("tvSession", this.tvSession as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TVSession::class.java)) {
                result.putSerializable("tvSession", this.tvSession as Serializable)
            } else {
                throw UnsupportedOperationException("${TVSession::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putInt("countChannels", this.countChannels)
            result.putInt("countDevices", this.countDevices)
            result.putInt("countDays", this.countDays)
            result.putInt("promoPrice", this.promoPrice)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing exact classes rather than using is means only this class can be equal.
            if (other?.javaClass != javaClass) return false

            other as ActionGlobalStartTariffFragmentDialog

            if (tvSession != other.tvSession) return false
            if (countChannels != other.countChannels) return false
            if (countDevices != other.countDevices) return false
            if (countDays != other.countDays) return false
            if (promoPrice != other.promoPrice) return false

            return true
        }

        override fun hashCode(): Int {
            // 31-multiplier fold: with session hash h, counts 1, 2, 3 and price 4 the result is
            // (((h·31+1)·31+2)·31+3)·31+4, wrapping on Int overflow.
            var result = tvSession.hashCode()
            result = 31 * result + countChannels
            result = 31 * result + countDevices
            result = 31 * result + countDays
            result = 31 * result + promoPrice
            return result
        }

        override fun toString(): String {
            return "ActionGlobalStartTariffFragmentDialog(tvSession=$tvSession, countChannels=$countChannels, countDevices=$countDevices, countDays=$countDays, promoPrice=$promoPrice)"
        }
    }

    companion object {
        /**
         * The only way to create the action; returning NavDirections keeps the private class out
         * of callers' view.
         */
        fun actionGlobalStartTariffFragmentDialog(
            tvSession: TVSession,
            countChannels: Int,
            countDevices: Int,
            countDays: Int,
            promoPrice: Int
        ): NavDirections =
            ActionGlobalStartTariffFragmentDialog(
                tvSession,
                countChannels,
                countDevices,
                countDays,
                promoPrice
            )
    }
}
