package com.lorranix.ngtv.mediateka.ui.program_detail

import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram
import com.lorranix.ngtv.mediateka.data.model.MediatekaSeason

internal fun List<MediatekaSeason?>?.filterOtherSeasons(program: MediatekaProgram?): List<MediatekaSeason?>? = filterSeasonsByProgram(program)

/**
 * If any season is a film, only film seasons of this program are removed. Otherwise every season
 * sharing the program's seasonId is removed. A null receiver gives null.
 */
private fun List<MediatekaSeason?>?.filterSeasonsByProgram(program: MediatekaProgram?): List<MediatekaSeason?>? {
    val film = this?.find { season: MediatekaSeason? -> season?.isFilm == true }
    return if (film == null) this?.filter { season: MediatekaSeason? -> season?.seasonId != program?.seasonId } else this?.filter { season: MediatekaSeason? ->
        !(season?.isFilm == true && season.programId == program?.programId)
    }
}
