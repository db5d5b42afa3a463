/*
 * Gson-mapped reply holding the tariff difference as an integer, read from tarif_diff.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

data class ChangeTariffResponse(
    @SerializedName("tarif_diff")
    val tariffDiff: Int
)
