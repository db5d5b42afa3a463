/*
 * Selects which stored events get uploaded. getEvents reads the latest event id, loads events
 * through getAllByTimeInterval from it, and keeps only those passing checkNeedSend. An event
 * passes if its type is allowed and its flag is listed, or if its flag id equals the always-send
 * id.
 */
package com.lorranix.debuglogger.service

import com.lorranix.debuglogger.LoggerSettings
import com.lorranix.debuglogger.data.Event
import com.lorranix.debuglogger.db.Repository
import io.reactivex.Single

class FilterLoggerEvent(val repository: Repository, private val loggerSettings: LoggerSettings) {

    fun checkNeedSend(event: Event): Boolean {
        // An empty type list allows every type.
        val byTypeAllow = if (loggerSettings.sentOnlyByType.isNotEmpty()) {
            loggerSettings.sentOnlyByType.contains(event.type)
        } else {
            true
        }
        // Unlike the type filter, an empty sentOnlyByFlags rejects every event without the
        // always-send flag.
        val filterByFlag = loggerSettings.sentOnlyByFlags.contains(event.flag)
        // Events carrying this flag are sent regardless of the type and flag filters
        return (byTypeAllow && filterByFlag) || (event.flag.id == Event.Flag.alwaysSendId())
    }

    fun getEvents(): Single<List<Event>> {
        return repository.getLatestEventId()
                .flatMap { repository.getAllByTimeInterval(it) }
                .toObservable()
                .flatMapIterable { it }
                .filter { checkNeedSend(it!!) }
                .toList()
    }
}
