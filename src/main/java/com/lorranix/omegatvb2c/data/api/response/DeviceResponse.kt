/*
 * Gson maps one device entry into this class; the activation_data key fills activationDate, and
 * comment is the only field that may be null.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

data class DeviceResponse(
    @SerializedName("uniq")
    val uniq: String,
    @SerializedName("activation_data")
    val activationDate: Long,
    @SerializedName("model")
    val model: String,
    @SerializedName("last_activation")
    val lastActivation: Long,
    @SerializedName("last_ip")
    val lastIp: String,

    @SerializedName("comment")
    val comment: String? = null
)
