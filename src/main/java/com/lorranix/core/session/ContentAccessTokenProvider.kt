package com.lorranix.core.session

/**
 * Hands out the token a session adds to content requests (implemented by the auth module).
 */
interface ContentAccessTokenProvider {
    fun get(): ContentAccessToken
}
