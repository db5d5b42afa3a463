/*
 * Carries promotion data; Gson matches each property by its annotated JSON key, not by its Kotlin
 * name.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

data class PromotionResponse(
        @SerializedName("type")
        val type: String,
        @SerializedName("promo_day")
        val day: Int,
        @SerializedName("promo_days")
        val durationAtDay: Int
)
