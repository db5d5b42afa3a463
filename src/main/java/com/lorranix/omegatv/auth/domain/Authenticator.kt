/*
 * Runs the authorization request and turns its answer into a TVSession delivered through a
 * SingleSubject. authenticate configures the request creator and calls scheduleReauth, which
 * subscribes to authorize() and routes every answer to handleSuccessResponse and every failure to
 * handleAuthError. Successful answers are persisted, set the access token and emit the session.
 * Error answers and failures pass through shouldRetry, which counts attempts in retryCount and
 * publishes RetryInfo while leaving the subject pending, or falls back to the cached answer.
 * authSubject, retryCount, the two pending flags and requestParams are shared mutable state
 * touched from these callbacks.
 */
package com.lorranix.omegatv.auth.domain

import com.lorranix.common.SchedulerProvider
import com.lorranix.common.extensions.isNull
import com.lorranix.core.AuthConfig
import com.lorranix.core.SuccessAuthListener
import com.lorranix.core.exception.OutdatedAppException
import com.lorranix.debuglogger.LoggerManager
import com.lorranix.omegatv.auth.data.api.response.ApiAnswer
import com.lorranix.omegatv.auth.data.api.response.ApiAnswerBase
import com.lorranix.omegatv.auth.data.storage.ApiAnswerCache
import com.lorranix.omegatv.auth.di.AuthDatabase
import com.lorranix.omegatv.auth.di.AuthOmegaScope
import com.lorranix.omegatv.auth.domain.exception.ServerException
import com.lorranix.omegatv.auth.domain.internal.AccessToken
import com.lorranix.omegatv.auth.domain.internal.AccessTokenManager
import com.lorranix.omegatv.auth.domain.model.AuthInfo
import com.lorranix.omegatv.auth.domain.model.DataSource
import com.lorranix.omegatv.auth.domain.model.RetryInfo
import com.lorranix.omegatv.auth.domain.model.TVSession
import com.lorranix.omegatv.auth.domain.model.toPromoPeriod
import com.lorranix.omegatv.auth.domain.model.toCompanyInfo
import com.lorranix.omegatv.auth.domain.stb.STBUniqException

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.SingleSubject

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLHandshakeException

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.HttpException

