/*
 * Holds a record's fields as read from JSON by Gson, with each @SerializedName mapping a
 * snake_case or camelCase key to a property. Nothing is parsed here: prices and timestamps stay
 * raw strings, and the two images are nested Image objects.
 */
package com.lorranix.omegatvb2c.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson can use; keys
 * missing from the JSON then keep these defaults, so an absent tariff_id leaves tariffId at 1.
 */
data class Attributes (
    @SerializedName("promotion_id") var promotionId: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("tariff_id") var tariffId: Int = 1,
    @SerializedName("desc_t") var descT: String? = null,
    @SerializedName("desc_m") var descM: String? = null,
    @SerializedName("label_desc_t") var labelDescT: String? = null,
    @SerializedName("label_desc_m") var labelDescM: String? = null,
    @SerializedName("payment_desc_t") var paymentDescT: String? = null,
    @SerializedName("payment_desc_m") var paymentDescM: String? = null,
    @SerializedName("price_old") var priceOld: String? = null,
    @SerializedName("price_new") var priceNew: String? = null,
    @SerializedName("createdAt") var createdAt: String? = null,
    @SerializedName("updatedAt") var updatedAt: String? = null,
    @SerializedName("publishedAt") var publishedAt: String? = null,
    @SerializedName("locale") var locale: String? = null,
    @SerializedName("order") var order: Int? = null,
    @SerializedName("img_xs") var imgXs: Image? = null,
    @SerializedName("img_lg") var imgLg: Image? = null
)
