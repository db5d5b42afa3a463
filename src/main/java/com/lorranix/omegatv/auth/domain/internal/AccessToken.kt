/*
 * Holds the public key and token pair, stored as JSON under the short keys "a" and "b" through the
 * Gson serializer.
 */
package com.lorranix.omegatv.auth.domain.internal

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.lorranix.common.persistence.SerializationStrategy

data class AccessToken(
    @SerializedName("a") var publicKey: String?,
    @SerializedName("b") var token: String?
) {

    fun clear() {
        publicKey = null
        token = null
    }
    
    /**
     * Both fields must be non-null and non-empty, so a token cleared with clear() is never valid.
     */
    fun isValid(): Boolean {
        return publicKey.isNullOrEmpty().not() && token.isNullOrEmpty().not()
    }

    class Serializer : SerializationStrategy<AccessToken> {
        private val gson = Gson()
        /**
         * Gson returns null for null input, matching the nullable return.
         */
        override fun deserialize(raw: String?): AccessToken? {
            return gson.fromJson(raw, AccessToken::class.java)
        }

        override fun serialize(accessToken: AccessToken): String {
            return gson.toJson(accessToken)
        }
    }
}
