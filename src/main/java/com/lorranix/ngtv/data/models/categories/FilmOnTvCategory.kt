/*
 * Playlist category without an id that sets its own bundled drawable.
 */
package com.lorranix.ngtv.data.models.categories

import com.lorranix.ngtv.R

class FilmOnTvCategory(name: String): PlaylistCategory(name) {
    init {
        drawableResId = R.drawable.T
    }
}
