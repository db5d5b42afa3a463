/*
 * Gson model of an image's attributes.url; both levels are nullable and mutable.
 */
package com.lorranix.omegatvb2c.domain.model

import com.google.gson.annotations.SerializedName

data class ImageData(
    @SerializedName("attributes") var attributes: ImageAttributes? = ImageAttributes()
)

data class ImageAttributes(
    @SerializedName("url") var url: String? = null
)
