@file:JvmName("StringUtil")

package com.lorranix.common.extensions

import android.net.Uri
import com.google.common.hash.Hashing
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.Charset
import java.util.regex.Pattern

private const val DIGITS_PATTERN = "[-]?[0-9]+(\\.[0-9]+)?"

/**
 * @return indices for separator
 */
private fun computeInsertIndices(interval: Int, lengthInput: Int, lengthInsert: Int): IntArray {

    // interval must be positive, since zero divides by zero. No separator goes after the last
    // group: length 12 with interval 4 gives 2 insertions, and length 10 also gives 2.
    val numberOfInsertions = lengthInput / interval - if (lengthInput % interval == 0) 1 else 0
    val indices = IntArray(numberOfInsertions)

    var i = 0
    var index = interval

    while (i < numberOfInsertions) {
        indices[i] = index
        // Each later index is shifted by the separator length, because earlier insertions lengthen
        // the builder; interval 4 with "-" gives 4, 9, 14.
        index += interval + lengthInsert
        i++
    }
    return indices
}

/**
 * Convert string to with separator. e.g. 781812651722 to 7818-1265-1722 (interval = 4, separator = '-')
 *
 * @param interval  the interval for separator
 * @param separator the separator
 * @return the String with separator
 */
fun String?.insertEvery(interval: Int, separator: String): String? {
    if (this == null) {
        return null
    }
    val sb = StringBuilder(this)
    val indices = computeInsertIndices(interval, this.length, separator.length)

    for (index in indices) {
        try {
            sb.insert(index, separator)
        } catch (e: RuntimeException) {
            // do nothing at all
        }
    }

    return sb.toString()
}

/**
 * Get the last number from string
 *
 * @return the last number found, or an empty string
 */
fun String?.extractNumber(): String {
    var result = ""

    if (this.isNotNull()) {
        val p = Pattern.compile(DIGITS_PATTERN)
        val m = p.matcher(this)
        // Each match overwrites result, so only the last one survives; no match leaves "".
        while (m.find()) {
            result = m.group()
        }
    }

    return result
}

/**
 * Capitalize string. Make first letter upper case
 *
 * @return the string with new view
 */
fun String?.capitalize(): String? {
    return if (this != null && !this.isEmpty()) {
        // Only the first character changes; the rest keeps its case.
        this[0].uppercaseChar() + this.substring(1)
    } else {
        this
    }
}

/**
 * Hash the string
 *
 * @return the hashed string
 */
fun String.hash(): String {
    // Hashes the UTF-8 bytes, so the result does not depend on the platform default charset.
    return Hashing.sha256().hashString(this, Charset.forName("UTF-8")).toString()
}

/**
 * Check if string is null or empty
 *
 * @param string the string to check
 * @return true if the string is null or empty
 */
fun isNullOrEmpty(string: String?): Boolean {
    return string == null || string.isEmpty()
}

/**
 * Convert the given path string to a File URI.
 *
 * @return Uri for the given file or null if the path was null.
 */
fun String?.toFileUri(): Uri? {
    return if (this == null) null else Uri.fromFile(File(this))
}

/**
 * Creates a URL query string from the parameter map.
 *
 * @return A URL query string with values URL-encoded.
 */
fun HashMap<String, String>.toQueryString(): String {
    val result = StringBuilder()
    val keys = this.keys

    var i = 0
    // Pairs follow HashMap iteration order, which is not fixed; keys are appended without
    // encoding.
    for (key in keys) {
        try {
            if (i != 0) {
                result.append("&")
            }

            result.append(key)
            result.append("=")
            result.append(URLEncoder.encode(this[key], "UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        // i counts every key, even after an encoding failure, so "&" still precedes the next pair.
        i++
    }

    return result.toString()
}

/**
 * Parses the given String into a Uri, but also requires that the string contain a scheme.
 */
fun String?.parseUriWithScheme(): Uri {
    val uri = Uri.parse(this)
    // A relative path such as "a/b" has no scheme and is rejected here.
    if (uri.scheme == null) {
        throw IllegalArgumentException("location has no scheme")
    }
    return uri
}
