/*
 * Builds the parameters for authorization and QR requests and sends them through the Retrofit
 * services held by retrofitClientChanger. A single mutable params map is reused across the
 * authorize, QR-check and QR-binding calls. When the map is empty, reset clears it and refills it
 * in this order: device fields, company id, token and, when possible, stb_uniq. Each pass of
 * addCommonParams pushes the map to observeParams subscribers. In IP-auth mode the server's uniq
 * is checked against the local server, and on success the request is sent again with the new
 * token.
 */
package com.lorranix.omegatv.auth.domain

import android.os.Build

import com.lorranix.common.SchedulerProvider
import com.lorranix.core.AuthConfig
import com.lorranix.core.EndpointConfig
import com.lorranix.core.LOCAL_SERVER_URL
import com.lorranix.omegatv.auth.data.api.response.ApiAnswer
import com.lorranix.omegatv.auth.data.api.response.ResponseQrBinding
import com.lorranix.omegatv.auth.data.api.response.ResponseQrCheckUrl
import com.lorranix.omegatv.auth.data.api.service.AuthCustomService
import com.lorranix.omegatv.auth.data.storage.AuthPreferences
import com.lorranix.omegatv.auth.di.RetrofitClientChanger
import com.lorranix.omegatv.auth.domain.internal.AccessTokenManager
import com.lorranix.omegatv.auth.domain.stb.STBUniqProvider
import com.lorranix.omegatv.auth.misc.DeviceIdentifierProvider
import com.lorranix.omegatv.auth.misc.HashMode
import com.lorranix.omegatv.auth.misc.MACProvider
import com.lorranix.omegatv.auth.misc.UserAgentProvider

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.rx2.await

