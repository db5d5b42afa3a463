/*
 * Retrofit interface for the auth backend: the license check returns a coroutine Deferred, while
 * authorization and both QR calls return RxJava Singles. The two QR methods take the full URL per
 * call through @Url instead of a path fixed in the annotation, and every POST sends its parameters
 * as form-encoded fields.
 */
package com.lorranix.omegatv.auth.data.api.service

import com.lorranix.omegatv.auth.data.api.response.ApiAnswer
import com.lorranix.omegatv.auth.data.api.response.ResponseQrBinding
import com.lorranix.omegatv.auth.data.api.response.ResponseQrCheckUrl
import com.lorranix.omegatv.auth.domain.model.LicenseInfo

import io.reactivex.Single

import java.util.HashMap

import kotlinx.coroutines.Deferred

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface AuthService {

    @GET("testLicence")
    fun getLicense(): Deferred<LicenseInfo>

    @FormUrlEncoded
    @POST("v4.3/hlsclient/auth")
    fun authorizeV43(@FieldMap params: Map<String, String?>): Single<ApiAnswer>

    @FormUrlEncoded
    @POST
    fun getQrCheckUrl(
        @Url url: String,
        @FieldMap params: HashMap<String, String>
    ): Single<ResponseQrCheckUrl>

    @FormUrlEncoded
    @POST
    fun checkQrAuthBinding(
        @Url url: String,
        @FieldMap params: HashMap<String, String>
    ): Single<ResponseQrBinding>

}
