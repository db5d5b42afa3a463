/*
 * Holds a promo payload that Gson fills by field name, mapping "message" to company, "expired" to
 * daysLeft and "promo_add_interval" to timePromo, while the companion lists the type strings.
 */
package com.lorranix.omegatv.auth.data.api.response

import com.google.gson.annotations.SerializedName

class Promo {
    @SerializedName("message") var company: Company? = null

    @SerializedName("expired")var daysLeft: Int = 0

    @SerializedName("promo_add_interval")var timePromo: Int = 0

    @SerializedName("type")var type: String? = null
        // Если сервер не пришлет type, отображаем большое уведомление
        get() = if (field == null) TYPE_BIG else field

    companion object {
        val TYPE_BIG = "big"
        val TYPE_SMALL = "small"
        val TYPE_PAUSED = "paused"
    }
}
