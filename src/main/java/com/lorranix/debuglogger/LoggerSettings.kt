/*
 * Holds the logger's immutable configuration: which flags and types to send, the sending period,
 * the database row cap, the server URL, a basic-auth pair, the metadata strategy, extra labels and
 * whether sending is on. The private constructor allows only two ways in: createDefault, which
 * takes every default, and Builder, which sets some fields and passes the rest at their defaults.
 */
package com.lorranix.debuglogger

import com.lorranix.debuglogger.data.Event

/**
 * Defaults differ by path: createDefault sends only criticalFlag, while a Builder with no
 * addSentOnlyByFlag call passes an empty flag list.
 */
class LoggerSettings private constructor(
    val sentOnlyByFlags: List<Event.Flag> = listOf(Event.Flag.criticalFlag),
    val sentOnlyByType: List<Event.Type> = arrayListOf(),
    /** 15 min*/
    val periodSendingEventSec: Long  = defaultPeriodSec,
    val maxCountEventRowsDb: Int = defaultMaxRows,
    val loggerBaseUrl: String = defaultBaseUrl,
    val basicAuthorization: Pair<String,String> = defaultAuthUser to defaultAuthPassword,
    /**this strategy means add (or not) metadata to event*/
    val metadataStrategy: MetadataStrategy = MetadataStrategy.WITHOUT,
    val additionalLabels: Map<String,String>? = null,
    val senderActive: Boolean = true,
) {

    enum class SendingStrategy {
        SCOPE, IMMEDIATELY
    }

    enum class MetadataStrategy{
        WITHOUT,//sender doesn't take the event methadata
        HOW_EVENT_MSG,//message key values will be passed through event message w/ special mark
        HOW_THIRD_PARAM,//message key values will be passed through event message as third argument
    }

    companion object {
        /**
         * 15 × 60 = 900 seconds.
         */
        val defaultPeriodSec = 15L * 60L
        val defaultMaxRows = 100
        val defaultAuthUser = "LOGGER_USER"
        val defaultAuthPassword = "LOGGER_PASSWORD"
        private val defaultBaseUrl = "http://127.0.0.1:8089/"
        fun createDefault() = LoggerSettings()
    }

    /**
     * Only labels, flags, row cap and period have setters; the type filter, URL, auth pair,
     * metadata strategy and senderActive always keep their initial values.
     */
    class Builder {

        private val sentOnlyByFlags = arrayListOf<Event.Flag>()
        private val sentOnlyByType = arrayListOf<Event.Type>()
        private var periodSendingEventSec: Long  = defaultPeriodSec
        private var maxCountEventRowsDb: Int = defaultMaxRows
        private var loggerBaseUrl: String = defaultBaseUrl
        private var metadataStrategy: MetadataStrategy = MetadataStrategy.WITHOUT
        private var basicAuthorization: Pair<String,String> = defaultAuthUser to defaultAuthPassword
        private var additionalLabels: Map<String,String>? = null
        private var senderActive: Boolean = true

        fun setAdditionalLabels(labels: Map<String,String>): Builder{
            additionalLabels = labels
            return this
        }

        /**
         * Flags accumulate in call order, and duplicates are kept.
         */
        fun addSentOnlyByFlag(flag: Event.Flag): Builder {
            sentOnlyByFlags.add(flag)
            return this
        }

        /**
         * Flags are copied with toList, so later calls on the builder do not change a built
         * instance; the type list is passed as the builder's own list.
         */
        fun build(): LoggerSettings = LoggerSettings(
            sentOnlyByFlags.toList(), sentOnlyByType,
            periodSendingEventSec, maxCountEventRowsDb, loggerBaseUrl,
            basicAuthorization, metadataStrategy,
            additionalLabels,
            senderActive
        )

        fun setMaxCountEventRowsDb(maxRows: Int): Builder {
            maxCountEventRowsDb = maxRows
            return this
        }

        fun setPeriodSendingEventSec(periodSec: Long): Builder {
            periodSendingEventSec = periodSec
            return this
        }
    }
}
