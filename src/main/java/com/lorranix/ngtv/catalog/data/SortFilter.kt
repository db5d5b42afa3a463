/*
 * Adapts a CatalogSortType to a Filter row with typeId -2, the same id the popup's header and
 * divider use.
 */
package com.lorranix.ngtv.catalog.data

import com.lorranix.ngtv.kinozal.data.model.Filter

class SortFilter(private val type: CatalogSortType) : Filter<CatalogSortType>(typeId = -2) {

    private var title: String? = type.title1()
        get() = field
        set(value) {field = value}

    private var titleId: Int? = type.resIdName1()
        get() = field
        set(value) {field = value}

    /**
     * Both overridden properties read and write private copies taken from the type at
     * construction, so setting them never changes the type itself.
     */
    override var titleFilter: String?
        get() = title
        set(value) {
            title = value
        }

    override var titleIdFilter: Int?
        get() = titleId
        set(value) {
            titleId = value
        }
}
