/*
 * One row of the programme list: either a day header, with only headerEpg set, or a program with
 * its flags.
 */
package com.lorranix.ngtv.ui.channelmenu.epg.mapper

import com.lorranix.ngtv.data.models.epg.Program

class EpgListItem(
    val program: Program? = null,
    val headerEpg: HeaderEpg? = null,
    val isProgress: Boolean = false,
    val hasDetail: Boolean = false,
    private val hasCatchUp: Boolean = false
) {
    val isHasHeader = headerEpg != null
    val hasRecordProgram: Boolean
        get() = program != null && program.canPlayRecordProgram()
}
