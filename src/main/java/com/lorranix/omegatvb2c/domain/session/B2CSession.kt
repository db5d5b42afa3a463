/*
 * Login session holding the phone, the access token and the creation time, with a Gson serializer
 * that SessionStore uses to persist it as JSON. The SerializedName annotations fix the JSON keys,
 * so renaming a property does not change the stored format.
 */
package com.lorranix.omegatvb2c.domain.session

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.lorranix.common.persistence.SerializationStrategy

data class B2CSession(
    @SerializedName("phone")
    val phone: Long,
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("createdAt")
    val createdAt: Long
) {
    class Serializer : SerializationStrategy<B2CSession> {

        private var gson: Gson = Gson()

        override fun serialize(session: B2CSession): String = gson.toJson(session)

        /**
         * Gson returns null for a null input string, so a missing stored value yields no session.
         */
        override fun deserialize(serializedObject: String?): B2CSession? =
            gson.fromJson(serializedObject, B2CSession::class.java)
    }
}
