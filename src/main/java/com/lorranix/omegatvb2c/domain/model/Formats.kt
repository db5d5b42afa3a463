/*
 * Gson-mapped holder for one nullable thumbnail, defaulting to a new Thumbnail.
 */
package com.lorranix.omegatvb2c.domain.model

import com.google.gson.annotations.SerializedName

data class Formats (

  @SerializedName("thumbnail") var thumbnail : Thumbnail? = Thumbnail()

)
