/*
 * Wraps a Genre as a ChannelItem. Name, id and logo are read live from the genre, the setters
 * discard their values, and each read of category builds a new FilmOnTvCategory.
 */
package com.lorranix.ngtv.mediateka.data.model

import android.content.Context
import com.lorranix.ngtv.data.models.categories.FilmOnTvCategory
import com.lorranix.ngtv.data.models.categories.PlaylistCategory
import com.lorranix.ngtv.data.models.channel.ChannelItem

class GenreChannelAdapter(val genre: Genre, context: Context? = null) : ChannelItem() {
    override var name: String
        get() = genre.getLocateName()
        set(value) {}

    override var category: PlaylistCategory?
        get() = FilmOnTvCategory("")
        set(value) {}

    override var id: Int?
        get() = genre.id
        set(value) {}

    override var logo: String?
        get() = genre.image?.low
        set(value) {}

    init {
        // When nameId is set, the genre's name is replaced with that resource string. Without a
        // context, name reads the current genre name and assigns it back unchanged.
        genre.nameId?.let { genre.name = context?.getString(it) ?: name }
    }
}
