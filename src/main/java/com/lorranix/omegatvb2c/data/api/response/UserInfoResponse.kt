/*
 * Gathers a user's account view from one JSON object: personal data, current tariff, balance,
 * financial log, devices, playlists and optional promotion details.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

/**
 * Both promotion fields are nullable and default to null, and finLogs defaults to an empty list
 * when built through the constructor.
 */
data class UserInfoResponse(
    @SerializedName("personal_data") val personalData: PersonalData,
    @SerializedName("tarif_info_user") val tariffInfoResponse: TariffInfoResponse,
    @SerializedName("balance") val balance: Float,
    @SerializedName("fin_log") val finLogs: List<FinTransactionResponse> = mutableListOf(),
    @SerializedName("devices") val devices: List<DeviceResponse>,
    @SerializedName("playlists") val playlist: List<PlaylistResponse>,
    @SerializedName("promotion") val promotion: PromotionResponse? = null,
    @SerializedName("promotion_payment") val promotionPayment: PromotionPaymentResponse? = null
)
