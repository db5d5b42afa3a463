/*
 * Parses the reply that hands out a QR sign-in link, with the link, QR data and timing nested in
 * Result. A reply is usable only when status is "ok" and the link is non-blank; otherwise
 * serverCheckQrException turns it into an exception for the caller.
 */
package com.lorranix.omegatv.auth.data.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorranix.common.utils.SystemGapTime

class ResponseQrCheckUrl {
    @SerializedName("status")
    @Expose
    private var status: String? = null

    @SerializedName("code")
    @Expose
    private var code: Int? = null

    @SerializedName("message")
    @Expose
    private var message: String? = null

    @SerializedName("result")
    @Expose
    val result: Result = Result()

    fun isError(): Boolean {
        // Example: status "ok" with link "" is still an error, as is "ok" with an explicit JSON
        // null link, which Gson writes in spite of the non-null type.
        return !(status != null && status == "ok" && !isLinkBlank())
    }

    private fun isLinkBlank(): Boolean {
        val link: String? = result.link
        return link == null || link.isBlank()
    }

    fun serverCheckQrException(): ServerCheckQrException {
        // A null or blank link is reported as code -1 with a fixed message, kept apart from
        // server-side errors; otherwise the server's code and message pass through.
        return if (result.link == null || result!!.link!!.isBlank()) ServerCheckQrException(
            -1,
            "checkLink is empty"
        ) else ServerCheckQrException(code, message)
    }

    class Result {
        @SerializedName("link")
        @Expose
        val link: String = ""

        @SerializedName("qr_code")
        @Expose
        var qrUniq: String? = null

        @SerializedName("qr_png")
        @Expose
        var qrPng: String? = null

        /**
         * Defaults to the SystemGapTime elapsed reading taken when Result is built, so a reply
         * without "time" is stamped at parse time.
         */
        @SerializedName("time")
        @Expose
        val time: Long = SystemGapTime.getElapsedSinceGap()

        /**
         * Seconds; stays 60 when the reply has no "timeout".
         */
        @SerializedName("timeout")
        @Expose
        val timeOutSec: Long = 60
    }

    class ServerCheckQrException(
        val code: Int?,
        val msg: String?
    ) :
        Exception(msg)
}
