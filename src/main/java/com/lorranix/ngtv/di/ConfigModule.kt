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

    @Provides
    open fun provideEndpointConfig(resourceProvider: ResourceProvider): EndpointConfig {
        // The leading false is unnamed and matched by position, so it must stay first.
        return EndpointConfig(
            false,
            baseUrlDev = resourceProvider.getString(R.string.n),
            baseUrlProduction = resourceProvider.getString(R.string.o),
            b2cUrlProduction = resourceProvider.getString(R.string.k),
            b2cUrlDev = resourceProvider.getString(R.string.j),
            googleAnalyticDevUrl = resourceProvider.getString(R.string.B1),
            googleAnalyticProductionUrl = resourceProvider.getString(R.string.C1),
            cmsUrl_STAGING = resourceProvider.getString(R.string.W)
        )
    }

    @Provides
    open fun provideQrAuthEndpointConfig(resourceProvider: ResourceProvider): QrAuthEndpointConfig {
        return QrAuthEndpointConfig(
            qrAuthServerUrlDev = resourceProvider.getString(R.string.S1),
            qrAuthServerUrlProduction = resourceProvider.getString(R.string.R1),
            qrAuthUrlDev = resourceProvider.getString(R.string.P1),
            qrAuthUrlProduction = resourceProvider.getString(R.string.Q1),
            universalHost = resourceProvider.getString(R.string.r0),
            tvAppPackage = "ua.threenet.tv",
            tvAppMinimalCode = 2430000
        )
    }

    @Provides
    open fun provideAuthConfig(resourceProvider: ResourceProvider): AuthConfig {
        // Unnamed arguments are matched by position. Reordering or inserting any argument shifts
        // the meaning of the unnamed values.
        return AuthConfig(
            nexageOnly = resourceProvider.getBoolean(R.bool.e),
            authByMacCustom = resourceProvider.getBoolean(R.bool.c),
            authByIp = resourceProvider.getBoolean(R.bool.a),
            forceCustomCdn = resourceProvider.getBoolean(R.bool.d),
            101,
            alwaysShowPromoSelector = resourceProvider.getBoolean(R.bool.b),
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
            tvPackage = resourceProvider.getString(R.string.Z0)
        )
    }

    /**
     * AppConfig fixes the default-source and cache flags to true, while SourcesConfig reads them
     * from resources. Changing one does not change the other.
     */
    @Provides
    fun provideAppConfig(resourceProvider: ResourceProvider) =
        com.lorranix.ngtv.AppConfig(
            isDefaultSourceEnabled = true,
            isCacheEnabled = true,
            isCustomSourceEnabled = false,
            isImportGr = resourceProvider.getBoolean(R.bool.h)
        )

    @Provides
    open fun provideSourceConfig(resourceProvider: ResourceProvider) = object : SourcesConfig {
        override fun isDefaultSourceEnabled(): Boolean = resourceProvider.getBoolean(R.bool.j)

        // Custom sources are always off here, whatever the resources say.
        override fun isCustomSourceEnabled(): Boolean = false

        override fun isCacheEnabled(): Boolean = resourceProvider.getBoolean(R.bool.i)
    }
}
