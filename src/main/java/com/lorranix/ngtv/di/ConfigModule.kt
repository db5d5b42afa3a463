/*
 * Dagger module that builds configuration objects for injection. Most values are read from string
 * and boolean resources through ResourceProvider, and the rest are literals. DeeplinkHandler
 * consults the QR auth config to match incoming deep links. Each open provider can be overridden
 * by a subclass module.
 */
package com.lorranix.ngtv.di

import com.lorranix.common.android.ResourceProvider
import com.lorranix.core.AuthConfig
import com.lorranix.core.EndpointConfig
import com.lorranix.core.QrAuthEndpointConfig
import com.lorranix.ngtv.AppConfig
import com.lorranix.ngtv.R
import com.lorranix.ngtv.domain.playlist.SourcesConfig
import dagger.Module
import dagger.Provides

@Module
open class ConfigModule {

    /**
     * Dev and prod URL pairs come from resources; the leading false is bound positionally to
     * EndpointConfig's first parameter.
     */
    @Provides
    open fun provideEndpointConfig(resourceProvider: ResourceProvider): EndpointConfig {
        return EndpointConfig(
            false,
            baseUrlDev = resourceProvider.getString(R.string.n),
            baseUrlProd = resourceProvider.getString(R.string.o),
            b2cUrlProd = resourceProvider.getString(R.string.k),
            b2cUrlDev = resourceProvider.getString(R.string.j),
            mysteryUrlDev = resourceProvider.getString(R.string.B1),
            mysteryUrlProd = resourceProvider.getString(R.string.C1),
            cmsUrl = resourceProvider.getString(R.string.W)
        )
    }

    /**
     * packageApp and minVersion are literals rather than resources, so changing them needs a code
     * edit.
     */
    @Provides
    open fun provideQrAuthEndpointConfig(resourceProvider: ResourceProvider): QrAuthEndpointConfig {
        return QrAuthEndpointConfig(
            schema = resourceProvider.getString(R.string.S1),
            host = resourceProvider.getString(R.string.R1),
            pathPrefix = resourceProvider.getString(R.string.P1),
            pathPrefixReferrer = resourceProvider.getString(R.string.Q1),
            dynamicLinkDomainPrefix = resourceProvider.getString(R.string.r0),
            packageApp = "ua.threenet.tv",
            minVersion = 2430000
        )
    }

    /**
     * The unnamed literals bind by parameter order in AuthConfig, so inserting or reordering
     * parameters there silently shifts what each literal means.
     */
    @Provides
    open fun provideAuthConfig(resourceProvider: ResourceProvider): AuthConfig {
        return AuthConfig(
            isServlessEnabled = resourceProvider.getBoolean(R.bool.e),
            isUseMacAddress = resourceProvider.getBoolean(R.bool.c),
            isAlwaysPromo = resourceProvider.getBoolean(R.bool.a),
            isForceUseCustomCdn = resourceProvider.getBoolean(R.bool.d),
            101,
            isEnableB2C = resourceProvider.getBoolean(R.bool.b),
            false,
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            true,
            false,
            false,
            googleClientId = resourceProvider.getString(R.string.Z0)
        )
    }

    /**
     * AppConfig fixes event tracking and crash reporting on, while SourcesConfig reads its flags
     * from resources.
     */
    @Provides
    fun provideAppConfig(resourceProvider: ResourceProvider) =
        com.lorranix.ngtv.AppConfig(
            enableTrackEvents = true,
            enableCrashReporting = true,
            advanceDebugging = false,
            hasMultiplatformApps = resourceProvider.getBoolean(R.bool.h)
        )

    /**
     * Each call rereads its resource rather than caching it; custom sources are always reported
     * disabled.
     */
    @Provides
    open fun provideSourceConfig(resourceProvider: ResourceProvider) = object : SourcesConfig {
        override fun isDefaultSourceEnabled(): Boolean = resourceProvider.getBoolean(R.bool.j)

        override fun isCustomSourceEnabled(): Boolean = false

        override fun isCacheEnabled(): Boolean = resourceProvider.getBoolean(R.bool.i)
    }
}
