/*
 * A Category for the film section that shows a badge and uses the ic_kinozal drawable.
 */
package com.lorranix.ngtv.kinozal

import com.lorranix.ngtv.R
import com.lorranix.ngtv.data.models.categories.Category

class KinozalCategory
    (name: String) : Category(name) {

    init {
        drawableResId = R.drawable.ic_kinozal
    }

    override var showBadge: Boolean = true
}
