/*
 * EPG detail levels keyed by numeric id; fromId maps unknown or null ids to CURRENT.
 */
package com.lorranix.ngtv.domain.epg

enum class EpgMode(val id: Int) {
    CURRENT(1),
    FULL(2),
    EXTENDED(3);

    companion object {

    fun fromId(id: Int?) =
        values().firstOrNull { it.id == id } ?: CURRENT
    }
}
