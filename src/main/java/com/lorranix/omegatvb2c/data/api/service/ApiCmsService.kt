/*
 * Fetches api/promotions for a locale as Single<ActionResponse>, with populate sent as "*" unless
 * a caller overrides it.
 */
package com.lorranix.omegatvb2c.data.api.service

import com.lorranix.omegatvb2c.domain.model.ActionResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiCmsService {
  @GET("api/promotions")
  fun getActions(
    @Query("locale") locale: String,
    @Query("populate") populate: String = "*"
  ): Single<ActionResponse>
}
