/*
 * Builds a category from an optional id, localized names, priority and icon URL, assigned after
 * the base constructor has set name.
 */
package com.lorranix.ngtv.data.models.categories

import java.util.HashMap

open class PlaylistCategory constructor(
        name: String,
        id: Int? = null,
        names: HashMap<String, String>? = null,
        priority: Int? = null,
        iconUrl: String? = null):
        Category(name) {
    init {
        this.id = id
        this.names = names
        this.priority = priority
        this.drawableUrlSd = iconUrl
    }
}
