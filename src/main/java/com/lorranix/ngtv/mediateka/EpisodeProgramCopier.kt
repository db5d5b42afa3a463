/*
 * A function object that calls copyDataFromTree(program) on each episode and returns the same
 * list; program must be assigned before invoking, or lateinit access throws.
 */
package com.lorranix.ngtv.mediateka

import com.lorranix.ngtv.mediateka.data.model.MediatekaEpisode
import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram

private class EpisodeProgramCopier : (List<MediatekaEpisode>) -> List<MediatekaEpisode> {
    lateinit var program: MediatekaProgram

    override fun invoke(episodes: List<MediatekaEpisode>): List<MediatekaEpisode> {
        episodes.forEach { it.copyDataFromTree(program) }
        return episodes
    }
}
