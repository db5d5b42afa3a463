/*
 * Starts a token exchange from a check-in response, passing its code as Int and its tempId to
 * getToken.
 */
package com.lorranix.omegatvb2c.data.repository

import com.lorranix.omegatvb2c.data.api.response.AuthCheckinResponse

class RefreshTokenMapper(private val repository: MysteryRepositoryImpl) {
    operator fun invoke(it: AuthCheckinResponse) = repository.getToken(it.code.toInt(), it.tempId)
}
