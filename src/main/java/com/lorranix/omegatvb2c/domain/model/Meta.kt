/*
 * Wraps the JSON pagination object, defaulting to a new Pagination instance.
 */
package com.lorranix.omegatvb2c.domain.model

import com.google.gson.annotations.SerializedName

data class Meta(

    @SerializedName("pagination")
    var pagination: Pagination? = Pagination()
)
