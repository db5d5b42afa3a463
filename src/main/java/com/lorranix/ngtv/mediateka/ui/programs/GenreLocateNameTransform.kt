/*
 * Maps a Genre to its locate name, for use as a plain function.
 */
package com.lorranix.ngtv.mediateka.ui.programs

import com.lorranix.ngtv.mediateka.data.model.Genre

object GenreLocateNameTransform : (Genre) -> CharSequence {
    override fun invoke(it: Genre) = it.getLocateName()
}
