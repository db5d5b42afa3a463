/*
 * Gson model of one country, with an id, singular and plural titles and a code, each nullable and
 * read from its annotated JSON key.
 */
package com.lorranix.ngtv.kinozal.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Country {
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("title_plural")
    @Expose
    var titlePlural: String? = null

    @SerializedName("code")
    @Expose
    var code: String? = null

}
