/*
 * Predefined category with id -2 and its own bundled drawable.
 */
package com.lorranix.ngtv.data.models.categories

import com.lorranix.ngtv.R

class FavoritesCategory(name: String): PredefinedCategory(name) {
    init {
        drawableResId = R.drawable.w
        id = -2
    }
}
