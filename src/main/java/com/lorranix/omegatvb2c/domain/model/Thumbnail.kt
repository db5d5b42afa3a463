/*
 * Image metadata read by Gson. Each field binds to the JSON key in its annotation, and every field
 * is nullable with a null default, so keys missing from the JSON stay null.
 */
package com.lorranix.omegatvb2c.domain.model

import com.google.gson.annotations.SerializedName

data class Thumbnail(
    @SerializedName("ext") var ext: String? = null,
    @SerializedName("url") var url: String? = null,
    @SerializedName("hash") var hash: String? = null,
    @SerializedName("mime") var mime: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("path") var path: String? = null,
    @SerializedName("size") var size: Double? = null,
    @SerializedName("width") var width: Int? = null,
    @SerializedName("height") var height: Int? = null

)
