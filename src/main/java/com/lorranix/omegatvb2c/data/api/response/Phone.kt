/*
 * Holds one phone number as a Long, which cannot keep leading zeros.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

data class Phone(
        @SerializedName("phone") val phone: Long
)
