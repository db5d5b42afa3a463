/*
 * Gson maps the JSON data array and meta object into these fields.
 */
package com.lorranix.omegatvb2c.domain.model

import com.google.gson.annotations.SerializedName

data class ActionResponse(
    @SerializedName("data") var data: ArrayList<ActionsData> = arrayListOf(),
    @SerializedName("meta") var meta: Meta? = Meta(),
)
