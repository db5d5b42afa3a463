/*
 * Retrofit endpoint that posts the device's uniq identifier as a form field to stat/omega-tv.php
 * and emits the parsed AuthCustomResult once.
 */
package com.lorranix.omegatv.auth.data.api.service

import com.lorranix.omegatv.auth.data.api.response.AuthCustomResult

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthCustomService {

    @FormUrlEncoded
    @POST("stat/omega-tv.php")
    fun authorizeCustom(@Field("uniq") uniqDeviceId: String): Single<AuthCustomResult>
}
