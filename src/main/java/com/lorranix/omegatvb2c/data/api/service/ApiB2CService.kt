/*
 * Retrofit interface for the main backend: tariffs, channels, vouchers, payments, devices and user
 * info, each returning an RxJava Single. Most results come inside WrapperResponse, so callers
 * check isSuccessful or use toCompletable. Several parse straight into a model with no code check:
 * ChannelTariff, Promocode, DeviceComment, Payment and PromoActionResponse. Paths that start with
 * "/" resolve from the host root, and the rest are appended to the base URL's path.
 */
package com.lorranix.omegatvb2c.data.api.service

import com.lorranix.omegatvb2c.data.api.response.ActivationCodeDeviceResponse
import com.lorranix.omegatvb2c.data.api.response.ChangeTariffResponse
import com.lorranix.omegatvb2c.data.api.response.ChannelsTariffResponse
import com.lorranix.omegatvb2c.data.api.response.CheckoutUrlResponseOmega
import com.lorranix.omegatvb2c.data.api.response.DeviceListResponse
import com.lorranix.omegatvb2c.data.api.response.ListTariffInfoResponse
import com.lorranix.omegatvb2c.data.api.response.ListTariffPriceResponse
import com.lorranix.omegatvb2c.data.api.response.PlatonOmegaUrlCheckoutResponse
import com.lorranix.omegatvb2c.data.api.response.PromoActionResponse
import com.lorranix.omegatvb2c.data.api.response.TariffInfoUserResponse
import com.lorranix.omegatvb2c.data.api.response.UserInfoResponse
import com.lorranix.omegatvb2c.data.api.response.WrapperResponse
import com.lorranix.omegatvb2c.domain.model.ChannelTariff
import com.lorranix.omegatvb2c.domain.model.DeviceComment
import com.lorranix.omegatvb2c.domain.model.Payment
import com.lorranix.omegatvb2c.domain.model.Promocode
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ApiB2CService {

  @POST("tarif_info/list")
  fun getListTariffs(): Single<WrapperResponse<ListTariffInfoResponse>>

  @POST("tarif_info/price")
  fun getTariffPrice(): Single<WrapperResponse<ListTariffPriceResponse>>

  // The company's channel list with each tariff's channel ids (the playlist CDN path).
  @GET("/cdn/channels/by_company_id/{company_id}/list.json")
  fun getFullListChannelsByTariffs(@Path("company_id") companyId: Int): Single<ChannelsTariffResponse>

  /**
   * The channel id goes as form field "cid", and the reply is parsed directly as ChannelTariff.
   */
  @FormUrlEncoded
  @POST("tarif_info/channel_tariffs")
  fun getAvailableTariffsByChannelId(@Field("cid") channelId: Int): Single<ChannelTariff>

  @POST("tarif_info/user")
  fun getTariffInfoByUser(): Single<WrapperResponse<TariffInfoUserResponse>>

  /**
   * ServerErrorConst groups codes 4005–4009 and 4046 under this stage, but the reply parses
   * straight into Promocode rather than WrapperResponse.
   */
  @FormUrlEncoded
  @POST("voucher")
  fun setPromocode(@Field("card_code") code: String): Single<Promocode>

  /**
   * Retrofit leaves the nullable tariff_name and coupon fields out of the form body when they are
   * null, and amount is sent as a whole number.
   */
  @FormUrlEncoded
  @POST("/pay/liqpay/pay_service_qr_v2")
  fun getInfoForQRLiqpay(
    @Field("amount") amount: Int,
    @Field("firebase_app_id") firebaseAppId: String,
    @Field("app_instance_id") appInstanceId: String,
    @Field("tariff_name") tariffName: String?,
    @Field("tariff_id") tariffId: Int,
    @Field("coupon") promocode: String?
  ): Single<WrapperResponse<CheckoutUrlResponseOmega>>

  /**
   * Takes the same six fields as getInfoForQRLiqpay, but posts them to the Platon path and returns
   * a Platon checkout response.
   */
  @FormUrlEncoded
  @POST("/pay/platon/pay_service")
  fun paymentOnOmegaPlatonTariff(
    @Field("amount") amount: Int,
    @Field("firebase_app_id") firebaseAppId: String,
    @Field("app_instance_id") appInstanceId: String,
    @Field("tariff_name") tariffName: String?,
    @Field("tariff_id") tariffId: Int,
    @Field("coupon") promocode: String?
  ): Single<WrapperResponse<PlatonOmegaUrlCheckoutResponse>>

  @POST("device/activation_code")
  fun getActivationCodeForDevice(): Single<WrapperResponse<ActivationCodeDeviceResponse>>

  @POST("device/list")
  fun getDeviceList(): Single<WrapperResponse<DeviceListResponse>>

  /**
   * Sends the device's uniq and the comment text as form fields, and returns DeviceComment
   * unwrapped.
   */
  @FormUrlEncoded
  @POST("device/add_comment")
  fun addCommentForDeviceOmega(
    @Field("uniq") uniq: String,
    @Field("comment") comment: String
  ): Single<DeviceComment>

  /**
   * Takes the same uniq field and result type as deactivatePlaylist, and differs from it only by
   * path.
   */
  @FormUrlEncoded
  @POST("device/deactivate_device")
  fun deactivateDevice(@Field("uniq") uniq: String): Single<WrapperResponse<List<String>>>

  /**
   * ServerErrorConst lists 4012, 4013, 4045 and 4055 for tariff changes, and those arrive through
   * the wrapper's code.
   */
  @FormUrlEncoded
  @POST("tarif_change")
  fun changeTariff(@Field("tarif_id") tariffID: Int): Single<WrapperResponse<ChangeTariffResponse>>

  /**
   * The order id goes as a string, and the Payment model is read without a wrapper.
   */
  @FormUrlEncoded
  @POST("/pay/check_payment")
  fun checkPayment(@Field("order_id") orderId: String): Single<Payment>

  @POST("tarif_info/promo_action")
  fun getPromoActionInfo(): Single<PromoActionResponse>

  @POST("user_info")
  fun getUserInfo(): Single<WrapperResponse<UserInfoResponse>>

  @FormUrlEncoded
  @POST("device/deactivate_playlist")
  fun deactivatePlaylist(@Field("uniq") uniq: String): Single<WrapperResponse<List<String>>>
}
