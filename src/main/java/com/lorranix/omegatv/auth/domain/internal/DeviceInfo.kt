/*
 * Collects hardware and OS identifiers from android.os.Build into a record. Gson serializes it
 * under the snake-case names given.
 */
package com.lorranix.omegatv.auth.domain.internal

import android.os.Build

import com.google.gson.annotations.SerializedName

class DeviceInfo(
    @SerializedName("device")
    val device: String,
    @SerializedName("brand")
    val brand: String,
    @SerializedName("manufacturer")
    val manufacturer: String,
    @SerializedName("os")
    val os: String,
    @SerializedName("cpu_abi")
    val cpu_abi: String,
    @SerializedName("hw")
    val hw: String,
    @SerializedName("build")
    val build: String
) {
    companion object {
        /**
         * os is filled from the Android release string and build from Build.DISPLAY, so the names
         * differ from their Build sources.
         */
        fun create(): DeviceInfo {
            return DeviceInfo(
                Build.DEVICE,
                Build.BRAND,
                Build.MANUFACTURER,
                Build.VERSION.RELEASE,
                Build.CPU_ABI,
                Build.HARDWARE,
                Build.DISPLAY
            )
        }
    }

}
