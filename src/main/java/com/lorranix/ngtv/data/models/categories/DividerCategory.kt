package com.lorranix.ngtv.data.models.categories

/** A row that only separates groups of categories in the menu. */
class DividerCategory : Category("") {
    init {
        isDivider = true
    }
}
