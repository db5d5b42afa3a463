/*
 * Wraps the tarif_info_list JSON array of TariffInfoResponse entries for Gson.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

data class ListTariffInfoResponse(
        @SerializedName("tarif_info_list")
        val list: List<TariffInfoResponse>
)
