/*
 * Gson model of a credit role: a type parsed from its upper-case JSON name, plus a display title.
 */
package com.lorranix.ngtv.kinozal.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MemberType {
    @Expose
    @SerializedName("type")
    var type: Type? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    /**
     * Gson matches each constant through its SerializedName, and a name with no matching constant
     * leaves type null. Because enum constants are single shared instances, setting the mutable
     * title on one constant changes it everywhere that constant is used.
     */
    enum class Type(var title: String = "") {
        @SerializedName(value = "ROLE") @Expose ROLE,
        @SerializedName(value = "SCENARIO") @Expose SCENARIO,
        @SerializedName(value = "PRODUCER") @Expose PRODUCER,
        @SerializedName(value = "ARTIST") @Expose ARTIST,
        @SerializedName(value = "COMPOSER") @Expose COMPOSER,
        @SerializedName(value = "OPERATOR") @Expose OPERATOR,
        @SerializedName(value = "DIRECTOR") @Expose DIRECTOR,
        @SerializedName(value = "ASSEMBLY") @Expose ASSEMBLY,
        @SerializedName(value = "ANNOUNCER") @Expose ANNOUNCER,
        @SerializedName(value = "AUTHOR") @Expose AUTHOR,
        @SerializedName(value = "CYPRESS_TEST_AUTO") @Expose CYPRESS_TEST_AUTO,
        @SerializedName(value = "PERSONAGE") @Expose PERSONAGE,
        @SerializedName(value = "TEAM") @Expose TEAM
    }
}
