package com.lorranix.ngtv.di.application

import com.lorranix.debuglogger.LoggerInterceptor
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

open class LoggerInterceptorHelper(
    private val loggerInterceptor: LoggerInterceptor,
    private val filters: Filters?,
) : Interceptor {

    // Requests matching a filter skip logging; any failure falls back to a plain proceed.
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            val request = chain.request()
            if (matches(filters, request.url)) {
                chain.proceed(request)
            } else {
                loggerInterceptor.intercept(chain)
            }
        } catch (e: Throwable) {
            chain.proceed(chain.request())
        }
    }

    class Filters private constructor(
        private val regexFilters: List<Regex>,
    ) {
        class Builder {
            private val regexFilters: MutableList<Regex> = mutableListOf()

            fun addFilter(reqEx: Regex): Builder {
                regexFilters.add(reqEx)
                return this
            }

            /**
             * The built Filters keeps the builder's own list, so later addFilter calls on this
             * builder still change it.
             */
            fun build(): Filters = Filters(regexFilters)
        }

        fun matches(url: String): Boolean {
            // An empty filter list excludes nothing, so every request goes through the logger.
            if (regexFilters.isEmpty()) {
                return false
            }

            return regexFilters.firstOrNull { it.containsMatchIn(url) } != null
        }
    }

    companion object {
        fun matches(
            filters: Filters?,
            url: HttpUrl,
        ): Boolean {
            // Null filters, which the providers accept, also mean no request is excluded from
            // logging.
            if (filters == null) return false

            return filters.matches(url.toString())
        }
    }
}
