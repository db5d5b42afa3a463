/*
 * Error raised by the FAST channel lookups, with its message taken from the Type. The wrapped
 * cause, when present, is the original runtime failure from EPG loading or lookup.
 */
package com.lorranix.ngtv.ui.screen.playback

class FastChannelsError(val code: Type, cause: Throwable? = null) :
    Throwable(code.msg, cause) {
    enum class Type(private val code: Int, val msg: String) {
        CHANNEL_NO_FAST(1, "!!!current channel is not a fast channel"),
        PROGRAM_NOT_FOUND(2, "!!!program not found in EPG list"),
        NEXT_PROGRAM_NOT_FOUND(3, "!!!next program not found in EPG list"),
        CHANNEL_NULL(4, "!!!current channel is null"),
        PROGRAM_NULL(5, "!!!current program is null or m3u8 = null"),
        UNKNOWN(6, "!!!unknown"),
        NO_PROGRAM_LIVE(6, "!!!live broadcast program not found")
    }
}
