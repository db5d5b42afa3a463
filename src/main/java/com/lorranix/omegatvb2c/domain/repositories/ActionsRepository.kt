package com.lorranix.omegatvb2c.domain.repositories

import com.lorranix.omegatvb2c.data.api.response.WrapperResponse
import io.reactivex.Single

interface ActionsRepository {

    /**
     * Fetches actions for the given locale; the payload stays untyped as Any.
     */
    fun getActions(locale: String): Single<WrapperResponse<Any>>

}
