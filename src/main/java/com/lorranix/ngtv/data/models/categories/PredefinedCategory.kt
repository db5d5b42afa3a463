/*
 * Base class for fixed categories, with their reserved ids kept here; for example, favorites uses
 * -2 and all uses 0.
 */
package com.lorranix.ngtv.data.models.categories

abstract class PredefinedCategory(name: String): Category(name) {
    companion object {
        const val INDEX_CATEGORY_ALL = 0
        const val INDEX_FAVORITE_CATEGORY = -2
        const val INDEX_BLOCKED_CATEGORY = -3
        const val INDEX_PROMO_CATEGORY = -4
        const val INDEX_HD_CATEGORY = -5
        const val INDEX_NEW_CATEGORY = -6
    }
}
