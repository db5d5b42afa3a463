/*
 * Gson-mapped license text for one language; toString returns only content, and Null is the empty
 * placeholder.
 */
package com.lorranix.omegatv.auth.domain.model

import com.google.gson.annotations.SerializedName

open class LicenseInfo(
    @SerializedName("lang")
    val lang: String,
    @SerializedName("content")
    val content: String
) {

    override fun toString(): String = content

    companion object {
        /**
         * Each call builds a new Null instance.
         */
        @JvmStatic
        fun infoNull(): LicenseInfo = Null()
    }

    class Null : LicenseInfo(
        lang = "",
        content = ""
    )
}
