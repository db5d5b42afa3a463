/*
 * Holds the LocalizationsData list read from the JSON "data" array.
 */
package com.lorranix.omegatvb2c.domain.model

import com.google.gson.annotations.SerializedName

data class Localizations(
    @SerializedName("data")
    var data: ArrayList<LocalizationsData> = arrayListOf()
)