@AuthOmegaScope
class Authenticator(
    private val schedulers: SchedulerProvider,
    private val accessTokenManager: AccessTokenManager,
    private val apiAnswerCache: ApiAnswerCache,
    private val authRequestCreator: AuthRequestCreator,
    private val authConfig: AuthConfig,
    private val database: AuthDatabase,
    private val logger: LoggerManager,
    private val successAuthListener: SuccessAuthListener,
) {

    /**
     * Replaced in authenticate only after it has completed, and the handlers read this field at
     * call time, so a result always lands on the subject current at that moment.
     */
    private var authSubject: SingleSubject<TVSession> = SingleSubject.create()
    /**
     * A PublishSubject, so only observers subscribed before a retry is published receive its
     * RetryInfo.
     */
    private val retryInfoSubject: PublishSubject<RetryInfo> = PublishSubject.create()
    /**
     * Holds the live authorize() subscription; scheduleReauth starts a new one only when this is
     * null or already disposed.
     */
    private var reauthDisposable: Disposable? = null

    /**
     * Incremented by shouldRetry and reset to zero only when an answer reports success.
     */
    private var retryCount = 0
    /**
     * Set by a call with whithoutId and cleared by a later call that has neither whithoutId nor an
     * activation code.
     */
    private var withoutIdPending = false
    /**
     * Stops a failing cache replay from recursing into another replay, because emitSession reports
     * its own failures back through handleAuthError.
     */
    private var replayingCache = false


    /**
     * The label is the counter after shouldRetry ran, e.g. "3/5" after the third counted attempt.
     * throwable is null when the retry comes from an error answer.
     */
    private fun emitRetry(message: String? = null, throwable: Throwable? = null) {
        log("retry")
        logThrowable(throwable)
        retryInfoSubject.onNext(
            RetryInfo(
                "$retryCount/5",
                message,
                throwable
            )
        )

    }

    /**
     * Expected network and server errors are not logged. Any other type, e.g.
     * IllegalStateException, becomes a labeled event carrying the stack trace and tagged with the
     * class's simple name.
     */
    private fun logThrowable(throwable: Throwable?) = when (throwable) {
        null,
        is ServerException,
        is SocketTimeoutException,
        is HttpException,
        is ConnectException,
        -> {}
        else -> logger.createLabeledEvent(
            throwable.stackTraceToString(),
            customLabels = mapOf("tag" to throwable.javaClass.simpleName)
        )
    }

    /**
     * For example, a SocketTimeoutException with a cached answer and the serverless flag on gives
     * true, while an HTTP 403 or a ServerException gives false.
     */
    private fun canUseCache(throwable: Throwable) =
        authConfig.isServlessEnabled &&
                throwable !is ServerException &&
                !(throwable is HttpException && throwable.code() == 403) &&
                apiAnswerCache.hasApiAnswer()

    /**
     * Each call consumes an attempt by pre-incrementing retryCount, so at most five attempts are
     * allowed until a successful answer resets the counter. SSL handshake failures are never
     * retried and consume no attempt.
     */
    private fun shouldRetry(throwable: Throwable): Boolean {
        log("shouldRetryRequest: $throwable")
        if (throwable is ServerException) {
            val code = throwable.errorCode
            // the attempt is counted first; these server error codes are never retried
            return ++retryCount <= 5 &&
                    code != 1 && code != 6 && code != 17 && code != 3 && code != 10 &&
                    code != 13 && code != 11 && code != 12 && code != 92 && code != 93 &&
                    code != 18 && code != 101 && code != 45

        } else if (throwable is SSLHandshakeException) {
            return false
        } else {
            // Any other error, e.g. ConnectException, is retried until the sixth call raises the
            // counter to 6 and returns false.
            return (++retryCount <= 5)
        }
    }

    /**
     * A missing uniq, token or timestamp throws NullPointerException through !!, which is caught
     * below. Missing playlist fields become empty strings instead.
     */
    private fun emitSession(apiAnswer: ApiAnswer) {
        try {
            apiAnswerCache.saveApiAnswer(apiAnswer)
            val dataSource = DataSource(
                apiAnswer.playlistToken ?: "",
                apiAnswer.playlistUrl ?: "",
                apiAnswer.epgBaseUrl ?: "",
                apiAnswer.customCdn,
                apiAnswer.timeshiftCdn,
            )
            val tvSession = TVSession(
                uniqDevice = apiAnswer.uniq!!,
                clientIP = apiAnswer.clientIP,
                companyInfo = apiAnswer.company?.toCompanyInfo(),
                token = apiAnswer.token!!,
                promo = apiAnswer.promo?.toPromoPeriod(),
                timestamp = apiAnswer.timestamp!!,
                dataSource = dataSource,
                archiveKinozal = apiAnswer.archiveKinozal
            )
            //emitSuccess
            authSubject.onSuccess(tvSession)
        } catch (e: RuntimeException) {
            // The wrapper is not a ServerException, so it goes through the general branch of
            // shouldRetry and consumes an attempt.
            handleAuthError(RuntimeException("AuthApiAnswer response is invalid or incomplete.", e))
        }
    }


    /**
     * STBUniqException and OutdatedAppException fail the subject at once, with no retry and no
     * cache fallback.
     */
    private fun handleAuthError(throwable: Throwable) {
        log("handleAuthError = ${throwable.message}")
        when (throwable) {
            is STBUniqException,
            is OutdatedAppException -> authSubject.onError(throwable)
            else -> {
                if (shouldRetry(throwable)) {
                    // The cause is preferred so that the wrapper from emitSession reports the
                    // underlying exception.
                    emitRetry(throwable.message ?: throwable.javaClass.simpleName, throwable.cause ?: throwable)
                    return
                } else {
                    // If the replay fails, the nested handleAuthError sees the flag, skips this
                    // branch and then either retries or fails the subject.
                    if (!replayingCache && canUseCache(throwable)) {
                        replayingCache = true
                        try {
                            emitSession(apiAnswerCache.getApiAnswer())
                        } finally {
                            replayingCache = false
                        }
                        return
                    }
                }

                authSubject.onError(throwable)
            }
        }
    }

    /**
     * uniq and token from an error answer are still stored as the current access token before the
     * retry decision.
     */
    private fun handleErrorResponse(apiAnswer: ApiAnswer) {
        if (apiAnswer.uniq != null && apiAnswer.token != null) {
            val accessToken = AccessToken(apiAnswer.uniq, apiAnswer.token)
            accessTokenManager.setCurrentAccessToken(accessToken, true)
        }

        if (shouldRetry(ServerException(apiAnswer))) {
            emitRetry(ServerException(apiAnswer).message)
        } else {
            // Code 6 is never retried by shouldRetry, so an answer with that code always ends here
            // as an OutdatedAppException.
            val error = ServerException(apiAnswer).let {
                when (it.errorCode) {
                    6 -> { OutdatedAppException() }
                    else -> it
                }
            }

            authSubject.onError(error)
        }
    }

    /**
     * Receives every answer from authorize(), successful or not. It first copies the answer's
     * fields into an ApiAnswerBase and saves it on the io scheduler without waiting for the write.
     */
    private fun handleSuccessResponse(apiAnswer: ApiAnswer) {
        database?.let {
            var answer = ApiAnswerBase()
            answer.errorCode = apiAnswer.errorCode
            answer.errorMsg = apiAnswer.errorMsg
            answer.uniq = apiAnswer.uniq
            answer.token = apiAnswer.token
            answer.company = apiAnswer.company
            answer.isResponseSuccessful = apiAnswer.isResponseSuccessful
            answer.playlistUrl = apiAnswer.playlistUrl
            answer.epgBaseUrl = apiAnswer.epgBaseUrl
            answer.playlistToken = apiAnswer.playlistToken
            answer.customCdn = apiAnswer.customCdn
            answer.timeshiftCdn = apiAnswer.timeshiftCdn
            answer.clientIP = apiAnswer.clientIP
            // When typeError is null, ApiAnswerBase keeps its own default.
            if (apiAnswer.typeError != null) {
                answer.typeError = apiAnswer.typeError
            }
            answer.promo = apiAnswer.promo

            Single.fromCallable {
                database.authDao().saveApiAnswer(answer)
            }.subscribeOn(Schedulers.io()).subscribe()
        }

        if (apiAnswer.isResponseSuccessful) {
            retryCount = 0
            val uniq = apiAnswer.uniq
            // Request parameters are stored only when uniq is present and not 8 characters long.
            // Parameters that are absent are stored as empty strings.
            if (((uniq != null) && (uniq.length != 8))) {
                val authInfo = AuthInfo()
                authInfo.uniq = apiAnswer.uniq!!
                authInfo.playlistToken = apiAnswer.playlistToken
                // requestParams holds the latest map pushed by observeParams, so these values are
                // those of the newest request parameters.
                authInfo.companyId = requestParams.get("company_id") ?: ""
                authInfo.hash = requestParams.get("hash") ?: ""
                authInfo.hashMode = requestParams.get("hash_mode") ?: ""
                authInfo.stbUniq = requestParams.get("stb_uniq") ?: ""
                authInfo.info = requestParams.get("info") ?: ""
                authInfo.platform = requestParams.get("platform") ?: ""
                authInfo.macEth = requestParams.get("mac_eth") ?: ""
                authInfo.macWifi = requestParams.get("mac_wifi") ?: ""
                authInfo.version = requestParams.get("version") ?: ""
                authInfo.model = requestParams.get("model") ?: ""

                Single.fromCallable {
                    database.authDao().saveAuthInfo(authInfo)
                }.subscribeOn(Schedulers.io()).subscribe()
            }

            // The logger's user id follows the uniq of the latest successful answer.
            LoggerManager.setUserId(apiAnswer.uniq)
            processSuccessfulAnswer(apiAnswer)
        } else {
            handleErrorResponse(apiAnswer)
        }
    }

    /**
     * A session is emitted when the company is b2c or a playlistUrl is present. For example, b2c
     * false with a null playlistUrl emits nothing, and authSubject stays pending.
     */
    private fun processSuccessfulAnswer(serverResponse: ApiAnswer) {
        val b2c = serverResponse.company?.b2c == true

        if (b2c) {
            accessTokenManager.setSuccessAccessToken(serverResponse)
            apiAnswerCache.saveApiAnswer(serverResponse)
            emitSession(serverResponse)
        } else if (serverResponse.playlistUrl != null) {
            accessTokenManager.setSuccessAccessToken(serverResponse)
            apiAnswerCache.saveApiAnswer(serverResponse)
            emitSession(serverResponse)
        }
    }

    companion object {
        private var reauthDelaySeconds = 60L
    }

    /**
     * immediatly = false first rotates the base URL on the request creator; authenticate always
     * passes true.
     */
    fun scheduleReauth(immediatly: Boolean = false, startDelayMs: Long = 0) {
        if (!immediatly) {
            authRequestCreator.rotateBaseUrl()
        }

        // While a request is active no new one starts; its answer still completes whichever
        // subject is current.
        if (!reauthDisposable.isNull() && !reauthDisposable!!.isDisposed) {

        } else {
            // Disposing cancels the request through cancelAuthRequest. delay shifts only when the
            // answer reaches the handlers, not when authorize() is subscribed.
            reauthDisposable = authRequestCreator.authorize()
                .doOnDispose {
                    authRequestCreator.cancelAuthRequest()
                }
                .delay(startDelayMs, TimeUnit.MILLISECONDS)
                .subscribe(
                    ::handleSuccessResponse,
                    ::handleAuthError
                )
        }
    }


    /** The request creator's live parameter map, handed on each time it builds the common ones. */
    private var requestParams: Map<String, String> = HashMap()

    init {
        // The init block comes after the requestParams initializer, so a synchronous first
        // emission is not overwritten by the empty HashMap.
        authRequestCreator.observeParams().subscribe { requestParams = it }
    }


    /**
     * listDomainsJSON must be an object with a "domains" array. For example, {"domains":["a","b"]}
     * yields the list [a, b], and a malformed string throws JSONException on the caller's thread.
     */
    fun authenticate(
        activationCode: String? = null,
        whithoutId: Boolean = false,
        listDomainsJSON: String? = null
    ): Single<TVSession> {
        val list = ArrayList<String?>()
        var jsonArr: JSONArray

        if (
            (listDomainsJSON != null) &&
            (listDomainsJSON.isNotEmpty())
        ) {
            jsonArr = JSONObject(listDomainsJSON).getJSONArray("domains")

            for (i in 0 until jsonArr.length()) {
                val domain = jsonArr.get(i).toString()
                list.add(domain)
            }
        }

        // Each call gets a fresh subject unless the previous one is still pending; a pending
        // subject is shared, so every waiting caller receives the result.
        if (authSubject.hasValue() || authSubject.hasThrowable()) {
            authSubject = SingleSubject.create()
        }
        authRequestCreator.updateDomains(list.filterNotNull().toMutableList())
        activationCode?.let {
            authRequestCreator.withActivationCode(it)
        }

        if (
            whithoutId
        ) {
            withoutIdPending = true
            authRequestCreator.setWithoutId(true)

        } else {
            authRequestCreator.setWithoutId(false)
        }

        // A call that carries an activation code leaves withoutIdPending set, so the reset waits
        // for a plain call.
        if (!whithoutId &&
            activationCode == null &&
            withoutIdPending
        ) {
            authRequestCreator.resetWithoutId()
            withoutIdPending = false
        }

        // true skips rotateBaseUrl, so the request uses the base URL already selected.
        scheduleReauth(true)

        // doOnSuccess runs once for each subscriber and tells the listener whether archiveKinozal
        // is present.
        return authSubject.doOnSuccess { successAuthListener.onAuthSuccess(it.archiveKinozal != null) }
    }

    fun log(msg: String) {
    }

    fun getRetryInfoSubject(): PublishSubject<RetryInfo> {
        return retryInfoSubject
    }

    fun getAuthRequestCreator(): AuthRequestCreator {
        return authRequestCreator
    }

    /**
     * Suspends on the request creator's awaitAuthRequest.
     */
    suspend fun awaitRequest() = authRequestCreator.awaitAuthRequest()


}
