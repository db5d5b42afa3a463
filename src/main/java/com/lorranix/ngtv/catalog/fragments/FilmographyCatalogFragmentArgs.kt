/*
 * Reads the filmography screen's one required argument, an Int personId, from a navigation Bundle,
 * failing with IllegalArgumentException when the key is absent rather than falling back to a
 * default.
 */
package com.lorranix.ngtv.catalog.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class FilmographyCatalogFragmentArgs(
    val personId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilmographyCatalogFragmentArgs {
            bundle.classLoader = FilmographyCatalogFragmentArgs::class.java.classLoader
            val __personId : Int
            // The containsKey check is needed because getInt returns 0 for a missing key, which
            // would pass silently as a real id.
            if (bundle.containsKey("personId")) {
                __personId = bundle.getInt("personId")
            } else {
                throw IllegalArgumentException("Required argument \"personId\" is missing and does not have an android:defaultValue")
            }
            return FilmographyCatalogFragmentArgs(__personId)
        }
    }
}
