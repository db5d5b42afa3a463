/*
 * Holds a person's profile and filmography parsed by Gson, and exposes them through the
 * CatalogFilmographyItem accessors so catalog screens can read them without knowing the JSON
 * layout. Each SerializedName maps a snake_case key, such as name_original, onto its property, and
 * a key absent from the JSON leaves that property null.
 */
package com.lorranix.ngtv.kinozal.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorranix.ngtv.catalog.data.CatalogFilmographyItem
import com.lorranix.ngtv.catalog.data.CatalogProgramItem

class PersonFilmography : CatalogFilmographyItem {

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("name_original")
    @Expose
    var nameOriginal: String? = null

    @SerializedName("image")
    @Expose
    var image: Image? = null

    @SerializedName("slug")
    @Expose
    var slug: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("career")
    @Expose
    var career: String? = null

    @SerializedName("filmography")
    @Expose
    var filmography: List<VideoItem>? = null

    /**
     * Yields null when no image was parsed; otherwise only the big variant of the image is
     * offered.
     */
    override fun imageBig1(): String? = image?.big

    override fun description1(): String? = description

    override fun career1(): String? = career

    override fun name1(): String? = name

    override fun nameOriginal1(): String? = nameOriginal

    /**
     * The VideoItem list is returned as it is, widened to CatalogProgramItem.
     */
    override fun filmography1(): List<CatalogProgramItem>? = filmography
}
