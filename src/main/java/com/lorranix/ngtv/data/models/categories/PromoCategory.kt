/*
 * Predefined category with id -4 and its own bundled drawable.
 */
package com.lorranix.ngtv.data.models.categories

import com.lorranix.ngtv.R

class PromoCategory(name: String): PredefinedCategory(name) {
    init {
        drawableResId = R.drawable.a0
        id = -4
    }
}