class AuthRequestCreator(
    private val authConfig: AuthConfig,
    private var retrofitClientChanger: RetrofitClientChanger,
    private val deviceIdentifierProvider: DeviceIdentifierProvider,
    private val userAgentProvider: UserAgentProvider,
    private val accessTokenManager: AccessTokenManager,
    private val stbUniqProvider: STBUniqProvider,
    private val macProvider: MACProvider,
    private val authPreferences: AuthPreferences,
    private val endpointConfig: EndpointConfig,
    private val schedulerProvider: SchedulerProvider
) {
    /**
     * When true, company_id is kept out of both addCompanyIdParam and addCommonParams;
     * resetAndLoad does not change this flag.
     */
    private var companyIdDisabled = false

    /**
     * The same instance is sent in requests and emitted through subject, so subscribers see any
     * later edits to it.
     */
    private val params = HashMap<String, String>()

    /**
     * A PublishSubject gives subscribers only the maps emitted after they subscribe.
     */
    private var subject = PublishSubject.create<HashMap<String, String>>()

    fun observeParams(): Observable<HashMap<String, String>> = subject

    private fun createAuthSingle(customRequest: Boolean): Single<ApiAnswer> {
        // IP-auth path: the device fields are written again, overwriting the old values, and the
        // answer goes through handleAnswer for the uniq check.
        return if (authConfig.isAuthByIp && customRequest) {
            addCommonParams()
            authorizeRequest()
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { handleAnswer(it) }

        } else {
            // The device fields are added only when the map holds exactly two entries; with any
            // other count the map is sent as it is.
            if (params.size == 2) addCommonParams()
            authorizeRequest()
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())

        }
    }

    /**
     * метод проверки id подключаемого по ip
     * если у нас есть id, то идет проверка его на сервере. если там id уже активный, то авторизуем,
     * иначе возвращаем ответ как есть.
     * если id нет, то в ответ записывается ошибка
     */
    private fun handleAnswer(apiAnswer: ApiAnswer): Single<ApiAnswer> {
        return if (apiAnswer.uniq != null) {
            customService("$LOCAL_SERVER_URL/")
                .authorizeCustom(apiAnswer.uniq!!)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap { Single.just(it.result == "success") }
                .flatMap { success ->
                    if (success) {
                        // On success the token is stored and added to params. The request is then
                        // sent again with customRequest false, so handleAnswer is not run a second
                        // time and the check cannot loop.
                        accessTokenManager.setSuccessAccessToken(apiAnswer)
                        putTokenParam()
                        createAuthSingle(false)
                    } else {
                        Single.just(apiAnswer)
                    }
                }
        } else {
            // A server error code or message is kept; 45 and "No uniq" fill in only what is zero
            // or empty.
            if (apiAnswer.errorCode == 0) {
                apiAnswer.errorCode = 45
            }
            if (apiAnswer.errorMsg.isNullOrEmpty()) apiAnswer.errorMsg = "No uniq"
            Single.just(apiAnswer)
        }
    }

    private fun customService(newBaseUrl: String): AuthCustomService {
        return retrofitClientChanger.createCustomAuthService(newBaseUrl)
    }

    private fun authorizeRequest(): Single<ApiAnswer> {
        return retrofitClientChanger.authService.authorizeV43(params)
    }

    fun requestLicense() = retrofitClientChanger.authService.getLicense()

    /**
     * This URL is built from LOCAL_SERVER_URL, not from the rotating base URLs, though it still
     * sends the shared params.
     */
    private fun qrCheckRequest(): Single<ResponseQrCheckUrl> =
        retrofitClientChanger.authService.getQrCheckUrl(
            "$LOCAL_SERVER_URL/v3/hlsclient/qr/get",
            params
        )

    /**
     * Returns this so it can be chained with withActivationCode.
     */
    fun clearActivationCode(): AuthRequestCreator {
        removeParam("code")
        return this
    }

    private fun stbUniqCompletable(): Completable {
        // Runs when subscribed. stb_uniq is added only if the service is installed and B2C is off;
        // an error from requestStbUniq fails the whole reset, and with it the request.
        return Single.fromCallable { stbUniqProvider.isNgServiceInstalled() }
            .flatMapCompletable { available ->
                if (available && !authConfig.isEnableB2C) {
                    stbUniqProvider.requestStbUniq()
                        .flatMapCompletable { stbUniq ->
                            putParam("stb_uniq", stbUniq)
                            Completable.complete()
                        }
                } else {
                    Completable.complete()
                }
            }
    }

    private fun reset(): Completable {
        return resetAndLoad()
    }

    fun addCompanyIdParam() {
        if (authConfig.companyId != -1 && !companyIdDisabled)
            putParam("company_id", authConfig.companyId.toString())
    }

    fun setCompanyIdDisabled(isDisabled: Boolean) {
        companyIdDisabled = isDisabled
    }

    /**
     * Clearing first drops leftovers such as an activation code. The token goes in last, and
     * stb_uniq is fetched after this action ends.
     */
    private fun resetAndLoad(): Completable {
        return Completable.fromAction {
            params.clear()
            addCommonParams()
            addCompanyIdParam()
            putTokenParam()
        }
            .andThen(stbUniqCompletable())
    }

    /**
     * An invalid or missing token adds nothing, and any "token" entry already in the map stays.
     */
    private fun putTokenParam() {
        accessTokenManager.currentToken?.let {
            if (it.isValid()) {
                putParam("token", it.token!!)
            }
        }
    }

    private fun addCommonParams() {
        putParam("sn", userAgentProvider.getSerialUpper())
        putParam("version", userAgentProvider.getVersionCode().toString())
        putParam("model", userAgentProvider.getDeviceModel())
        putParam("info", userAgentProvider.getDeviceInfoBase64())
        if (authConfig.isTestVersion) {
            putParam("platform", "android_test")
        } else {
            putParam("platform", userAgentProvider.getDeviceType())
        }

        // The stored mode is only a hint. The provider returns the mode it actually used, and that
        // mode is sent and saved so the next call starts from it.
        val currentHashMode: HashMode = currentHashMode()
        val (mode, hash) = deviceIdentifierProvider.buildIdentifier(currentHashMode)
        putParam("hash", hash)
        putParam("hash_mode", mode.ordinal.toString())
        saveHashMode(mode)

        if (authConfig.companyId != -1 && !companyIdDisabled)
            putParam("company_id", authConfig.companyId.toString())

        // MAC addresses are sent only below Android 11 (API R) and only when the config allows it;
        // a null address is skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && authConfig.isUseMacAddress) {
            macProvider.ethernetMac?.let { putParam("mac_eth", it); }
            macProvider.wifiMac?.let { putParam("mac_wifi", it); }
        }
        subject.onNext(params)
    }

    private fun putParam(key: String, value: String) {
        params[key] = value
    }

    private fun removeParam(key: String) {
        params.remove(key)
    }

    private fun currentHashMode(): HashMode {
        val hashModeOrdinal = authPreferences.hashMode
        // The stored ordinal must be a valid index into HashMode.values(), or the lookup throws.
        return HashMode.values()[hashModeOrdinal]
    }

    fun updateDomains(listDomains: MutableList<String>) {
        listDomains.let {
            // This changes the caller's list: the configured base URL is put at index 0, ahead of
            // the given domains.
            it.add(0, endpointConfig.baseUrl)
            retrofitClientChanger.setBaseUrls(it)
        }
    }

    fun withActivationCode(activationCode: String): AuthRequestCreator {
        putParam("code", activationCode)
        return this
    }

    private fun saveHashMode(hashMode: HashMode) {
        authPreferences.hashMode = hashMode.ordinal
    }

    fun rotateBaseUrl() {
        retrofitClientChanger.rotateBaseUrl()
    }

    /**
     * Without id the request leaves out the company id; the flag holds until reset.
     */
    fun setWithoutId(withoutId: Boolean) {
        setCompanyIdDisabled(withoutId)
        // Turning the flag off adds company_id back only if the map is already filled; an empty
        // map gets it on the next reset.
        if (withoutId) removeParam("company_id") else if (params.isNotEmpty()) addCompanyIdParam()
    }

    fun resetWithoutId() = setWithoutId(false)

    /**
     * A cancelled request drops its activation code, so the next one goes without it.
     */
    fun cancelAuthRequest() {
        clearActivationCode()
    }

    /**
     * A suspend wrapper: await throws the Single's error as an exception.
     */
    suspend fun awaitAuthRequest(): ApiAnswer = authorize().await()

    /**
     * A filled map is reused with a fresh token; an empty map is rebuilt through reset before
     * sending.
     */
    fun authorize(): Single<ApiAnswer> = if (params.isNotEmpty()) {
        putTokenParam()
        createAuthSingle(true)
    } else {
        reset().andThen(createAuthSingle(true))
    }

    fun requestQrCheck(): Single<ResponseQrCheckUrl> =
        if (params.isNotEmpty()) {
            putTokenParam()
            qrCheckRequest()
        } else {
            reset().doOnComplete { putTokenParam() }.andThen(qrCheckRequest())
        }

    fun checkQrBinding(url: String): Single<ResponseQrBinding> {
        // Sent to the full url the caller passes, together with the shared params.
        val single = retrofitClientChanger.authService.checkQrAuthBinding(url, params)

        // Same branching as requestQrCheck: a filled map gets a fresh token, an empty one is
        // rebuilt first.
        return if (params.isNotEmpty()) {
            putTokenParam()
            single
        } else {
            reset().doOnComplete { putTokenParam() }.andThen(single)
        }
    }
}
