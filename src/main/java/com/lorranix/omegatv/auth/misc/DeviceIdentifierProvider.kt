/*
 * Derives a device identifier from the first available source (Ethernet MAC, Wi-Fi MAC, then
 * advertising ID) and hashes it with the build serial and, outside B2C, the Android ID. The
 * hashMode field carries the chosen source from buildIdentifier, which seeds it, to resolveHash,
 * which moves it forward when a source gives nothing. The mode actually used is returned with the
 * hash, so a caller can start there next time.
 */
package com.lorranix.omegatv.auth.misc

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.lorranix.core.AuthConfig
import com.lorranix.omegatv.auth.data.storage.AuthPreferences
import com.lorranix.omegatv.auth.extension.md5

class DeviceIdentifierProvider(
    private val context: Context,
    private val authConfig: AuthConfig,
    private val macProvider: MACProvider,
    private val authPreferences: AuthPreferences
) {
    /**
     * Holds the source last tried; buildIdentifier must set it before resolveHash runs.
     */
    private var hashMode: HashMode = HashMode.UNDEFINED

    @Synchronized
    private fun getAdvertisingId(): String? {
        var adInfo: AdvertisingIdClient.Info? = null
        try {
            // Any exception from the lookup is swallowed, so a missing or failing service yields
            // null.
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
        } catch (ignore: Exception) {
        }
        return try {
            adInfo?.id
        } catch (e: NullPointerException) {
            e.printStackTrace()
            null
        }
    }

    private fun getAndroidId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    private fun getHashByMode(hashMode: HashMode): String? = when (hashMode) {
        HashMode.ETH_MAC -> macProvider.getEthernetMac()
        HashMode.WIFI_MAC -> macProvider.getWifiMac()
        HashMode.AD_ID -> getAdvertisingId()
        else -> null
    }


    private fun resolveHash(): String? {
        return when (hashMode) {
            // Tries Ethernet, Wi-Fi and advertising ID in turn, recording each attempt, so a total
            // failure leaves AD_ID with a null result.
            HashMode.UNDEFINED -> {
                var mac = macProvider.getEthernetMac()
                hashMode = HashMode.ETH_MAC
                if (mac == null) {
                    mac = macProvider.getWifiMac()
                    hashMode = HashMode.WIFI_MAC
                }
                if (mac == null) {
                    mac = getAdvertisingId()
                    hashMode = HashMode.AD_ID
                }
                mac
            }
            else -> {
                var result: String? = null
                // Walks forward through the enum from the given mode; e.g. WIFI_MAC with no Wi-Fi
                // MAC moves to AD_ID, and a null there returns null.
                do {
                    result = getHashByMode(hashMode)
                    if (result == null) {
                        if (hashMode.isLastMode()) {
                            return null
                        }
                        hashMode = hashMode.nextMode()
                    }
                } while (result == null)
                result
            }
        }
    }

    fun buildIdentifier(hashMode: HashMode): Pair<HashMode, String> {
        this.hashMode = hashMode
        val uniqIdentifier = resolveHash()

        // B2C builds leave the Android ID out, so the identifier rests on serial and hash alone.
        val androidId = if (!authConfig.isEnableB2C) getAndroidId() else ""

        // A null hash is interpolated as the text "null" rather than skipped.
        val identifier = "${Build.SERIAL}$uniqIdentifier$androidId".md5()
        return Pair(this.hashMode, identifier)
    }
}
