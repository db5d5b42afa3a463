/*
 * Exchanges an integer auth code and a temporary token for a token string.
 */
package com.lorranix.omegatvb2c.domain.repositories

import io.reactivex.Single

interface MysteryRepository {
    fun getToken(authCode: Int, tempToken: String): Single<String>
}
