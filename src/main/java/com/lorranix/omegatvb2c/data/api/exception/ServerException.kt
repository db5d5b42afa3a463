/*
 * Exception with a private error code and message, both set to defaults at construction.
 */
package com.lorranix.omegatvb2c.data.api.exception

class ServerException : Exception() {
    private var errorCode = 0
    private var msg: String = ""

    companion object
}
