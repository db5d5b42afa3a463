/*
 * Runtime error for server failures; a non-null code follows after a space, so the default message
 * with code 500 reads "server error 500".
 */
package com.lorranix.ngtv.kinozal.data.errors

class KinozalServerError(message: String = "server error", val code: Int? = null) :
    RuntimeException(message + (code?.let { " $it" } ?: "")) {

    override fun getLocalizedMessage(): String {
        return message ?: KinozalServerError::class.java.simpleName
    }

    override fun toString(): String {
        return message ?: KinozalServerError::class.java.simpleName
    }
}
