/*
 * Lets Gson read longs sent either as JSON numbers or as numeric strings, turning JSON null and
 * unparsable text into null.
 */
package com.lorranix.omegatvb2c.data.api

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class LongTypeAdapter : TypeAdapter<Long>() {

    override fun read(reader: JsonReader): Long? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }

        // Accepts both 42 and "42"; text like "4.2" or "abc" throws and is mapped to null below.
        val stringValue = reader.nextString()
        return try {
            java.lang.Long.valueOf(stringValue)
        } catch (e: NumberFormatException) {
            null
        }

    }

    override fun write(writer: JsonWriter, value: Long?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.value(value)
    }

}
