/*
 * Wraps a single tariff that sits under the JSON key tarif_info_user.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

data class TariffInfoUserResponse(
    @SerializedName("tarif_info_user") val tariffResponse: TariffInfoResponse
)
