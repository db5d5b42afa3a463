package com.lorranix.omegatvb2c.data.repository

import com.lorranix.omegatvb2c.data.api.response.PromoActionResponse
import io.reactivex.Single

// The source is ignored: a fixed "error" response is always returned.
internal fun Single<PromoActionResponse>.promoActionOrError(): Single<PromoActionResponse> =
    Single.just(PromoActionResponse(0, "error", null))
