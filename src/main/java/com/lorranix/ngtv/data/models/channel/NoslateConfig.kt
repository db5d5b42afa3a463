/*
 * Reads the "noslate_config" remote value as JSON holding a time gap and a resume-watching delay,
 * and sync copies both into ChannelItem's shared static fields. Each key accepts its full name or
 * a one-letter alternate.
 */
package com.lorranix.ngtv.data.models.channel

import android.content.Context

import com.google.errorprone.annotations.Keep
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.lorranix.ngtv.misc.config.RemoteConfigFeature

@Keep
data class NoslateConfig(
    @SerializedName("TIME_GAP_SEC", alternate = ["a"])
    val timeGapSec: Long = ChannelItem.NOSLATE_TIME_GAP_SEC,
    @SerializedName("RESUME_WATCHING_DELAY_SEC", alternate = ["b"])
    val timeResumeWatchingDelay: Long = ChannelItem.NOSLATE_RESUME_WATCHING_DELAY_SEC
) {


    class RemoteConfig : RemoteConfigFeature("noslate_config") {

        /**
         * Any RuntimeException, including the !! failing when Gson returns null, yields a config
         * built from ChannelItem's current values, so sync then leaves those values unchanged.
         */
        private fun remoteConfig(context: Context): NoslateConfig {
            return try {
                Gson().fromJson(getStringValue(context), NoslateConfig::class.java)!!
            } catch (ex: RuntimeException) {
                ex.printStackTrace()
                NoslateConfig()
            }
        }

        fun sync(context: Context) {
            with(remoteConfig(context)) {
                ChannelItem.NOSLATE_TIME_GAP_SEC = timeGapSec
                ChannelItem.NOSLATE_RESUME_WATCHING_DELAY_SEC = timeResumeWatchingDelay
            }
        }
    }
}
