/*
 * Catalog sort orders, each with a request name and an optional label string resource; the
 * CatalogSortType accessors return these, and title1 reuses the name.
 */
package com.lorranix.ngtv.kinozal.data.model

import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.data.CatalogSortType

enum class KinozalSortType(val typeName: String, val resIdName: Int? = null) : CatalogSortType {
    RECOMMENDED("recommended", R.string.r2),
    RATE("rate", R.string.q2),
    POPULAR("popular", R.string.p2),
    ADD("add", R.string.o2);

    override fun typeName1(): String? = typeName
    override fun resIdName1(): Int? = resIdName
    override fun title1(): String = typeName
}
