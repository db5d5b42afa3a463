/*
 * Signals an EPG source that held no data, using a fixed message.
 */
package com.lorranix.ngtv.domain.epg.exception

class EmptySourceEpgException : Exception("Source of EPG is empty") {
    companion object
}
