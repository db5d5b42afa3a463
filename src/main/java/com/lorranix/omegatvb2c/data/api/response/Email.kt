/*
 * Carries one email address under the JSON key "email" for Gson.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

data class Email(
        @SerializedName("email") val email: String
)
