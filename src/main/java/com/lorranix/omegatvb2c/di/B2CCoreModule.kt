/*
 * Supplies the B2C core objects: the header and auth-token interceptors used by the OkHttp
 * builders, and the domain repositories. Most repositories take the B2C API service, the auth
 * repository, the session manager and a scheduler provider. The Liqpay repository uses the Liqpay
 * service instead, and the actions repository uses only the CMS service.
 */
package com.lorranix.omegatvb2c.di

import android.content.Context
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.ui.AppStorage
import com.lorranix.omegatvb2c.data.api.service.ApiB2CService
import com.lorranix.omegatvb2c.data.api.service.ApiCmsService
import com.lorranix.omegatvb2c.data.api.service.LiqpayService
import com.lorranix.omegatvb2c.data.repository.ActionsRepositoryImpl
import com.lorranix.omegatvb2c.data.repository.DeviceRepositoryImpl
import com.lorranix.omegatvb2c.data.repository.LiqpayRepositoryImpl
import com.lorranix.omegatvb2c.data.repository.PaymentRepositoryImpl
import com.lorranix.omegatvb2c.data.repository.ProfileRepositoryImpl
import com.lorranix.omegatvb2c.data.repository.SubscriptionRepositoryImpl
import com.lorranix.omegatvb2c.data.repository.TariffRepositoryImpl
import com.lorranix.omegatvb2c.data.storage.SharedPrefApi
import com.lorranix.omegatvb2c.domain.repositories.ActionsRepository
import com.lorranix.omegatvb2c.domain.repositories.AuthRepository
import com.lorranix.omegatvb2c.domain.repositories.DeviceRepository
import com.lorranix.omegatvb2c.domain.repositories.LiqpayRepository
import com.lorranix.omegatvb2c.domain.repositories.PaymentRepository
import com.lorranix.omegatvb2c.domain.repositories.SubscriptionRepository
import com.lorranix.omegatvb2c.domain.repositories.TariffRepository
import com.lorranix.omegatvb2c.domain.repositories.UserRepository
import com.lorranix.omegatvb2c.domain.session.AuthTokenInterceptor
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager
import com.lorranix.omegatvb2c.domain.session.HeadersRequestInterceptor
import dagger.Module

@Module
class B2CCoreModule {

    /**
     * The header interceptor reads from both the Android context and AppStorage.
     */
    fun provideHeadersRequestInterceptor(context: Context, appStorage: AppStorage) =
        HeadersRequestInterceptor(context, appStorage)

    /**
     * The token interceptor depends on the session manager, which links network calls to the
     * current session.
     */
    fun provideAuthTokenInterceptor(sessionManager: B2CSessionManager, context: Context) =
        AuthTokenInterceptor(sessionManager, context)

    /**
     * The UserRepository interface is served by ProfileRepositoryImpl, and the arguments are
     * passed in the same order as the parameters.
     */
    fun provideUserRepository(
        apiB2CService: ApiB2CService,
        rxSchedulerProvider: SchedulerProvider,
        authRepository: AuthRepository,
        b2CSessionManager: B2CSessionManager
    ): UserRepository = ProfileRepositoryImpl(
        apiB2CService,
        rxSchedulerProvider,
        authRepository,
        b2CSessionManager
    )

    /**
     * The constructor takes sharedPrefApi before rxSchedulerProvider, which is the reverse of this
     * method's parameter order. Keep this order if either signature changes. This is the only
     * repository here that receives SharedPrefApi.
     */
    fun provideTariffRepository(
        b2CSessionManager: B2CSessionManager,
        authRepository: AuthRepository,
        apiB2CService: ApiB2CService,
        rxSchedulerProvider: SchedulerProvider,
        sharedPrefApi: SharedPrefApi
    ): TariffRepository = TariffRepositoryImpl(
        b2CSessionManager,
        authRepository,
        apiB2CService,
        sharedPrefApi,
        rxSchedulerProvider
    )

    fun provideSubscriptionRepository(
        b2CSessionManager: B2CSessionManager,
        authRepository: AuthRepository,
        apiB2CService: ApiB2CService,
        rxSchedulerProvider: SchedulerProvider
    ): SubscriptionRepository = SubscriptionRepositoryImpl(
        b2CSessionManager,
        authRepository,
        apiB2CService,
        rxSchedulerProvider
    )

    fun provideDeviceRepository(
        b2CSessionManager: B2CSessionManager,
        authRepository: AuthRepository,
        apiB2CService: ApiB2CService,
        rxSchedulerProvider: SchedulerProvider
    ): DeviceRepository = DeviceRepositoryImpl(
        b2CSessionManager,
        authRepository,
        apiB2CService,
        rxSchedulerProvider
    )

    /**
     * Needs only the Liqpay service and a scheduler, with no session or auth dependencies.
     */
    fun provideLiqpayRepository(liqpayService: LiqpayService, schedulerProvider: SchedulerProvider): LiqpayRepository =
        LiqpayRepositoryImpl(liqpayService, schedulerProvider)

    /**
     * The scheduler provider comes before apiB2CService in this constructor, unlike in the
     * subscription and device repositories.
     */
    fun providePaymentRepository(
        b2CSessionManager: B2CSessionManager,
        authRepository: AuthRepository,
        apiB2CService: ApiB2CService,
        rxSchedulerProvider: SchedulerProvider
    ): PaymentRepository = PaymentRepositoryImpl(
        b2CSessionManager,
        authRepository,
        rxSchedulerProvider,
        apiB2CService
    )

    /**
     * Built from the CMS service alone, with no scheduler provider.
     */
    fun provideActionsRepository(apiCmsService: ApiCmsService) : ActionsRepository =
        ActionsRepositoryImpl(apiCmsService)
}
