/*
 * Runtime error for playlist failures; both overrides return the built message, or the class name
 * if it is null.
 */
package com.lorranix.ngtv.kinozal.data.errors

/**
 * For message "x" and code "7" the text is "x \n7"; a null code leaves "x " with a trailing space.
 */
class KinozalPlaylistError(message: String, private val code: String?) :
    RuntimeException(message + " " + (code?.let { "\n" + it } ?: "")) {

    override fun getLocalizedMessage(): String {
        return message ?: KinozalPlaylistError::class.java.simpleName
    }

    override fun toString(): String {
        return message ?: KinozalPlaylistError::class.java.simpleName
    }
}
