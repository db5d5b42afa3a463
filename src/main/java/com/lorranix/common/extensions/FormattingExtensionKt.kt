@file:JvmName("FormattingExtensionKt")

package com.lorranix.common.extensions

/**
 * Only 8- or 16-character strings are formatted; any other length gives "". For example,
 * "12345678" becomes "1234 - 5678", since insertEvery puts " - " after every 4 characters.
 */
fun String.formatCode(): String {
    return when (this.length) {
        16, 8 -> this.insertEvery(4, " - ") ?: this
        else -> ""
    }
}

fun String.formatCodeWithFlag(): String {
    return when (this.length) {
        16, 8 -> this.insertEvery(4, " - ")?.plus(" (f)") ?: this
        else -> ""
    }
}
