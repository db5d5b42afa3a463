/*
 * Declares the write-only contract for storing two Boolean account flags.
 */
package com.lorranix.omegatv.auth.ui.data

interface PreferencesHelper {

    fun setWasBoundToAccount(value: Boolean)

    fun setWasGiftedPremiumPromo(value: Boolean)

}
