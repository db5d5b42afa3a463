/*
 * Gson-read error type from the server's "type" field, defaulting to empty; the companion names
 * its known values.
 */
package com.lorranix.omegatv.auth.data.api.response

import com.google.gson.annotations.SerializedName

class TypeError {
    @SerializedName("type")var type: String = ""

    companion object {
        const val NO_PROMO = "no_promo"
        const val LIMITED_BY_REGION = "limited_by_region"
        const val PAUSED = "paused"
    }
}
