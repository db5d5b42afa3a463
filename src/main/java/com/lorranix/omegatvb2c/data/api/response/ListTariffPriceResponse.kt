/*
 * Wraps the tarif_price_list JSON array, which Gson parses into PriceResponse items.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

data class ListTariffPriceResponse(
    @SerializedName("tarif_price_list")
    val list: List<PriceResponse>
)
