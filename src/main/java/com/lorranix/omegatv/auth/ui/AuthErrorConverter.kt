/*
 * Turns any failure from the auth flow into an AuthError holding a numeric code, a title, a
 * message and, in most branches, the current access public key. convertError dispatches on the
 * throwable's type. Server errors go through toAuthError, which checks the blocked rule before the
 * region rule and otherwise falls back to the server's own message. Transport and parse failures
 * get fixed codes from AuthErrorConst and generic resource strings.
 */
package com.lorranix.omegatv.auth.ui

import com.google.gson.JsonSyntaxException
import com.google.gson.stream.MalformedJsonException
import com.lorranix.common.android.ConnectionChecker
import com.lorranix.common.android.ResourceProvider
import com.lorranix.core.session.CompanyInfo
import com.lorranix.omegatv.auth.domain.exception.ServerError
import com.lorranix.omegatv.auth.domain.exception.ServerException
import com.lorranix.omegatv.auth.domain.internal.AccessTokenManager
import com.lorranix.omegatv.auth.ui.activation.AuthError
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class AuthErrorConverter(
    private val connectionChecker: ConnectionChecker,
    private val accessTokenManager: AccessTokenManager,
    private val resourceProvider: ResourceProvider,
) {

    /**
     * Title text built from the error-code format resource with the code as its argument.
     */
    private fun errorMessage(errorCode: Int): String =
        resourceProvider.getFormattedString(R.string.error_code_format, errorCode.toString())

    private fun isLimitedByRegion(serverError: ServerError): Boolean {
        return serverError.errorCode == 1 && serverError.type == ServerError.Type.LIMITED_BY_REGION
    }

    /**
     * Code 1 counts as blocked only with type PAUSED; codes 3 and 17 always do; every other code
     * does not.
     */
    private fun isBlockedError(serverError: ServerError): Boolean {
        var blocked = true
        when (serverError.errorCode) {
            1 -> {
                if (serverError.type != ServerError.Type.PAUSED) {
                    blocked = false
                }
                return blocked
            }
            3, 17 -> {
                return true
            }
            else -> return false
        }
    }

    private fun toAuthError(serverError: ServerError): AuthError {
        // Order matters: a code-1 PAUSED error shows the blocked text, while code 1 with
        // LIMITED_BY_REGION fails the first check and reaches the region branch. Any other code
        // uses the formatted code as title and the server's message as body.
        return when {
            isBlockedError(serverError) -> AuthError(
                serverError.errorCode,
                resourceProvider.getString(R.string.error_access_title),
                resourceProvider.getString(R.string.error_access_blocked),
                getAccessPublicKey(), serverError.company
            )
            isLimitedByRegion(serverError) -> AuthError(
                serverError.errorCode,
                resourceProvider.getString(R.string.error_access_title),
                resourceProvider.getString(R.string.error_region_limited),
                getAccessPublicKey(), serverError.company
            )
            else -> AuthError(serverError.errorCode,
                errorMessage(serverError.errorCode),
                serverError.errorMessage,
                getAccessPublicKey(), serverError.company
            )
        }
    }

    /**
     * Always null, so the non-server branches below carry no company, while server errors pass
     * serverError.company.
     */
    fun getCompanyInfo(): CompanyInfo? = null

    fun getAccessPublicKey(): String? {
        // Null when no token is current.
        return accessTokenManager.currentToken?.publicKey
    }

    fun convertError(throwable: Throwable): AuthError = when {
        throwable is ServerException -> toAuthError(throwable.serverError)
        // Both Gson parse failures share one parse code and the generic request-failed message.
        throwable is JsonSyntaxException || throwable is MalformedJsonException -> {
            AuthError(AuthErrorConst.parseErrorCode,
                errorMessage(AuthErrorConst.parseErrorCode),
                resourceProvider.getString(R.string.error_request_failed),
                getAccessPublicKey(),
                getCompanyInfo())
        }
        // Only the code and message are set here; the other fields keep AuthError's defaults.
        throwable is UnknownHostException -> AuthError(
            AuthErrorConst.unknownHostErrorCode,
            errorMsg = resourceProvider.getString(R.string.error_no_connection)
        )
        // The HTTP status itself becomes the code, e.g. a 503 response yields a title formatted
        // with 503.
        throwable is HttpException -> AuthError(throwable.code(),
            errorMessage(throwable.code()),
            resourceProvider.getString(R.string.error_request_failed))
        throwable is SocketTimeoutException -> {
            AuthError(AuthErrorConst.timeoutErrorCode,
                errorMessage(AuthErrorConst.timeoutErrorCode),
                resourceProvider.getString(R.string.error_request_failed),
                getAccessPublicKey(),
                getCompanyInfo())
        }
        throwable is ConnectException -> AuthError(AuthErrorConst.connectErrorCode,
            errorMessage(AuthErrorConst.connectErrorCode),
            resourceProvider.getString(R.string.error_request_failed),
            getAccessPublicKey(),
            getCompanyInfo())
        else -> AuthError(AuthErrorConst.unknownErrorCode,
            errorMessage(AuthErrorConst.unknownErrorCode),
            throwable::class.java.simpleName,
            getAccessPublicKey(),
            getCompanyInfo())
    }
}
