/*
 * Filter row taking its title, resource title and object from the wrapped genre.
 */
package com.lorranix.ngtv.kinozal.data.model

class GenreFilter(val genre: Genre): Filter<Genre>(typeId = FILTER_GENRE) {
    override var titleFilter: String? = genre.title
    override var titleIdFilter: Int? = genre.titleResId
    override var filterObject: Genre? = genre
}
