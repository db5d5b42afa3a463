/*
 * Gson model of a profile payload that parses the balance as a Float and maps the financial log
 * entries to FinTransactionResponse.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

data class ProfileResponse(
    @SerializedName("personal_data")
    val personalData: PersonalData,
    @SerializedName("tarif_info_user")
    val tariffInfoResponse: TariffInfoResponse,
    @SerializedName("balance")
    val balance: Float,
    @SerializedName("fin_log")
    val finLogs: List<FinTransactionResponse> = ArrayList()
)
