/*
 * Gson-mapped image whose nullable data field defaults to a new ImageData.
 */
package com.lorranix.omegatvb2c.domain.model

import com.google.gson.annotations.SerializedName

data class Image (

  @SerializedName("data") var data : ImageData? = ImageData()

)
