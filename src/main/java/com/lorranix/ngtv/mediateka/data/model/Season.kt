/*
 * Builds a random list of seasons for a program: createSeasons gives each season the program's
 * poster and a random list of episodes, and each episode links back to the program.
 */
package com.lorranix.ngtv.mediateka.data.model

import kotlin.random.Random

class Season {

    public var posterUrl: String? = null

    public var name: String = "Season 1"

    public var listSeries: List<Episode> = listOf()

    companion object {

        // The default count is 0 to 9, so the result can be empty, and a negative count also gives
        // an empty list.
        fun createSeasons(program: MediatekaProgram, collectionSeasons: Int = Random.nextInt(10)): List<Season> {
            val list: MutableList<Season> = mutableListOf()
            repeat(collectionSeasons) { season ->
                val seriesOfSeasRandomCount = Random.nextInt(10)
                val newSeason = Season()
                newSeason.posterUrl = program.poster
                // The repeat index starts at 0, so the names run Season 0, Season 1 and so on.
                newSeason.name = "Season $season"

                val episodes: MutableList<Episode> = mutableListOf()
                repeat(seriesOfSeasRandomCount) {
                    val episode = Episode()
                    val charCount = Random.nextInt(20)
                    // nextInt(20) gives 0 to 19 letters; for example, 3 gives Episode aaa.
                    episode.name = "Episode " +
                            arrayOfNulls<String>(charCount).joinToString("") {
                                "a"
                            }
                    episode.program  = program
                    episodes.add(episode)
                }
                newSeason.listSeries = episodes
                list.add(newSeason)
            }

            return list
        }

    }
}
