/*
 * Holds one labelled stream of log entries for JSON output. The merged labels are serialized as
 * "stream" and the per-event arrays as "values". Only these two fields carry @Expose, so a
 * serializer that filters on that annotation leaves out label, flag and additionalLabel. Each
 * nested subclass copies the base labels, adds its own "type" label and passes a flag. create
 * picks the subclass from the flag, and any flag other than the three known ones gets Custom.
 */
package com.lorranix.debuglogger.data.loki

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorranix.debuglogger.LoggerSettings
import com.lorranix.debuglogger.data.Event

/**
 * flag and additionalLabel stay public because Streams matches on them to reuse a stream. label is
 * only read once, to build labelsAll.
 */
open class StreamWithLabel(
    private val label: Map<String, String>,
    val flag: Event.Flag,
    val additionalLabel: Map<String, String>?
) {

    @Expose
    @SerializedName("stream")
    private val labelsAll = label.toMutableMap().apply {
        // putAll runs after the copy, so additional labels win on a key clash. For example, label
        // type=DEBUG merged with additional type=X gives type=X, which overrides the subclass's
        // own "type".
        additionalLabel?.let {
            putAll(it)
        }
    }

    /**
     * Each array holds the nanosecond timestamp string followed by one or two strings, depending
     * on the branch in addEvent.
     */
    @Expose
    @SerializedName("values")
    private val values = mutableListOf<Array<Any>>()

    // the "000000" suffix turns the millisecond timestamp into nanoseconds
    fun addEvent(event: Event, metadataStrategy: LoggerSettings.MetadataStrategy) {

        // With null or empty metadata, the two-element form [timestamp, summary()] is always used,
        // whatever the strategy.
        if (event.metadata.isNullOrEmpty()) {
            values.add(
                arrayOf(
                    "${event.eventTimeStampMs}000000",
                    event.summary()
                )
            )
        } else {
            // Any other strategy adds no entry for an event that has metadata. Through Streams,
            // WITHOUT arrives with null metadata and so takes the branch above.
            when (metadataStrategy) {
                // Three elements: nanosecond timestamp, message (the string "null" if absent), and
                // metadata as JSON. For example, eventTimeStampMs 1500 becomes "1500000000".
                LoggerSettings.MetadataStrategy.HOW_THIRD_PARAM ->values.add(
                    arrayOf(
                        "${event.eventTimeStampMs}000000",
                        event.msg ?: "null",
                        Gson().toJson(event.metadata)
                    )
                )
                // The message is not a separate element here. Streams.withMetadata puts it into
                // the metadata under "msg" for this strategy.
                LoggerSettings.MetadataStrategy.HOW_EVENT_MSG ->values.add(
                    arrayOf(
                        "${event.eventTimeStampMs}000000",
                        Gson().toJson(event.metadata)
                    )
                )
                else -> { }
            }
        }
    }

    /**
     * The label map is copied before "type" is added, so the caller's map is never changed, and
     * any "type" it had is overwritten.
     */
    class Debug(
        label: Map<String, String>,
        additionalLabel: Map<String, String>?
    ) : StreamWithLabel(
        label.toMutableMap().apply { put("type", "DEBUG") },
        Event.Flag.debugFlag, additionalLabel
    )

    class Critical(
        label: Map<String, String>,
        additionalLabel: Map<String, String>?
    ) : StreamWithLabel(
        label.toMutableMap().apply { put("type", "CRITICAL") },
        Event.Flag.criticalFlag, additionalLabel
    )

    class Warning(
        label: Map<String, String>,
        additionalLabel: Map<String, String>?
    ) : StreamWithLabel(
        label.toMutableMap().apply { put("type", "WARNING") },
        Event.Flag.warningFlag, additionalLabel
    )

    /**
     * The "type" label is the flag's name, so each custom flag shows up as its own type value.
     */
    class Custom(
        flag: Event.Flag,
        label: Map<String, String>,
        additionalLabel: Map<String, String>?
    ) : StreamWithLabel(
        label.toMutableMap().apply { put("type", flag.name) },
        flag, additionalLabel
    )

    /**
     * Prints only the merged labels, never the collected values.
     */
    override fun toString(): String {
        return "StreamWithLabel(label=$labelsAll)"
    }

    companion object {
        fun create(
            flag: Event.Flag,
            label: Map<String, String>,
            additionalLabel: Map<String, String>?
        ): StreamWithLabel {
            // Warning, critical and debug flags map to their fixed-type subclasses. Every other
            // flag falls through to Custom.
            return when {
                flag == Event.Flag.warningFlag -> Warning(label, additionalLabel)
                flag == Event.Flag.criticalFlag -> Critical(label, additionalLabel)
                flag == Event.Flag.debugFlag -> Debug(label, additionalLabel)
                else -> Custom(flag, label, additionalLabel)
            }
        }
    }
}
