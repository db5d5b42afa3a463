/*
 * Gson decodes one playlist entry from JSON; the key activation_data fills activationDate, and
 * activationDate and lastActivation are read as Long numbers.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

/**
 * comment is the only nullable field, so it alone is typed to be absent or null.
 */
data class PlaylistResponse(
    @SerializedName("uniq")
    val uniq: String,
    @SerializedName("activation_data")
    val activationDate: Long,
    @SerializedName("model")
    val model: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("user_agent")
    val userAgent: String,
    @SerializedName("last_activation")
    val lastActivation: Long,
    @SerializedName("last_ip")
    val lastIp: String,
    @SerializedName("comment")
    val comment: String? = null

)
