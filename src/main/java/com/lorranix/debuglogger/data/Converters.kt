/*
 * Turns a string map into one comma-joined string of alternating keys and values and parses it
 * back. Commas inside keys and values are swapped for "@" so that the separator stays unambiguous.
 */
package com.lorranix.debuglogger.data

class Converters {

    fun mapToString(map: Map<String, String>?): String? = map?.entries?.joinToString(separator = ",") { "${it.key.replace(",", "@")},${it.value.replace(",", "@")}" }

    fun stringToMap(strMap: String?): Map<String, String>? = strMap?.let {
        try {
            it.split(",")
                    .let { list ->
                        val map = mutableMapOf<String, String>()
                        // Integer division pairs the items and drops an odd trailing one: "a,1,b"
                        // yields only a=1.
                        for (i in 0 until (list.count() / 2)) {
                            map[list[i * 2].replace("@", ",").trim()] = list[i * 2 + 1].replace("@", ",").trim()
                        }
                        map
                    }
        } catch (e: RuntimeException) {
            null
        }
    }

}
