package com.lorranix.omegatvb2c.domain.repositories

import com.lorranix.omegatvb2c.data.api.response.WrapperResponse
import io.reactivex.Single

interface UserRepository {

    fun getUserInfo(): Single<WrapperResponse<Any>>
}
