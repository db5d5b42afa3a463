/*
 * Gson-mapped channel with an id, a name, a logo and a map of localized names. Equality and hash
 * use only id, so two channels with the same id are equal whatever their names.
 */
package com.lorranix.ngtv.mediateka.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Locale

open class Channel {
    @SerializedName("id")
    @Expose
    var id: Int = -1

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("logo")
    @Expose
    var logo: String? = null

    var names: HashMap<String,String> = HashMap<String, String>()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as Channel

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id
    }

    /**
     * Maps the device language to a names key, turning uk into ua and be into ru. A match
     * overwrites name, so the change stays on the object. A null name yields an empty string.
     */
    fun getLocalizeName(): String {
        var localization: String = Locale.getDefault().language
        if (localization == "uk"){ localization = "ua"}
        if (localization == "be"){ localization = "ru"}
        if (names.containsKey(localization)){
            this.name = names[localization]!!
        }
        return name ?: ""
    }
}
