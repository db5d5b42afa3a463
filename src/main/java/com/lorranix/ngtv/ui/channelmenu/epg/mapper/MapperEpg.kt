/*
 * Turns a channel's EPG into a flat list where each day's header row comes before that day's
 * programs. groupPrograms stamps each program and files it in a multimap keyed by HeaderEpg, and
 * buildListItems then walks the keys in insertion order.
 */
package com.lorranix.ngtv.ui.channelmenu.epg.mapper

import com.google.common.collect.LinkedHashMultimap
import com.lorranix.common.utils.TimeUtils
import com.lorranix.ngtv.data.models.epg.Epg
import com.lorranix.ngtv.data.models.epg.Program

class MapperEpg(
    private val epg: Epg,
    private val fullEpgMode: Boolean,
    private val availableCatchUp: Boolean
) {
    /**
     * Keys keep their first-insertion order and each key's items keep their insertion order, so
     * days and programs stay in the order of programsList.
     */
    private val headerMultimap = LinkedHashMultimap.create<HeaderEpg, EpgListItem>()

    private fun groupPrograms(programs: ArrayList<Program>) {
        for (prog in programs) {
            prog.channelId = epg.channelId
            prog.isCanHasRecordProgram = availableCatchUp
            val dateEpg = TimeUtils.formatDate(prog.startAtMillis, "d MMMM")
            val dayOfWeek = TimeUtils.getWeekdayName(prog.startAtMillis)
            // A program row has detail only when full EPG mode is on and the program has a detail
            // URL.
            val hasDetailFlag = (prog.detailUrl != null && fullEpgMode)

            val item = EpgListItem(
                prog,
                hasDetail = hasDetailFlag,
                hasCatchUp = availableCatchUp
            )
            val head = HeaderEpg(dateEpg, dayOfWeek)

            headerMultimap.put(head, item)
        }
    }

    fun buildListItems(): ArrayList<EpgListItem> {
        groupPrograms(epg.programsList)

        val headerList = ArrayList(headerMultimap.keySet())
        var initListItem = ArrayList<EpgListItem>()

        for (header in headerList) {
            initListItem.add(EpgListItem(headerEpg = header))
            initListItem.addAll(headerMultimap[header])
        }
        return initListItem
    }
}
