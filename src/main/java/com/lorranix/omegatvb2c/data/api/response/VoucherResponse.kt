/*
 * Gson model that reads a voucher's balance and value as Float fields.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

data class VoucherResponse(

  @SerializedName("balance")
  val balance: Float,
  @SerializedName("value")
  val value: Float

)
