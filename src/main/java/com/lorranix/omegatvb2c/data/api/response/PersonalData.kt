/*
 * Holds profile fields that Gson reads from JSON, with gender kept as an Int and the birth date as
 * raw text, plus phone, email and Google account details.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

data class PersonalData(
        @SerializedName("first_name") val firstName: String,
        @SerializedName("last_name") val lastName: String,
        @SerializedName("gender") val gender: Int,
        @SerializedName("date_birth") val birthday: String,
        @SerializedName("phones") val phones: MutableList<Phone> = mutableListOf(),
        @SerializedName("emails") val emails: MutableList<Email> = mutableListOf(),
        @SerializedName("google_email") val googleEmail: String,
        @SerializedName("google_name") val googleName: String,
        @SerializedName("google_picture") val googlePicture: String
)
