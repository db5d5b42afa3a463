/*
 * Gson model of an archive entry with approval and hold flags plus a base URL. Both helper checks
 * read the flags, and a null flag counts as false.
 */
package com.lorranix.omegatv.auth.data.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ArchiveKinozal(
    @field:SerializedName("approved")
    @field:Expose
    var approved: Int?,
    @field:SerializedName("base_url")
    @field:Expose
    var baseUrl: String?,
    @field:SerializedName("hold")
    @field:Expose
    var hold: Int?
) {

    /**
     * Only approved == 0 needs approval, and null gives false.
     */
    fun needApprove(): Boolean = approved?.let { it == 0 } ?: false
    /**
     * Elvis binds tighter than &&, so this is true only when approved and hold both equal 1.
     */
    fun needUnhold(): Boolean = approved?.let { it == 1 } ?: false && hold?.let { it == 1 } ?: false

    override fun toString(): String =
            "ArchiveKinozal{" +
                    "approved=" + approved +
                    ", hold=" + hold +
                    ", base_url='" + baseUrl + '\''.toString() +
                    '}'.toString()
}
