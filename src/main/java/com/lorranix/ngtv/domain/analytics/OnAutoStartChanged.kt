/*
 * Callable that reports the auto-start setting as a user property. A null value is sent as the
 * text "null".
 */
package com.lorranix.ngtv.domain.analytics

/**
 * Log the auto-start setting.
 */
class OnAutoStartChanged(private val analytics: AppAnalytics) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        analytics.setUserProperty("auto_start", value.toString())
    }
}
