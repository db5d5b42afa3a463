package com.lorranix.ngtv.catalog.data

import com.lorranix.ngtv.kinozal.data.model.MemberType

interface CatalogPersonItem {

    /**
     * Shown as "no name" unless an implementation supplies its own.
     */
    val name: String get() = "no name"
    val personId: Int
    fun getImageSmall(): String?
    fun getMemberType(): MemberType.Type? = MemberType.Type.PERSONAGE

}
