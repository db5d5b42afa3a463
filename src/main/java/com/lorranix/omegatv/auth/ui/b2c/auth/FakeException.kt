/*
 * An Exception subclass with no message or cause, holding private server-error and code fields.
 */
package com.lorranix.omegatv.auth.ui.b2c.auth

import com.lorranix.omegatv.auth.domain.exception.ServerError

class FakeException: Exception() {
    private lateinit var serverError: ServerError
    private var errorCode: Int = 0
}
