/*
 * Describes one subtitle track parsed by Gson: its type, display name, url and index, plus its
 * language given several ways, including a tag, the original name and an ISO 639-1 code. Any key
 * missing from the JSON stays null.
 */
package com.lorranix.ngtv.kinozal.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Subtitle {

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("display_name")
    @Expose
    var displayName: String? = null

    @SerializedName("url")
    @Expose
    var url: String? = null

    @SerializedName("index")
    @Expose
    var index: Int? = null

    @SerializedName("lang")
    @Expose
    var lang: String? = null

    @SerializedName("lang_tag")
    @Expose
    var langTag: String? = null

    @SerializedName("lang_original")
    @Expose
    var langOriginal: String? = null

    @SerializedName("lang_iso_639_1")
    @Expose
    var langIso6391: String? = null

}
