/*
 * Lists the credit roles a person can hold; Gson maps each upper-case JSON string to the constant
 * of the same name.
 */
package com.lorranix.ngtv.kinozal.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorranix.ngtv.R

/**
 * No constant passes an argument, so every role shares the default R.string.H2 label.
 */
enum class PersonType(val nameResId: Int = R.string.H2) {
    @SerializedName("ROLE") @Expose ROLE,
    @SerializedName("SCENARIO") @Expose SCENARIO,
    @SerializedName("PRODUCER") @Expose PRODUCER,
    @SerializedName("ARTIST") @Expose ARTIST,
    @SerializedName("COMPOSER") @Expose COMPOSER,
    @SerializedName("OPERATOR") @Expose OPERATOR,
    @SerializedName("DIRECTOR") @Expose DIRECTOR,
    @SerializedName("ASSEMBLY") @Expose ASSEMBLY
}
