/*
 * Gson model for a profile's personal fields: name, gender, birth date, email and phone lists, and
 * Google account details.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

/**
 * The empty-list defaults apply only when built from Kotlin; Gson can bypass this constructor, so
 * absent emails or phones may arrive null.
 */
data class ProfilePersonalData(
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("gender")
    val gender: String,
    @SerializedName("date_birth")
    val dateBirth: String,
    @SerializedName("emails")
    val emails: List<Email> = ArrayList(),
    @SerializedName("phones")
    val phones: List<Phone> = ArrayList(),
    @SerializedName("google_email")
    val googleEmail: String,
    @SerializedName("google_name")
    val googleName: String,
    @SerializedName("google_picture")
    val googlePicture: String
)
