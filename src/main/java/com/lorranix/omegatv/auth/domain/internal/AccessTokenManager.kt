package com.lorranix.omegatv.auth.domain.internal

import com.lorranix.common.persistence.PreferenceStoreStrategy
import com.lorranix.omegatv.auth.data.api.response.ApiAnswer
import com.lorranix.omegatv.auth.di.AuthDatabase

import javax.inject.Inject

class AccessTokenManager @Inject constructor(
    private val accessTokenCache: PreferenceStoreStrategy<AccessToken>,
    private val authDatabase: AuthDatabase
) {
    var currentToken: AccessToken? = null
        private set

    /**
     * A new manager starts with the stored token only if that token is valid; otherwise
     * currentToken stays null.
     */
    init {
        restoreAccessToken()
    }

    /**
     * прочитать из настроек сохраненный аксес токен.
     * return true если токен загружен и валиден.
     */
    fun restoreAccessToken(): Boolean {
        val cachedToken = accessTokenCache.load()
        val cachedTokenValid = cachedToken?.isValid() ?: false
        // An invalid or missing stored token leaves any current token in place instead of clearing
        // it.
        if (cachedTokenValid) {
            currentToken = cachedToken
        }
        return cachedTokenValid
    }

    /**
     * если текущий токен валиден - возвращаем true, иначе false.
     */
    fun hasActiveAccessToken(): Boolean {
        return currentToken?.isValid() ?: false
    }

    /**
     * если ответ успешен и содержит токен - запоминаем его и возвращаем true, иначе false.
     */
    fun responseHasAccessToken(apiAnswer: ApiAnswer): Boolean {
        if (apiAnswer.isResponseSuccessful && apiAnswer.uniq != null && apiAnswer.token != null) {
            // The token is kept in memory only and is never saved to preferences here.
            currentToken = AccessToken(apiAnswer.uniq, apiAnswer.token)
            return true
        }
        return false
    }

    /**
     * установить текущий токен и при необходимости сохранить его в настройки
     */
    fun setCurrentAccessToken(accessToken: AccessToken, saveToken: Boolean) {
        currentToken = accessToken
        if (saveToken) {
            accessTokenCache.save(accessToken)
        }
    }

    /**
     * извлечь из ответа сервера и сохранить токен для дальнейших запросов
     */
    fun setSuccessAccessToken(apiAnswer: ApiAnswer) {
        if (apiAnswer.isResponseSuccessful && apiAnswer.token != null && apiAnswer.uniq != null) {
            val devices = authDatabase.authDao().fetchAuthInfo().blockingGet()
            // When a device row exists, its uniq is used as the public key instead of the one in
            // the answer.
            val token = if (devices.isNotEmpty()) devices[0].uniq else apiAnswer.uniq
            currentToken = AccessToken(token, apiAnswer.token)
            accessTokenCache.save(currentToken!!)
        }
    }

    /**
     * cache reset
     */
    fun clearToken() {
        // Both the stored copy and the in-memory token are dropped.
        accessTokenCache.clear()
        currentToken = null
    }
}
