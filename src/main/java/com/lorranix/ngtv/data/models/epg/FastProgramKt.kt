package com.lorranix.ngtv.data.models.epg

/**
 * Оборачивает программу в FastProgram, при необходимости переопределяя время начала и конца
 */
fun Program?.wrapFast(overrideStartAtSec : Long? = null, overrideStopAtSec : Long? = null): FastProgram? =
    when {
        this == null -> null
        // An existing FastProgram is changed in place and returned, not copied. A null override
        // keeps its current time.
        this is FastProgram -> apply {
            overrideStartAtSec?.let { this.startAt = it }
            overrideStopAtSec?.let { this.stopAt = it }
        }
        else -> FastProgram(this, overrideStartAtSec, overrideStopAtSec)
    }
