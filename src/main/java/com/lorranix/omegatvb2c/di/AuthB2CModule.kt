/*
 * Wires the authentication side of the B2C client: OkHttp builders, Retrofit services for the
 * auth, payment and mystery endpoints, the repositories built on them, and preference-backed
 * session storage. Several providers return OkHttp.Builder and differ only in their interceptor
 * chains. A builder that carries the auth-token interceptor and the injected interceptor set
 * produces authorized clients, while the leaner builder has only logging and headers. Each service
 * provider calls build() on whichever builder it is given, so the interceptors a service gets
 * depend on which builder reaches it. The repositories wrap these services together with a
 * scheduler provider.
 */
package com.lorranix.omegatvb2c.di

import android.content.Context
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.persistence.PreferenceStore
import com.lorranix.common.persistence.PreferenceStoreImpl
import com.lorranix.core.EndpointConfig
import com.lorranix.core.LOCAL_SERVER_URL
import com.lorranix.omegatvb2c.PhoneAuthMethod
import com.lorranix.omegatvb2c.data.api.service.AuthB2CService
import com.lorranix.omegatvb2c.data.api.service.LiqpayService
import com.lorranix.omegatvb2c.data.api.service.MysteryService
import com.lorranix.omegatvb2c.data.repository.AuthRepositoryImpl
import com.lorranix.omegatvb2c.data.repository.MysteryRepositoryImpl
import com.lorranix.omegatvb2c.domain.repositories.AuthRepository
import com.lorranix.omegatvb2c.domain.repositories.MysteryRepository
import com.lorranix.omegatvb2c.domain.session.AuthTokenInterceptor
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager
import com.lorranix.omegatvb2c.domain.session.HeadersRequestInterceptor
import com.lorranix.omegatvb2c.domain.session.SessionStore
import dagger.Module
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

@Module
class AuthB2CModule {

    /**
     * The auth-token interceptor is added first, so among application interceptors it runs before
     * logging and headers. As a result, the logger sees the request after that interceptor has
     * handled it.
     */
    fun provideSessionClientBuilder(
        authTokenInterceptor: AuthTokenInterceptor,
        b2cLoggingInterceptor: Interceptor,
        loggerInterceptor: Interceptor,
        headerRequestInterceptor: HeadersRequestInterceptor,
        interceptors: Set<@JvmSuppressWildcards Interceptor>
    ): OkHttpClient.Builder {
        val okHttpClientBuilder = OkHttpClient.Builder()
            .addInterceptor(authTokenInterceptor)
            .addInterceptor(b2cLoggingInterceptor)
            .addInterceptor(loggerInterceptor)
            .addInterceptor(headerRequestInterceptor)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)

        // add custom interceptors
        okHttpClientBuilder.interceptors().addAll(interceptors)

        return okHttpClientBuilder
    }

    fun provideAuthRepository(
        authB2CService: AuthB2CService,
        rxSchedulerProvider: SchedulerProvider
    ): AuthRepository =
        AuthRepositoryImpl(authB2CService, rxSchedulerProvider)

    fun provideAuthB2CService(
        okHttpClientBuilder: OkHttpClient.Builder,
        endpointConfig: EndpointConfig
    ): AuthB2CService {
        // Calling build() here fixes this client's interceptors to whatever the received builder
        // holds at this point.
        val okHttpClient = okHttpClientBuilder.build()

        val retrofit = Retrofit.Builder()
            .baseUrl(endpointConfig.b2cUrl)
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return retrofit.create(AuthB2CService::class.java)
    }

    /**
     * Auth state is kept in its own preference store named "auth_b2c_store", apart from other
     * stores.
     */
    fun providePreferenceStore(context: Context): PreferenceStore =
        PreferenceStoreImpl(context, "auth_b2c_store")

    /**
     * SessionStore reads and writes through the PreferenceStore provided above.
     */
    fun provideSessionStore(preferenceStore: PreferenceStore): SessionStore =
        SessionStore(preferenceStore)

    /**
     * This builder has no auth-token interceptor and no injected set, only body logging and
     * request headers, with the same 10-second timeouts.
     */
    fun provideB2COkHttpClientBuilder(
        b2cLoggingInterceptor: Interceptor,
        headerRequestInterceptor: HeadersRequestInterceptor
    ): OkHttpClient.Builder {

        return OkHttpClient.Builder()
            .addInterceptor(b2cLoggingInterceptor)
            .addInterceptor(headerRequestInterceptor)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
    }

    /**
     * Logs full request and response bodies to Timber under the tag "AUTH_B2C", separate from the
     * B2C API's tag.
     */
    fun provideB2CLoggingInterceptor(): Interceptor {
        val httpLoggingInterceptor = HttpLoggingInterceptor { message ->
            Timber.tag("AUTH_B2C").d(message)
        }

        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        return httpLoggingInterceptor
    }

    /**
     * Uses the fixed LOCAL_SERVER_URL constant as its base URL instead of a value from
     * EndpointConfig.
     */
    fun provideLiqpayService(okHttpClientBuilder: OkHttpClient.Builder): LiqpayService {
        val okHttpClient = okHttpClientBuilder.build()

        val retrofit = Retrofit.Builder()
            .baseUrl(LOCAL_SERVER_URL)
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return retrofit.create(LiqpayService::class.java)
    }

    /**
     * PhoneAuthMethod combines the mystery and auth repositories with the session manager.
     */
    fun providePhoneAuthMethod(
        mysteryRepository: MysteryRepository,
        authRepository: AuthRepository,
        sessionManager: B2CSessionManager,
    ): PhoneAuthMethod =
        PhoneAuthMethod(mysteryRepository, authRepository, sessionManager)

    /**
     * The mystery endpoint's base URL comes from EndpointConfig.mysteryUrl and is passed
     * unchanged, so it must already end in "/" for Retrofit to accept it.
     */
    fun provideMysteryService(
        okHttpClientBuilder: OkHttpClient.Builder,
        endpointConfig: EndpointConfig
    ): MysteryService {
        val okHttpClient = okHttpClientBuilder.build()

        val retrofit = Retrofit.Builder()
            .baseUrl(endpointConfig.mysteryUrl)
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return retrofit.create(MysteryService::class.java)
    }

    /**
     * Produces the same interceptor order as provideSessionClientBuilder, auth token, logging,
     * logger, headers, then the injected set, even though its parameters are listed in a different
     * order.
     */
    fun providePhoneAuthClientBuilder(
        authTokenInterceptor: AuthTokenInterceptor,
        b2cLoggingInterceptor: Interceptor,
        loggerInterceptor: Interceptor,
        interceptors: Set<@JvmSuppressWildcards Interceptor>,
        headerRequestInterceptor: HeadersRequestInterceptor
    ): OkHttpClient.Builder {

        val okHttpClientBuilder = OkHttpClient.Builder()
            .addInterceptor(authTokenInterceptor)
            .addInterceptor(b2cLoggingInterceptor)
            .addInterceptor(loggerInterceptor)
            .addInterceptor(headerRequestInterceptor)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)

        // add custom interceptors
        okHttpClientBuilder.interceptors().addAll(interceptors)

        return okHttpClientBuilder
    }

    /**
     * Like the auth repository, it pairs a Retrofit service with the scheduler provider.
     */
    fun provideMysteryRepository(
        mysteryService: MysteryService,
        rxSchedulerProvider: SchedulerProvider
    ): MysteryRepository =
        MysteryRepositoryImpl(mysteryService, rxSchedulerProvider)

    companion object
}
