/*
 * Turns an AllFilters value into a pair of its categories and genres lists, so the object can be
 * passed wherever such a function is expected.
 */
package com.lorranix.ngtv.kinozal.data.service

import com.lorranix.ngtv.kinozal.data.model.AllFilters
import com.lorranix.ngtv.kinozal.data.model.Category
import com.lorranix.ngtv.kinozal.data.model.Genre

object AllFiltersForAnalyticsMapper : (AllFilters) -> Pair<List<Category>, List<Genre>> {
    override fun invoke(it: AllFilters): Pair<List<Category>, List<Genre>> {
        return it.categories to it.genres
    }
}
