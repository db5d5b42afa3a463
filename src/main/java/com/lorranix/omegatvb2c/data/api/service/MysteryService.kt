/*
 * Mirrors AuthB2CService.activate with the same path, fields and result type, so the server it
 * reaches depends on the Retrofit instance that creates it.
 */
package com.lorranix.omegatvb2c.data.api.service

import com.lorranix.omegatvb2c.data.api.response.AuthCodeResponse
import com.lorranix.omegatvb2c.data.api.response.WrapperResponse
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MysteryService {
  @FormUrlEncoded
  @POST("auth/code")
  fun activate(
    @Field("code") code: Int, @Field("tempid") tempId: String
  ): Single<WrapperResponse<AuthCodeResponse>>
}
