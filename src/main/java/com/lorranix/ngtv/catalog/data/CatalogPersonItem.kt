/*
 * Describes a catalog person; implementers must supply only id1 and imageSmall1.
 */
package com.lorranix.ngtv.catalog.data

import com.lorranix.ngtv.kinozal.data.model.MemberType

interface CatalogPersonItem {

    fun name1(): String = "no name"
    fun id1(): Int
    fun imageSmall1(): String?
    fun memberType1(): MemberType.Type? = MemberType.Type.PERSONAGE

}
