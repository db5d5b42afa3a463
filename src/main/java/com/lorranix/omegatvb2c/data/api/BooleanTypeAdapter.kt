/*
 * Lets Gson read flags sent as JSON booleans, strings or numbers; writing always emits a plain
 * JSON boolean.
 */
package com.lorranix.omegatvb2c.data.api

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

// Boolean adapter that reads "1" or "true" as true and null as false
class BooleanTypeAdapter : TypeAdapter<Boolean>() {
    override fun write(writer: JsonWriter, value: Boolean) {
        writer.value(value)
    }

    override fun read(reader: JsonReader): Boolean {
        return if (reader.peek() == JsonToken.NULL) {
            // Consumes the null token so the reader moves past it.
            reader.nextNull()
            false
        } else if (reader.peek() == JsonToken.BOOLEAN) {
            reader.nextBoolean()
        } else {
            // Also reads numbers, so 1 gives true but 1.0 or "TRUE" give false.
            val stringValue = reader.nextString()
            stringValue == "1" || stringValue == "true"
        }
    }

}
