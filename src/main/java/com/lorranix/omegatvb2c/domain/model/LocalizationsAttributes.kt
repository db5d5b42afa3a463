/*
 * Holds one localized promotion record parsed by Gson. Each property is bound to a JSON key
 * through SerializedName, and every value, prices and timestamps included, is kept as a nullable
 * String.
 */
package com.lorranix.omegatvb2c.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin generates a no-argument constructor, and any key
 * missing from the JSON leaves its property null.
 */
data class LocalizationsAttributes(

    @SerializedName("promotion_id")
    var promotionId: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("desc_t")
    var descT: String? = null,
    @SerializedName("desc_m")
    var descM: String? = null,
    @SerializedName("label_desc_t")
    var labelDescT: String? = null,
    @SerializedName("label_desc_m")
    var labelDescM: String? = null,
    @SerializedName("payment_desc_t")
    var paymentDescT: String? = null,
    @SerializedName("payment_desc_m")
    var paymentDescM: String? = null,
    @SerializedName("price_old")
    var priceOld: String? = null,
    @SerializedName("price_new")
    var priceNew: String? = null,
    @SerializedName("createdAt")
    var createdAt: String? = null,
    @SerializedName("updatedAt")
    var updatedAt: String? = null,
    @SerializedName("publishedAt")
    var publishedAt: String? = null,
    @SerializedName("locale")
    var locale: String? = null
)
