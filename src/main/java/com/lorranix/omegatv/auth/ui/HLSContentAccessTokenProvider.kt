/*
 * Holds a content access token built once at construction from the user agent, the unique ID and
 * the auth token, in the form "<user agent>|<uniq> tk/<token>".
 */
package com.lorranix.omegatv.auth.ui

import com.lorranix.core.session.ContentAccessToken
import com.lorranix.core.session.ContentAccessTokenProvider
import com.lorranix.omegatv.auth.misc.UserAgentProvider

class HLSContentAccessTokenProvider(
    private val uniq: String,
    private val token: String,
    private val userAgentProvider: UserAgentProvider,
) :
    ContentAccessTokenProvider {

    private var accessToken: ContentAccessToken = ContentAccessToken()

    init {
        refreshAccessToken()
    }

    private fun refreshAccessToken() {
        accessToken = ContentAccessToken(buildTokenString())
    }

    private fun buildTokenString(): String {
        return userAgentProvider.getUserAgent() + "|$uniq tk/$token"
    }

    /**
     * Returns the same cached token each time; refreshAccessToken runs only from init.
     */
    override fun get(): ContentAccessToken {
        return accessToken
    }
}
