/*
 * Gson-parsed status of a QR binding request; each of the "error", "ok" and "wait" strings makes
 * exactly one check true, and a missing or other status makes none true.
 */
package com.lorranix.omegatv.auth.data.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResponseQrBinding {
    @SerializedName("status")
    @Expose
    private var status: String? = null

    @SerializedName("code")
    @Expose
    private var code: Int? = null

    @SerializedName("message")
    @Expose
    private var message: String? = null

    fun isError(): Boolean {
        return status != null && status == "error"
    }

    fun isSuccessful(): Boolean {
        return status != null && status == "ok"
    }

    fun isWait(): Boolean {
        return status != null && status == "wait"
    }

    /**
     * Passes the server code and message, either possibly null, into the same exception type that
     * ResponseQrCheckUrl produces.
     */
    fun serverCheckQrException(): ResponseQrCheckUrl.ServerCheckQrException {
        return ResponseQrCheckUrl.ServerCheckQrException(code, message)
    }
}
