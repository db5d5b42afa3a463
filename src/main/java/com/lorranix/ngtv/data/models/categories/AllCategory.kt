/*
 * Predefined category with id 0 and its own bundled drawable.
 */
package com.lorranix.ngtv.data.models.categories

import com.lorranix.ngtv.R

class AllCategory(name: String): PredefinedCategory(name) {
    init {
        drawableResId = R.drawable.y
        id = 0
    }
}
