/*
 * Stores the two PreferencesHelper flags as Booleans in the app's default SharedPreferences, with
 * one fixed key per flag. Each setter opens its own editor, so the writes do not depend on each
 * other or on call order.
 */
package com.lorranix.omegatv.auth.ui.data

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.core.content.edit

class PreferencesHelperImpl(context: Context) : PreferencesHelper {

    private val sharedPreferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    private val showIntroKey = "show_intro"
    private val showGiftTariffDialogKey = "show_gift_tariff_dialog"
    private val wasBoundToAccountKey = "was_bound_to_account"
    private val wasChangeOnBaseTariffKey = "was_change_on_base_tariff"
    private val wasSubscribeOnPremiumKey = "was_subscribe_on_premium"
    private val wasGiftedPremiumPromoKey = "was_gifted_premium_promo"

    override fun setWasBoundToAccount(value: Boolean) {
        // The core-ktx edit block applies instead of committing by default, so the write is
        // asynchronous and may not be on disk yet when this returns.
        sharedPreferences.edit {
            putBoolean(wasBoundToAccountKey, value)
        }
    }

    override fun setWasGiftedPremiumPromo(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(wasGiftedPremiumPromoKey, value)
        }
    }

}
