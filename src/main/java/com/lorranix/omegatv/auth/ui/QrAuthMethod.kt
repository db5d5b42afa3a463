/*
 * Runs QR-code sign-in and reports the outcome as one observable Result. startQrAuth reads the
 * device id from the scanned uri's last path segment and checks the mode, the id and the access
 * token. It then calls the auth service and posts a Result into resultEvent, which callers watch
 * through getResultLiveData. getErrorMessage turns a failure into user-facing text.
 */
package com.lorranix.omegatv.auth.ui

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import com.lorranix.common.extensions.formatCode
import com.lorranix.common.ui.AppStorage
import com.lorranix.common.ui.R as CommonR
import com.lorranix.core.QrAuthEndpointConfig
import com.lorranix.omegatv.auth.ui.base.SingleLiveEvent
import com.lorranix.omegatv.auth.ui.utils.GsonUtils
import com.lorranix.omegatvb2c.data.api.response.error.ServerInternalError
import com.lorranix.omegatvb2c.data.api.service.AuthB2CService
import com.lorranix.omegatvb2c.data.toResponseData
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

class QrAuthMethod constructor(
    private val authService: AuthB2CService,
    private val sessionManager: B2CSessionManager,
    private val appStorage: AppStorage,
    private val endpointConfig: QrAuthEndpointConfig,
    private val gsonUtils: GsonUtils
) {
    sealed interface Result {
        class Success : Result
        data class ErrorWrongUniq(val msg: String) : Result
        data class Error(val throwable: Throwable, val uri: Uri?) : Result
        data class ErrorLimitDevises(val throwable: ServerInternalError) : Result
    }

    /**
     * Results are posted with postValue, so posting works from the RxJava callbacks as well as the
     * caller's thread.
     */
    private val resultEvent = SingleLiveEvent<Result>()

    /**
     * With no stored TV session this yields the "FAILOVER" marker, which startQrAuth rejects as an
     * id.
     */
    fun getUniqDevice(): String = gsonUtils.getTvSession()?.uniqDevice ?: "FAILOVER"

    fun getResultLiveData(): LiveData<Result> = resultEvent

    /**
     * This is a getter, so each access reads the device id anew and builds a fresh Single.
     */
    val endpointSingle: Single<String>
        get() = Single.just(
            endpointConfig.buildLink(getUniqDevice())
        )

    fun startQrAuth(uri: Uri?) {
        // Returns without posting any result when the stored b2c mode flag is false.
        if (appStorage.getBoolean(AppStorage.b2cMode) == false) return

        var uniqId: String? = getUniqFromUri(uri)
        // A null, blank or "FAILOVER" id is reported as a wrong id and nothing is sent to the
        // server.
        if (uniqId.isNullOrBlank() || uniqId == "FAILOVER") {
            resultEvent.postValue(Result.ErrorWrongUniq("Wrong data id(${uniqId?.formatCode()})"))
            return
        }

        // The request needs the current session's access token, so a missing token is also
        // reported as a wrong-id result.
        val accessToken = sessionManager.session?.accessToken
        if (accessToken == null) {
            resultEvent.postValue(Result.ErrorWrongUniq("qr_token is null"))
            return
        }

        authService.authorizationByQrCode(uniqId, accessToken).toResponseData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { appStorage.putBoolean(AppStorage.authByGr, false) }
            .subscribe(
                { resultEvent.postValue(Result.Success()) },
                { throwable ->
                    if (throwable is ServerInternalError) {
                        // Only the device-limit code gets its own result type; every other failure
                        // carries the original uri back in Error.
                        if (throwable.statusCode == BindingsError.LIMIT_DEVISES.code) {
                            resultEvent.postValue(Result.ErrorLimitDevises(throwable))
                        } else {
                            resultEvent.postValue(Result.Error(throwable, uri))
                        }
                    } else {
                        resultEvent.postValue(Result.Error(throwable, uri))
                    }
                }
            )
    }

    fun isNetworkError(error: Throwable?): Boolean {
        return error is SocketTimeoutException || error is IOException || error is HttpException
    }

    fun getErrorMessage(error: Throwable?, context: Context): String {
        val errorMsg: String? = when {
            error is ServerInternalError -> {
                when (val errorCode = error.statusCode) {
                    BindingsError.LIMIT_DEVISES.code -> {
                        context.getString(R.string.error_limit_devices)
                    }
                    // For example, status 4011 gives the error_default text, a new line and
                    // "(4011)"; an unlisted code such as 5000 uses the server's messageError
                    // followed by "(5000)".
                    BindingsError.USER_NOT_FOUND.code,
                    BindingsError.APIUA_FAIL.code,
                    BindingsError.TOKEN_EXPIRED.code,
                    BindingsError.UNIQ_EMPTY.code -> {
                        context.getString(R.string.error_default) + "\n(${errorCode})"
                    }
                    else -> {
                        error.messageError + "\n(${errorCode})"
                    }
                }
            }
            // This branch must stay ahead of isNetworkError, because UnknownHostException is an
            // IOException and would otherwise get the generic network message.
            error is UnknownHostException -> {
                context.getString(R.string.error_unknown_host)
            }
            isNetworkError(error) -> {
                context.getString(R.string.error_network)
            }
            else -> {
                // A null error, or one without a localized message, falls through to error_default
                // below.
                error?.localizedMessage
            }
        }

        return errorMsg ?: context.getString(R.string.error_default)
    }

    /**
     * These codes are matched against ServerInternalError.statusCode in startQrAuth and in
     * getErrorMessage.
     */
    enum class BindingsError(val code: Int) {
        USER_NOT_FOUND(4000),
        APIUA_FAIL(4004),
        TOKEN_EXPIRED(4011),
        UNIQ_EMPTY(4095),
        LIMIT_DEVISES(1810)
    }

    /**
     * A null uri, or one with no path segments, yields null, and startQrAuth reports that as a
     * wrong id.
     */
    companion object {
        // The last path segment of the scanned link carries the device id
        fun getUniqFromUri(uri: Uri?): String? = uri?.lastPathSegment
    }
}
