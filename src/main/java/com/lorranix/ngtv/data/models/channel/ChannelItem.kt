/*
 * Represents one TV channel that is both a Room entity and a Gson-deserialized object: fields with
 * SerializedName come from the server JSON, and fields marked Ignore are not stored in the table.
 * Derived properties work out the blocked state, HD and new flags, the localized name, the archive
 * day counts and timeshift support from the raw integer and string fields. Equality and hashing
 * are keyed on id first, then url, then name. The companion holds a shared empty sentinel, a
 * factory that sets the fields the constructor leaves out, and parsing from the type string to the
 * Type enum.
 */
package com.lorranix.ngtv.data.models.channel

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName
import com.lorranix.ngtv.data.models.categories.PlaylistCategory

import java.io.Serializable
import java.util.Comparator
import java.util.HashMap
import java.util.Locale

@Entity
open class ChannelItem : Serializable {

    /**
     * Local Room key, separate from the server id; equals and hashCode ignore it.
     */
    @PrimaryKey
    var uid = 0

    @SerializedName("id")
    @ColumnInfo
    open var id: Int? = null

    @SerializedName("hd")
    @ColumnInfo
    open var hd: Int? = null

    @SerializedName("name")
    @ColumnInfo
    open var name = "Stub"

    @SerializedName("names")
    @Ignore
    var names = HashMap<String, String>()

    @Ignore
    var isFavorite = false

    @SerializedName("link")
    @ColumnInfo
    var url: String? = null

    @SerializedName("logo")
    @ColumnInfo
    open var logo: String? = null

    @SerializedName("ganre")
    @ColumnInfo
    open var category: PlaylistCategory? = null

    @ColumnInfo
    open var aspectRatio: Int = 0

    @ColumnInfo
    var number: Int = 0

    @SerializedName("type")
    @ColumnInfo
    var type: String = TYPE_DEFAULT

    @SerializedName("storage_time")
    var storageTimeSec = TIME_7_DAY_SEC

    // falls back to seven days when the server sends no value
    @SerializedName("forward_time")
    @Ignore
    var forwardTimeSec: Long? = null
        get() = (if (field == null) TIME_7_DAY_SEC else field)


    @SerializedName("timeshift")
    @Ignore
    var timeshift = 0

    @ColumnInfo
    @SerializedName("key")
    var keycode: String? = null

    @SerializedName("adult_only")
    @ColumnInfo
    var adultOnly = 0

    @Ignore
    var isUnlockedAdult = false

    @ColumnInfo
    var isPaidChannel = false

    @Ignore
    private var blocked = false

    @SerializedName("new")
    @ColumnInfo
    open var newChannel: Int? = null

    var preferAudioLang : String? = null

    var preferVideoHeightMax : Int = 0

    /**
     * Integer division truncates, so the seven-day default of 604800 s gives 7, and 100000 s gives
     * 1.
     */
    val forwardTimeDay: Int get() = ((forwardTimeSec ?: 0L) / 24 / 3600).toInt()

    /**
     * Negated on purpose: the seven-day default of 604800 s yields -7.
     */
    val storageTimeDay: Int get() = -((storageTimeSec / 24 / 3600).toInt())

    constructor(id: Int?, name: String, names: HashMap<String, String>, url: String?, logo: String?, keycode: String, category: PlaylistCategory,
                aspect: String, type: String) {
        this.name = name
        this.names = names
        this.url = url
        this.logo = logo
        this.category = category
        this.id = id
        this.keycode = keycode
        this.type = type
    }

    constructor()

    /**
     * An adult-only channel stays blocked until isUnlockedAdult is set to true.
     */
    private val isPredefineBlocked: Boolean
        get() = this.isAdultOnly && !this.isUnlockedAdult

    open val isAdultOnly: Boolean
        get() = this.adultOnly == 1

    val isHD: Boolean
        get() = hd == 1

    /**
     * Uses equals against the sentinel, whose id is -1, so any channel with id -1 counts as empty.
     */
    val isEmptyChannel: Boolean
        get() = this == emptyChannel()

    val isNew: Boolean
        get() = newChannel == 1

    /**
     * True when setBlocked(true) was called or the adult rule applies; blockedField reports only
     * the explicit flag.
     */
    val isBlocked: Boolean
        get() = this.blocked || this.isPredefineBlocked

    val localizeName: String
        get() {
            val lang = Locale.getDefault().language

            // Maps the system language to the keys used in names: uk becomes ua and be becomes ru,
            // while other codes pass through unchanged.
            val correctLang = when (lang) {
                "uk" ->
                    "ua"
                "be" ->
                    "ru"
                else -> {
                    lang
                }
            }

            // Overwrites name with the localized text, so later reads of name, and equality when
            // both id and url are null, see the localized value.
            if (names.containsKey(correctLang))
                name = names[correctLang]!!

            return name
        }

