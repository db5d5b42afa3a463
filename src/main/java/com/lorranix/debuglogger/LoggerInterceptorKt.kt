@file:JvmName("LoggerInterceptorKt")

package com.lorranix.debuglogger

import com.lorranix.debuglogger.data.Event
import okio.Buffer
import java.io.EOFException

/**
 * Any code from 0 to 399 is debug. 400 and above, or a negative code, is critical.
 */
fun toFlag(responseCode: Int): Event.Flag {
    return if (responseCode >= 0 && responseCode < 400) {
        Event.Flag.debugFlag
    } else {
        Event.Flag.criticalFlag
    }
}
/**
 * Only codes of 400 and above carry a label. For example, 404 gives error_code -> "404".
 */
fun errorLabels(responseCode: Int):Map<String,String>?{
    return if(responseCode >= 400) mapOf("error_code" to responseCode.toString())
    else null
}
/**
 * Returns true if the body in question probably contains human readable text. Uses a small sample
 * of code points to detect unicode control characters commonly used in binary file signatures.
 */
internal fun Buffer.isPlainText(): Boolean {
    try {
        val prefix = Buffer()
        // Samples at most 64 bytes and 16 code points. copyTo leaves this buffer unconsumed.
        val byteCount = size.coerceAtMost(64)
        copyTo(prefix, 0, byteCount)
        for (i in 0 until 16) {
            if (prefix.exhausted()) {
                break
            }
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (e: EOFException) {
        return false // Truncated UTF-8 sequence.
    }
}
