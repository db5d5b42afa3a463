/*
 * Retrofit interface for sign-in and session calls: phone check-in, code activation, Google token,
 * hash sign-in, customer-token check and QR device activation. It also includes a splash
 * acknowledgement and a profile request. Most replies use WrapperResponse, but checkToken,
 * splashAccept and profileInfo parse other types.
 */
package com.lorranix.omegatvb2c.data.api.service

import com.lorranix.omegatvb2c.data.api.response.AuthCheckinResponse
import com.lorranix.omegatvb2c.data.api.response.AuthCodeResponse
import com.lorranix.omegatvb2c.data.api.response.AuthInResponse
import com.lorranix.omegatvb2c.data.api.response.CustomerTokenResponse
import com.lorranix.omegatvb2c.data.api.response.ProfileInfo
import com.lorranix.omegatvb2c.data.api.response.WrapperResponse
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthB2CService {
  /**
   * The phone is a Long, so it is form-encoded as plain decimal digits, and a leading "+" or zero
   * cannot be sent.
   */
  @FormUrlEncoded
  @POST("auth/checkin")
  fun checkin(@Field("phone") phone: Long): Single<WrapperResponse<AuthCheckinResponse>>

  /**
   * The numeric code is sent together with the tempid string.
   */
  @FormUrlEncoded
  @POST("auth/code")
  fun activate(
    @Field("code") code: Int, @Field("tempid") tempId: String
  ): Single<WrapperResponse<AuthCodeResponse>>

  /**
   * The argument named phone is sent as the google_token field.
   */
  @FormUrlEncoded
  @POST("auth/google_auth")
  fun googleAuth(
    @Field("google_token") phone: String
  ): Single<WrapperResponse<AuthCodeResponse>>

  /**
   * A null token leaves the customer_token field out of the form body.
   */
  @FormUrlEncoded
  @POST("auth/customer_token")
  fun checkToken(@Field("customer_token") token: String?): Single<CustomerTokenResponse>

  @FormUrlEncoded
  @POST("auth/in_hash")
  fun signInHash(
    @Field("phone") phone: Long,
    @Field("hash") hash: String
  ): Single<WrapperResponse<AuthInResponse>>

  @FormUrlEncoded
  @POST("device/activate_device_by_uniq")
  fun authorizationByQrCode(
    @Field("uniq") uniq: String,
    @Field("token") userToken: String
  ): Single<WrapperResponse<List<String>>>

  /**
   * Returns the raw ResponseBody, so nothing is parsed or checked here.
   */
  @POST("splash_accept")
  fun splashAccept(): Single<ResponseBody>

  @POST("profile_page")
  fun profileInfo(): Single<ProfileInfo>
}
