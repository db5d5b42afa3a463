/*
 * Supplies QrAuthMethod and STBUniqProvider to Dagger. createQrAuthMethod passes its five injected
 * dependencies by name into the QrAuthMethod constructor. Neither provider is scoped, so each
 * injection request calls the method again.
 */
package com.lorranix.omegatv.auth.ui.di

import com.lorranix.common.ui.AppStorage
import com.lorranix.core.QrAuthEndpointConfig
import com.lorranix.omegatv.auth.domain.stb.STBUniqProvider
import com.lorranix.omegatv.auth.ui.QrAuthMethod
import com.lorranix.omegatv.auth.ui.utils.GsonUtils
import com.lorranix.omegatvb2c.data.api.service.AuthB2CService
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager
import dagger.Module
import dagger.Provides

@Module
class OmegaAuthModule {
    /**
     * Parameter names differ from the constructor's names (authB2CService becomes authService), so
     * a rename on either side must be matched here.
     */
    @Provides
    fun createQrAuthMethod(
        appStorage: AppStorage,
        authB2CService: AuthB2CService,
        b2CSessionManager: B2CSessionManager,
        qrAuthEndpointConfig: QrAuthEndpointConfig,
        gsonUtils: GsonUtils
    ): QrAuthMethod = QrAuthMethod(
        authService = authB2CService,
        sessionManager = b2CSessionManager,
        appStorage = appStorage,
        endpointConfig = qrAuthEndpointConfig,
        gsonUtils = gsonUtils
    )

    /**
     * The instance comes from STBUniqProvider.getOrCreateInstance() and is not constructed by Dagger.
     */
    @Provides
    fun provideStbUniqProvider(): STBUniqProvider {
        return STBUniqProvider.getOrCreateInstance()
    }
}
