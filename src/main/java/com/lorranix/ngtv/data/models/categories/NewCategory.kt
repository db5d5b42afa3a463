/*
 * Predefined category with id -6 and its own bundled drawable.
 */
package com.lorranix.ngtv.data.models.categories

import com.lorranix.ngtv.R

class NewCategory(name: String): PredefinedCategory(name) {
    init {
        drawableResId = R.drawable.x
        id = -6
    }
}
