/*
 * Turns an API answer into a plain error record with code, message, uniq, optional company, error
 * type and extended message, for use by callers and ServerException.
 */
package com.lorranix.omegatv.auth.domain.exception

import com.lorranix.core.session.CompanyInfo
import com.lorranix.omegatv.auth.data.api.response.ApiAnswer
import com.lorranix.omegatv.auth.domain.model.toCompanyInfo

data class ServerError(
    val errorCode: Int,
    val errorMessage: String,
    val uniq: String,
    val company: CompanyInfo? = null,
    val type: Type? = null,
    val errorMessageExt: ApiAnswer.ErrorExt? = null
) {
    companion object {
        /**
         * A failed answer keeps its own code, with fallback text when the message or uniq is
         * missing. Its typeError string maps to a Type, and any unrecognised string gives null.
         */
        fun fromApiAnswer(apiAnswer: ApiAnswer): ServerError {
            // An answer marked successful still yields an error, with code 666 and a generic
            // unexpected-response message but no type.
            return if (!apiAnswer.isResponseSuccessful) ServerError(
                apiAnswer.errorCode.toInt(),
                apiAnswer.errorMsg ?: "Unknown error : ${apiAnswer.errorCode}",
                apiAnswer.uniq ?: "Unknown uniq",
                apiAnswer.company.toCompanyInfo(),
                type = when (apiAnswer.typeError?.type) {
                    "paused" -> Type.PAUSED
                    "no_promo" -> Type.NO_PROMO
                    "limited_by_region" -> Type.LIMITED_BY_REGION
                    else -> null
                },
                errorMessageExt = apiAnswer.errorExt
            ) else ServerError(
                666,
                "Unexpected server response",
                apiAnswer.uniq ?: "Unknown uniq",
                apiAnswer.company?.toCompanyInfo(),
                errorMessageExt = apiAnswer.errorExt
            )
        }
    }

    enum class Type {
        PAUSED,
        NO_PROMO,
        LIMITED_BY_REGION
    }
}
