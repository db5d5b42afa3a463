package com.lorranix.ngtv.di.application

import javax.inject.Qualifier

/**
 * Dagger qualifiers for the logging interceptor of each OkHttp client (LoggerModule).
 */
@Qualifier
@Retention
annotation class AuthOkHttp

@Qualifier
@Retention
annotation class BillingOkHttp

@Qualifier
@Retention
annotation class TvOkHttp
