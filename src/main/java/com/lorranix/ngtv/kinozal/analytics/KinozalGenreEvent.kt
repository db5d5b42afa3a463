/*
 * Analytics event named kinozal_genre_select carrying the chosen genre title as its one parameter,
 * set in init; toString prints only the parameter map.
 */
package com.lorranix.ngtv.kinozal.analytics

import com.lorranix.tools.analytics.AnalyticsEvent

class KinozalGenreEvent(genre_title: String) : AnalyticsEvent("kinozal_genre_select") {
    private val genreTitle = genre_title

    companion object {
        private const val FIELD_GENRE = "kinozal_genre_select_title"
    }

    init {
        putParam(FIELD_GENRE, genre_title)
    }

    override fun toString(): String {
        return getParams().toString()
    }
}
