/*
 * Genre read from JSON with an id, a name, a string-to-string map of names, a priority value and
 * an icon set.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class GenreResponse(

    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("names")
    val names: HashMap<String, String>,
    @SerializedName("priority")
    val priority: Int,
    @SerializedName("icon")
    val icons: IconSetResponse
)
