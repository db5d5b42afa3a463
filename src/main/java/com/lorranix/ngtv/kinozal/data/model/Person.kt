/*
 * Gson model of a credited person that implements CatalogPersonItem, exposing its small image,
 * role, name and id to catalog code.
 */
package com.lorranix.ngtv.kinozal.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorranix.ngtv.catalog.data.CatalogPersonItem

class Person : CatalogPersonItem {
    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("type")
    var memberType: MemberType.Type? = null

    @Expose
    @SerializedName("slug")
    var slug: String? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("name_original")
    var nameOriginal: String? = null

    @Expose
    @SerializedName("image")
    var image: Image? = null

    override fun imageSmall1(): String? = image?.small

    /**
     * Uses the interface's default when the JSON has no type.
     */
    override fun memberType1(): MemberType.Type? = memberType ?: super.memberType1()

    /**
     * Uses the interface's default name when the JSON has none.
     */
    override fun name1(): String = name ?: super.name1()

    /**
     * Requires a parsed id; a missing one makes !! throw.
     */
    override fun id1(): Int = id!!
}
