/*
 * Exception built from an API answer, whose ServerError and code are computed once at
 * construction. The message shows only the code.
 */
package com.lorranix.omegatv.auth.domain.exception

import com.lorranix.omegatv.auth.data.api.response.ApiAnswer

class ServerException(private var apiAnswer: ApiAnswer) : Exception() {

    val serverError = ServerError.fromApiAnswer(apiAnswer)
    val errorCode = serverError.errorCode

    override val message: String?
        get() = "ServerException:$errorCode"
}
