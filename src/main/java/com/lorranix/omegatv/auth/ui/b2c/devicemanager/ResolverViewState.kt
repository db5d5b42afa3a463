/*
 * Holds one immutable state for a screen. Only isLoading and throwable are required. The other
 * fields default to null or false, except subscribePremium, which defaults to true. The two
 * factories build the loading and idle states.
 */
package com.lorranix.omegatv.auth.ui.b2c.devicemanager

import com.lorranix.omegatvb2c.domain.model.Device
import com.lorranix.omegatvb2c.domain.model.PaymentPromotionType

data class ResolverViewState(
    val isLoading: Boolean,
    val throwable: Throwable?,

    val title: String? = null,
    val subtitle: String? = null,

    val connectedDevices: List<Device>? = null,
    val compareTariff: Pair<*, *>? = null,
    val changePhone: Boolean = false,
    val watchBase: Boolean = false,
    val subscribePremium: Boolean = true,
    val paymentPromotion: PaymentPromotionType? = null,
) {

    companion object{
        /**
         * Passing null for title here has the same effect as the default.
         */
        fun loading() = ResolverViewState(true, null, null)

        fun initial() = ResolverViewState(false, null)
    }
}
