/*
 * Creates the navigation request for leaving the filmography screen toward a detail screen,
 * carrying one Int named hashCode; the private constructor leaves the companion factory as the
 * only way in.
 */
package com.lorranix.ngtv.catalog.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorranix.ngtv.R

class FilmographyCatalogFragmentDirections private constructor() {
    private data class ActionFilmographyToDetail(
        private val hashCode: Int
    ) : NavDirections {
        override val actionId: Int = R.id.e

        override val arguments: Bundle
            get() {
                // Built anew on each read of arguments.
                val result = Bundle()
                result.putInt("hashCode", this.hashCode)
                return result
            }
    }

    companion object {
        fun actionFilmographyToDetail(hashCode: Int): NavDirections =
                ActionFilmographyToDetail(hashCode)
    }
}
