/*
 * Gson model of a timeshift reply that carries a link, playlist, offset, start and an optional
 * error. A reply counts as successful only with no error and a non-null link. MOCK is a fixed
 * reply that points at the local server's HLS playlist.
 */
package com.lorranix.ngtv.api.timeshift.response

import com.google.gson.annotations.SerializedName
import com.lorranix.core.LOCAL_SERVER_URL

open class TimeshiftResponse(
    @SerializedName("start") val start: Long?,
    @SerializedName("link") val sourceUrl: String?,
    @SerializedName("m3u8") val m3u8: String?,
    @SerializedName("offset") val offset: Long?,
    @SerializedName("error") val error: ErrorResponse?
) {
    /**
     * False when an error object is present, even if a link also arrived.
     */
    val isSuccessful: Boolean
        get() = error == null && sourceUrl != null

    companion object {
        /**
         * Start and error are null and offset is 0, so isSuccessful is true.
         */
        val MOCK =
            TimeshiftResponse(
                null,
                "$LOCAL_SERVER_URL/hls/stream.m3u8",
                "",
                0,
                null
            )
    }
}
