package com.lorranix.ngtv.domain.analytics

/**
 * Log the channel name UI setting.
 */
class OnChannelNameChanged(private val analytics: AppAnalytics) : (Boolean?) -> Unit {
    /**
     * A null value is sent as the string "null", not left out.
     */
    override fun invoke(value: Boolean?) {
        analytics.setUserProperty("ui_channel_name", value.toString())
    }
}
