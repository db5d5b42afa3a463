/*
 * Predefined category with id -3 and its own bundled drawable.
 */
package com.lorranix.ngtv.data.models.categories

import com.lorranix.ngtv.R

class BlockedCategory(name: String): PredefinedCategory(name) {
    init {
        drawableResId = R.drawable.v
        id = -3
    }
}
