/*
 * Gson-mapped data entry: a numeric id plus its nested attributes.
 */
package com.lorranix.omegatvb2c.domain.model

import com.google.gson.annotations.SerializedName

data class ActionsData(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("attributes") var attributes: Attributes? = Attributes(),
)
