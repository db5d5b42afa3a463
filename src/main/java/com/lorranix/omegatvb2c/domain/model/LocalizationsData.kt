/*
 * Pairs a JSON id with its LocalizationsAttributes, which defaults to an empty instance rather
 * than null.
 */
package com.lorranix.omegatvb2c.domain.model

import com.google.gson.annotations.SerializedName

data class LocalizationsData(

    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("attributes")
    var attributes: LocalizationsAttributes? = LocalizationsAttributes()
)
