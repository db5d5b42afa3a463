/*
 * Posts "data" and "signature" as form fields to "/api/request" at the host root, and parses the
 * reply as LiqpayQRResponse.
 */
package com.lorranix.omegatvb2c.data.api.service

import com.lorranix.omegatvb2c.domain.model.LiqpayQRResponse
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LiqpayService {
  @FormUrlEncoded
  @POST("/api/request")
  fun getLiqpayData(
    @Field("data") data: String,
    @Field("signature") signature: String
  ): Single<LiqpayQRResponse>
}
