/*
 * Wires the auth domain objects for the AuthOmegaScope component. Two PreferenceStore files are
 * kept apart. The unqualified session store feeds the token strategy and AccessTokenManager, and
 * the store named apiAnswerStore backs ApiAnswerCache. AccessTokenManager, AuthRequestCreator and
 * Authenticator then share these scoped instances, together with AuthDatabase and
 * RetrofitClientChanger from the other modules.
 */
package com.lorranix.omegatv.auth.di

import android.content.Context
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.persistence.PreferenceStore
import com.lorranix.common.persistence.PreferenceStoreImpl
import com.lorranix.common.persistence.PreferenceStoreStrategy
import com.lorranix.core.AuthConfig
import com.lorranix.core.EndpointConfig
import com.lorranix.core.SuccessAuthListener
import com.lorranix.debuglogger.LoggerManager
import com.lorranix.omegatv.auth.data.storage.ApiAnswerCache
import com.lorranix.omegatv.auth.data.storage.AuthPreferences
import com.lorranix.omegatv.auth.domain.AuthRequestCreator
import com.lorranix.omegatv.auth.domain.Authenticator
import com.lorranix.omegatv.auth.domain.internal.AccessToken
import com.lorranix.omegatv.auth.domain.internal.AccessTokenManager
import com.lorranix.omegatv.auth.domain.stb.STBUniqProvider
import com.lorranix.omegatv.auth.misc.DeviceIdentifierProvider
import com.lorranix.omegatv.auth.misc.MACProvider
import com.lorranix.omegatv.auth.misc.UserAgentProvider
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class AuthOmegaTvModule {
    companion object {
        /**
         * Name passed to PreferenceStoreImpl for the session store that holds the token.
         */
        private const val SESSION_PREFS_NAME = "SessionPreferences"
        /**
         * Key given to PreferenceStoreStrategy together with AccessToken.Serializer.
         */
        private const val TOKEN_KEY = "token"
    }

    /**
     * Takes the unqualified PreferenceStore, which is the session store provided below, not the
     * named one.
     */
    @Provides
    @AuthOmegaScope
    fun createPreferenceStoreStrategy(preferenceStore: PreferenceStore): PreferenceStoreStrategy<AccessToken> =
        PreferenceStoreStrategy(preferenceStore, AccessToken.Serializer(), TOKEN_KEY)

    @Provides
    @AuthOmegaScope
    fun createSessionPreferenceStore(context: Context): PreferenceStore =
        PreferenceStoreImpl(context, SESSION_PREFS_NAME)

    @Provides
    @AuthOmegaScope
    @Named("apiAnswerStore")
    fun createApiAnswerStore(context: Context): PreferenceStore =
        PreferenceStoreImpl(context, "OmegaApiAnswerStore")

    /**
     * The token manager gets both the preference-backed token strategy and the Room database.
     */
    @Provides
    @AuthOmegaScope
    fun createAccessTokenManager(
        preferenceStoreStrategy: PreferenceStoreStrategy<AccessToken>,
        authDatabase: AuthDatabase
    ): AccessTokenManager =
        AccessTokenManager(preferenceStoreStrategy, authDatabase)

    @Provides
    @AuthOmegaScope
    fun createApiAnswerCache(@Named("apiAnswerStore") preferenceStore: PreferenceStore): ApiAnswerCache =
        ApiAnswerCache(preferenceStore)

    /**
     * Scoped, so DeviceIdentifierProvider and AuthRequestCreator share the same AuthPreferences.
     */
    @Provides
    @AuthOmegaScope
    fun createAuthPreferences(context: Context): AuthPreferences =
        AuthPreferences(context)

    @Provides
    @AuthOmegaScope
    fun createDeviceIdentifierProvider(
        context: Context,
        authConfig: AuthConfig,
        macProvider: MACProvider,
        authPreferences: AuthPreferences
    ): DeviceIdentifierProvider =
        DeviceIdentifierProvider(
            context,
            authConfig,
            macProvider,
            authPreferences
        )

    /**
     * Arguments are passed straight through, in the same order as the constructor parameters.
     */
    @Provides
    @AuthOmegaScope
    fun createAuthRequestCreator(
        authConfig: AuthConfig,
        retrofitClientChanger: RetrofitClientChanger,
        deviceIdentifierProvider: DeviceIdentifierProvider,
        userAgentProvider: UserAgentProvider,
        accessTokenManager: AccessTokenManager,
        stbUniqProvider: STBUniqProvider,
        macProvider: MACProvider,
        authPreferences: AuthPreferences,
        endpointConfig: EndpointConfig,
        schedulerProvider: SchedulerProvider,
    ): AuthRequestCreator =
        AuthRequestCreator(
            authConfig,
            retrofitClientChanger,
            deviceIdentifierProvider,
            userAgentProvider,
            accessTokenManager,
            stbUniqProvider,
            macProvider,
            authPreferences,
            endpointConfig,
            schedulerProvider,
        )

    /**
     * The constructor call puts apiAnswerCache before authRequestCreator, unlike the parameter
     * list, so take care when reordering either one.
     */
    @Provides
    @AuthOmegaScope
    fun createAuthenticator(
        schedulerProvider: SchedulerProvider,
        accessTokenManager: AccessTokenManager,
        authRequestCreator: AuthRequestCreator,
        authConfig: AuthConfig,
        apiAnswerCache: ApiAnswerCache,
        db: AuthDatabase,
        loggerManager: LoggerManager,
        successAuthListener: SuccessAuthListener
    ): Authenticator =
        Authenticator(
            schedulerProvider,
            accessTokenManager,
            apiAnswerCache,
            authRequestCreator,
            authConfig,
            db,
            loggerManager,
            successAuthListener
        )

    /**
     * Scoped, so DeviceIdentifierProvider and AuthRequestCreator receive the same MACProvider.
     */
    @Provides
    @AuthOmegaScope
    fun createMACProvider(
        context: Context
    ): MACProvider =
        MACProvider(context)
}