    val blockedField: Boolean
        get() = this.blocked

    fun setBlocked(blocked: Boolean) {
        this.blocked = blocked
    }

    var categoryName: String?
        get() = if (category != null) category!!.name else null
        set(categoryName) {
            category = if (categoryName != null) PlaylistCategory(categoryName) else null
        }

    /**
     * Computed once on first access; later changes to type are not reflected here.
     */
    @delegate:Ignore
    val channelType: Type by lazy { type.toChannelType() }

    // check timeshift property or fast channel
    fun hasTimeshift(): Boolean {
        // FAST channels always count as having timeshift; other types need timeshift equal to 1.
        return (when (channelType) {
            Type.FAST -> true
            else -> timeshift == 1
        })
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class check means a subclass instance never equals a base ChannelItem.
        if (other == null || javaClass != other.javaClass) return false

        val that = other as ChannelItem?

        return if (this.id != null) {
            this.id == that!!.id
        } else if (that != null && that.id != null) {
            false
        } else if (this.url != null) {
            this.url == that!!.url
        } else if (that != null && that.url != null) {
            false
        } else if (this.name != null) {
            this.name == that!!.name
        } else if (that != null && that.name != null) {
            false
        } else {
            this.number == that!!.number
        }
    }

    override fun hashCode(): Int {
        var result = 0
        // Uses the same field as equals: id first, then url, then name.
        result = this.id?.hashCode() ?: this.url?.hashCode() ?: this.name.hashCode()
        return result
    }

    override fun toString(): String {
        return ("ChannelItem{"
                + "uid=" + uid
                + ", id=" + id
                + ", hs=" + hd
                + ", name='" + name + '\''.toString()
                + ", url='" + url + '\''.toString()
                + ", logo='" + logo + '\''.toString()
                + ", category='" + category + '\''.toString()
                + ", type='" + type + '\''.toString()
                + ", favorite=" + isFavorite
                + ", aspectRatio=" + aspectRatio
                + ", number=" + number
                + ", keycode=" + keycode
                + ", blocked=" + blocked
                + '}'.toString())
    }

    companion object {
        /**
         * A single shared mutable instance, so every caller of emptyChannel() receives and can
         * modify the same object.
         */
        private val emptyChannel = ChannelItem(-1, EMPTY, HashMap(), EMPTY, EMPTY, "4:3",
                PlaylistCategory(EMPTY), EMPTY, EMPTY)

        fun emptyChannel(): ChannelItem {
            return emptyChannel
        }

        private const val EMPTY = "EMPTY"

        /**
         * 60 × 60 × 24 × 7 = 604800 seconds, kept as a Long by the L suffix.
         */
        const val TIME_7_DAY_SEC = 60 * 60 * 24 * 7L

        var NOSLATE_TIME_GAP_SEC: Long = 5
        var NOSLATE_RESUME_WATCHING_DELAY_SEC: Long = java.lang.Long.MAX_VALUE

        const val SUFFIX_HD = " HD"

        const val TYPE_DEFAULT = "default"
        const val TYPE_HLS = "hls"
        const val TYPE_FAST = "fast"
        const val TYPE_NOSLATE = "noslate"

        fun create(id: Int? = null, name: String, names: HashMap<String, String>, url: String? = null, logo: String? = null,
                   keycode: String, category: PlaylistCategory, aspect: String, type: String,
                   timeshift: Int = 0, adultOnly: Int = 0, hd: Int?, storageTimeSec: Long): ChannelItem {



            // The constructor does not take timeshift, adultOnly, hd or storageTimeSec, so they
            // are assigned afterwards on the new object.
            val result = ChannelItem(id, name, names, url, logo, keycode, category, aspect, type)
            result.timeshift = timeshift
            result.adultOnly = adultOnly
            result.hd = hd
            result.storageTimeSec = storageTimeSec
            return result
        }

        // case-insensitive lookup, unknown values map to DEFAULT
        fun String.toChannelType(): Type {

            // Scans the four enum values in order; for example, "Fast" matches FAST, and "dash"
            // falls through to DEFAULT.
            for (type in Type.values()) {
                if (type.rawValue.equals(this, ignoreCase = true)) {
                    return type
                }
            }
            return Type.DEFAULT
        }
    }

    enum class Type(val rawValue: String) {
        DEFAULT("default"),
        HLS("hls"),
        FAST("fast"),
        NOSLATE("noslate");
    }

    object Comparators {
        /**
         * Parses both keycodes as integers; a null keycode throws NullPointerException and a
         * non-numeric one throws NumberFormatException.
         */
        val KEYCODE = Comparator<ChannelItem> { o1, o2 -> Integer.parseInt(o1.keycode!!) - Integer.parseInt(o2.keycode!!) }
    }
}
