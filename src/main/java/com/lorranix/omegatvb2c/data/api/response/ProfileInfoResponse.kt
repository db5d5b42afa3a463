/*
 * Gson model of a profile payload: personal data, tariff info, a balance kept as text, a financial
 * log, a web URL, flags and a user id.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

/**
 * Only mysteryMigrate is nullable in Kotlin; Gson fills fields reflectively, so a missing key can
 * still leave a non-null-typed field null.
 */
data class ProfileInfoResponse(
    @SerializedName("personal_data")
    val personalData: ProfilePersonalData,
    @SerializedName("tarif_info_user")
    val tarifInfoUser: TarifInfoUser,
    @SerializedName("balance")
    val balance: String,
    @SerializedName("fin_log")
    val finLogList: List<FinLog>,
    @SerializedName("web_url")
    val webUrl: String,
    @SerializedName("first_enter")
    val firstEnter: String,
    @SerializedName("mediabox_available")
    val mediaboxAvailable: Boolean,
    @SerializedName("mystery")
    val mysteryMigrate: String?,
    @SerializedName("has_active_tariff")
    val hasActiveTariff: String,
    @SerializedName("uid")
    val uid: String
)
