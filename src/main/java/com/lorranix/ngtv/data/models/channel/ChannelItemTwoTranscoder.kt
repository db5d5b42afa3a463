/*
 * Models a TV channel that Gson reads from JSON and Room maps to columns, keyed by uid. equals and
 * hashCode identify a channel by id when set and otherwise by its urls map, so isEmptyChannel is
 * true for any channel whose id is -1. Reading localizeName may replace name with a translation,
 * and isHD and toString then see that translation. Blocking joins an explicit flag with the adult
 * flag, and the companion keeps one shared empty channel and builds ChannelItem instances.
 */
package com.lorranix.ngtv.data.models.channel

import androidx.room.ColumnInfo
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName
import com.lorranix.ngtv.data.models.categories.PlaylistCategory

import java.io.Serializable
import java.util.Comparator
import java.util.HashMap
import java.util.Locale

class ChannelItemTwoTranscoder : Serializable {

    @SerializedName("name") @ColumnInfo
    var name: String = "Stub"

//        translate names
    @SerializedName("names") @Ignore
    var names: HashMap<String, String> = HashMap()

//        direct url
    @SerializedName("link") @ColumnInfo
    var urls: HashMap<String, String> = HashMap()

    /**
     * Has no initializer, so each constructor must assign it; the no-argument one uses
     * TYPE_DEFAULT.
     */
    @SerializedName("type") @ColumnInfo
    var type: String

//        logo url
    @SerializedName("logo") @ColumnInfo
    var logo: String? = null

//        category id/name
    @SerializedName("ganre") @ColumnInfo
    var category: PlaylistCategory? = null

    @SerializedName("id") @ColumnInfo
    var id: Int? = null

    @SerializedName("key") @ColumnInfo
    var keycode: String? = null

    /**
     * Room primary key; it stays 0 unless set, because neither constructor assigns it.
     */
    @PrimaryKey
    var uid: Int = 0

    @ColumnInfo
    var aspectRatio: Int = 0

    @ColumnInfo
    var number: Int = 0

    @Ignore
    var isFavorite = false

    @Ignore
    var blocked: Boolean = false

    /**
     * hasTimeshift checks for exactly 1, so any other value, such as 2, reads as no timeshift.
     */
    @Ignore
    @SerializedName("timeshift")
    var timeshift: Int = 0
    //1 - has timeshift

    @Ignore
    @SerializedName("adult_only")
    var adultOnly: Int = 0
    //1 - is adult only

    @Ignore
    var isUnlockedAdult = false

    @Ignore
    var isPaidChannel = false

    constructor() {
        type = TYPE_DEFAULT
    }

    constructor(
            id: Int?,
            name: String,
            names: HashMap<String, String>,
            urls: HashMap<String, String>,
            logo: String?,
            keycode: String,
            category: PlaylistCategory,
            aspect: String,
            type: String
    ) {
        this.name = name
        this.names = names
        this.urls = urls
        this.logo = logo
        this.category = category
        this.id = id
        this.keycode = keycode
        this.type = type
    }

    /**
     * Example: adultOnly = 1 and isUnlockedAdult = false gives true, so isBlocked returns true
     * even when blocked is false.
     */
    private val isPredefineBlocked get() = this.isAdultOnly() && !this.isUnlockedAdult

    val localizeName: String
        get() {
            var language = Locale.getDefault().language

            // Lookup uses the key "ua" for the "uk" locale code.
            if ("uk" == language) {
                language = "ua"
            }
            // Belarusian falls back to the Russian name
            if ("be" == language) {
                language = "ru"
            }
            // With no translation the current name is returned as is, which may be a translation
            // stored by an earlier call.
            if (names.containsKey(language)) {
                // Overwrites name with the localized value, so later reads of name, isHD and
                // toString see the translation.
                name = names[language]!!
            }
            return name
        }

    override fun hashCode(): Int {
        // Uses the same field as equals: id first, then urls.
        return id?.hashCode() ?: urls?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as ChannelItemTwoTranscoder
        when {
            id != null ->
                //compare field `id` if it's not null in both objects
                if (that.id != null) return id == that.id else return false
            that.id != null -> return false
            // Reached only when both ids are null; urls is a non-null map, so equality is decided
            // here by map contents, e.g. two id-less channels with the same single link are equal.
            urls != null ->
                if (that.urls != null) return urls == that.urls else return false
            that.urls != null -> return false
        }
        when {
            name != null -> return name == that.name
            that.name != null -> return false
            else -> return number == that.number
        }
    }

    fun isAdultOnly(): Boolean {
        return adultOnly == 1
    }

    fun isBlocked(): Boolean {
        return blocked || isPredefineBlocked
    }

    fun isEmptyChannel() = this == emptyChannel

    /**
     * The suffix has a leading space: "Sport HD" matches and "SportHD" does not.
     */
    fun isHD() = name.endsWith(SUFFIX_HD)

    var categoryName: String?
        get() {
            return category?.name
        }
        set(categoryName) {
            // Each assignment builds a new PlaylistCategory from the name; null clears the
            // category.
            category =
                    if (categoryName != null) PlaylistCategory(categoryName)
                    else null
        }

    override fun toString(): String {
        return "ChannelItem{" +
                "uid=" + uid +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", url='" + urls + '\'' +
                ", logo='" + logo + '\'' +
                ", category='" + category + '\'' +
                ", type='" + type + '\'' +
                ", favorite=" + isFavorite +
                ", aspectRatio=" + aspectRatio +
                ", number=" + number +
                ", keycode=" + keycode +
                ", blocked=" + blocked +
                '}'
    }

    object Comparators {

        /**
         * Parses both keycodes as integers and subtracts, so "5" against "12" gives -7 and sorts
         * first; a null or non-numeric keycode throws.
         */
        val KEYCODE: Comparator<ChannelItem> = Comparator { o1, o2 ->
            Integer.parseInt(o1.keycode!!) - Integer.parseInt(o2.keycode!!)
        }
    }

    fun hasTimeshift() = timeshift == 1

    companion object {
        const val SUFFIX_HD = " HD"
        const val TYPE_DEFAULT = "default"
        const val TYPE_HLS = "hls"

        private val TYPE_STUB = "EMPTY"

        /**
         * One shared instance is returned by emptyChannel(), so every caller gets the same object
         * and sees any change to its fields.
         */
        private val emptyChannel = ChannelItemTwoTranscoder(-1, TYPE_STUB, HashMap(), HashMap(), TYPE_STUB, "4:3", PlaylistCategory(TYPE_STUB), TYPE_STUB, TYPE_STUB)

        fun emptyChannel(): ChannelItemTwoTranscoder {
            return emptyChannel
        }


        /**
         * Returns a ChannelItem, not this class, and sets timeshift and adultOnly after
         * construction because the constructor call passes neither.
         */
        fun create(id: Int? = null, name: String, names: HashMap<String, String>, url: String? = null, logo: String? = null, keycode: String, category: PlaylistCategory, aspect: String, type: String, timeshift: Int = 0, adultOnly: Int = 0): ChannelItem {
            return ChannelItem(id, name, names, url, logo, keycode, category, aspect, type).also {
                it.timeshift = timeshift
                it.adultOnly = adultOnly
            }
        }
    }


}
