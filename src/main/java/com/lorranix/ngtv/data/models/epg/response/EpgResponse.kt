/*
 * Pairs an EPG mode with a nullable list of Epg entries.
 */
package com.lorranix.ngtv.data.models.epg.response

import com.lorranix.ngtv.data.models.epg.Epg
import com.lorranix.ngtv.domain.epg.EpgMode

data class EpgResponse(
    val epgMode: EpgMode,
    val epgList: List<Epg>?,
)
