/*
 * Holds one user's session data and measures the session's age to decide whether it has expired.
 * Age is counted from when the object is built, using SystemGapTime. The content access token is
 * requested from the provider on each call, so the session keeps no copy of it. Builder collects
 * values and checks the required ones before constructing the session. Serializer converts a
 * Session to and from JSON with Gson.
 */
package com.lorranix.core.session

import com.google.gson.Gson
import com.lorranix.common.persistence.SerializationStrategy
import com.lorranix.common.utils.SystemGapTime
import com.lorranix.core.ContentHolder

class Session(
    val contentHolder: ContentHolder,
    val userId: String,
    val lastSuccesfullUniq: String,
    val clientIP: String?,
    val companyInfo: CompanyInfo?,
    private val contentAccessTokenProvider: ContentAccessTokenProvider,
    val sessionType: SessionType,
    val sessionTimeoutSeconds: Int,
    val displayTimeoutDays: Int
) {
    /**
     * Captured once at construction by dividing the elapsed value by 1000 with integer truncation;
     * for example, 12,345 gives 12.
     */
    private val createdAtSeconds: Long = SystemGapTime.getElapsedSinceGap() / 1000

    fun getContentAccessToken(): ContentAccessToken {
        return contentAccessTokenProvider.get()
    }

    fun getSessionTimeSeconds(): Long {
        // Gives the difference between the current truncated value and the one captured at
        // construction; for example, created at 12 and read at 47 gives 35.
        return SystemGapTime.getElapsedSinceGap() / 1000 - createdAtSeconds
    }

    /**
     * A timeout of 0 disables expiry. Otherwise, with a timeout of 300, an age of 300 counts as
     * expired and 299 does not.
     */
    fun isExpired(): Boolean = sessionTimeoutSeconds != 0 && getSessionTimeSeconds() >= sessionTimeoutSeconds

    class Serializer : SerializationStrategy<Session> {

        internal var gson = Gson()

        override fun deserialize(serialized: String): Session {
            return gson.fromJson(serialized, Session::class.java)
        }

        override fun serialize(session: Session): String {
            return gson.toJson(session)
        }
    }

    /**
     * Each setter returns this same Builder so calls can be chained. Unset timeouts stay 0, which
     * means the built session never expires.
     */
    class Builder {
        private var contentHolder: ContentHolder? = null
        private var userId: String? = null
        private var lastSuccesfullUniq: String? = null
        private var clientIP: String? = null
        private var companyInfo: CompanyInfo? = null
        private var contentAccessTokenProvider: ContentAccessTokenProvider? = null
        private var sessionType: SessionType = SessionType.FULL
        private var sessionTimeout: Int = 0
        private var displayTimeoutDays: Int = 0

        fun setContentHolder(contentHolder: ContentHolder): Builder {
            this.contentHolder = contentHolder
            return this
        }

        fun setUserId(userId: String): Builder {
            this.userId = userId
            return this
        }

        fun setLastSucesfullUniq(uniq: String?): Builder {
            this.lastSuccesfullUniq = uniq
            return this
        }

        fun setClientIP(clientIP: String?): Builder {
            this.clientIP = clientIP
            return this
        }

        fun setCompanyInfo(companyInfo: CompanyInfo?): Builder {
            this.companyInfo = companyInfo
            return this
        }

        fun setAccessTokenProvider(provider: ContentAccessTokenProvider): Builder {
            this.contentAccessTokenProvider = provider
            return this
        }

        fun setSessionType(sessionType: SessionType): Builder {
            this.sessionType = sessionType
            return this
        }

        fun setSessionTimeout(sessionTimeout: Int): Builder {
            this.sessionTimeout = sessionTimeout
            return this
        }

        fun setDisplayTimeoutDays(displayTimeoutDays: Int): Builder {
            this.displayTimeoutDays = displayTimeoutDays
            return this
        }

        /**
         * Throws IllegalStateException if the content holder, user id or token provider has not
         * been set; client IP and company info may stay null.
         */
        fun build(): Session {
            if (contentHolder == null || userId == null || contentAccessTokenProvider == null) {
                throw IllegalStateException("Not completed setup SessionBuilder")
            }
            return Session(
                contentHolder!!, userId!!, lastSuccesfullUniq!!, clientIP, companyInfo,
                contentAccessTokenProvider!!, sessionType, sessionTimeout, displayTimeoutDays
            )
        }
    }
}
