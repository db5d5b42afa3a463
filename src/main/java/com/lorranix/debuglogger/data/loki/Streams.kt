/*
 * Groups events into StreamWithLabel entries and produces the JSON body with a "streams" array.
 * log finds a stream with the same flag and additional labels, or creates and appends a new one,
 * then adds a copy of the event rewritten by withMetadata. The metadata strategy fixed at
 * construction drives both that rewrite and how addEvent lays out each entry. toJson serializes
 * only @Expose fields, so metadataStrategy stays out of the output.
 */
package com.lorranix.debuglogger.data.loki

import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorranix.debuglogger.LoggerSettings
import com.lorranix.debuglogger.data.Event

class Streams(
    private val metadataStrategy: LoggerSettings.MetadataStrategy,
    @SerializedName("streams") @Expose
    private val streams: MutableList<StreamWithLabel> = mutableListOf()
) {
    /**
     * Null and empty additional labels count as the same key. labelMap is not compared, so a later
     * call with different base labels reuses a stream built with the earlier ones.
     */
    private fun findOrCreateStream(
        flag: Event.Flag,
        labelMap: Map<String, String>,
        additionalLabel: Map<String, String>?
    ): StreamWithLabel {
        //ищем есть ли среди стримов тот который уже описывает этот endpoint.
        val stream = if (additionalLabel.isNullOrEmpty()) streams
            .find { it.flag == flag && it.additionalLabel.isNullOrEmpty() }
        else streams
            .find { it.flag == flag && it.additionalLabel == additionalLabel }
        if (stream != null) return stream //если он нашелся то возвращаем его
        return StreamWithLabel.create(flag, labelMap, additionalLabel).also {
            // если нет - создаем
            streams.add(it)
        }
    }

    /**
     * Copies the event with eventTimeStampMs set to the current time. The original time moves into
     * metadata as "timeEventNs", in nanoseconds. WITHOUT drops metadata, so addEvent writes the
     * two-element form.
     */
    private fun withMetadata(event: Event): Event {
        // Only the timestamp and metadata change. flag, type, msg and customLabels are carried
        // over as they are.
        return Event(
            flag = event.flag,
            type = event.type,
            msg = event.msg,
            eventTimeStampMs = System.currentTimeMillis(),
            customLabels = event.customLabels,
            metadata = when (metadataStrategy) {
                // On a key clash the right-hand map wins, so a "timeEventNs" already in the
                // metadata is replaced. For example, eventTimeStampMs 1500 gives "1500000000".
                LoggerSettings.MetadataStrategy.HOW_THIRD_PARAM -> {
                    (event.metadata ?: emptyMap()) + mapOf(
                        "timeEventNs" to "${event.eventTimeStampMs}000000")
                }
                // A null msg is stored as the string "null", because toString is called on the
                // nullable value.
                LoggerSettings.MetadataStrategy.HOW_EVENT_MSG -> {
                    (event.metadata ?: emptyMap()) + mapOf(
                        "timeEventNs" to "${event.eventTimeStampMs}000000",
                        "msg" to event.msg.toString()
                    )
                }
                LoggerSettings.MetadataStrategy.WITHOUT -> null
            }
        )
    }

    /**
     * Events with the same flag and additional labels end up in one stream in call order. A new
     * stream is appended only on the first miss.
     */
    fun log(
        event: Event,
        labelMap: Map<String, String>,
        additionalLabel: Map<String, String>?
    ) {
        findOrCreateStream(
            event.flag,
            labelMap,
            additionalLabel
        ).addEvent(withMetadata(event), metadataStrategy)
    }

    /**
     * A new Gson instance is built on each call. Streams with no added events still appear, with
     * an empty "values".
     */
    fun toJson(): String =
        GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .create().toJson(this)
}
