/*
 * Reads the install referrer, and if its click is less than a day old, takes the referrer's "link"
 * parameter and forwards it to DeeplinkHandler. It only forwards the link when a VIEW intent for
 * it resolves to this app's own package. The connection starts from init unless
 * "skip_uses_referrer_url" is already stored as true. That flag is set after every checkReferrer
 * run and whenever startup throws. A non-OK setup response only ends the connection and leaves the
 * flag unset, so a later instance tries again.
 */
package com.lorranix.ngtv.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.lorranix.common.ui.AppStorage
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class ReferrerLinkProvider(
    private val appStorage: AppStorage,
    val context: Context,
    private val deeplinkHandler: DeeplinkHandler
) {
    /**
     * Equals 86400 seconds (one day), compared against a difference in seconds.
     */
    private val validTimeSeconds by lazy { 60 * 60 * 24 }
    /**
     * Built lazily, so no client is created when the skip flag returns early.
     */
    private val referrerClient: InstallReferrerClient by lazy { InstallReferrerClient.newBuilder(context).build() }

    // Captures the value of the "link" parameter from the install referrer string
    private val linkRegex: Regex = Regex("(?<=link=).*?(?=&|\$)")

    /**
     * Any throwable while starting sets the skip flag, so later instances never retry.
     */
    init {
        try {
            startReferrerConnection()
        } catch (e: Throwable) {
            appStorage.putBoolean("skip_uses_referrer_url", true)
        }
    }

    /**
     * Returns the text after "link=" up to the first "&" or the end, without URL-decoding it. For
     * example, "a=1&link=xyz&b=2" gives "xyz", and "link=xyz" gives "xyz". A null referrer or no
     * match gives null.
     */
    private fun extractLink(installReferrer: String?): String? {
        return installReferrer?.let {
            try {
                return linkRegex.find(it)?.value
            } catch (e: RuntimeException) {
                return null
            }
        }
    }

    private fun checkReferrer() {
        try {
            if (referrerClient.isReady) {
                val referrerDetails = referrerClient.installReferrer
                val currentDate = System.currentTimeMillis()

                // Both sides are in seconds. The link opens only if fewer than 86400 seconds
                // separate now from the referrer click.
                if ((currentDate / 1000 - referrerDetails.referrerClickTimestampSeconds) < validTimeSeconds) {
                    openLink(extractLink(referrerDetails.installReferrer))
                }
            }
        } catch (e: Throwable) {
            // ignored
        }
        // Runs whether or not the client was ready, the window matched, or an exception was
        // swallowed, so a successful setup consults the referrer at most once.
        appStorage.putBoolean("skip_uses_referrer_url", true)
        referrerClient.endConnection()
    }

    private fun startReferrerConnection() {
        val skip = appStorage.getBoolean("skip_uses_referrer_url")

        if (skip) {
            return
        }

        // OK leads to checkReferrer, which also closes the connection; any other code just closes
        // it.
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    checkReferrer()
                } else {
                    referrerClient.endConnection()
                }
            }

            override fun onInstallReferrerServiceDisconnected() { }
        })
    }

    /**
     * Links that fail to parse or resolve to another app or to nothing are dropped. A
     * RuntimeException is logged and not rethrown.
     */
    private fun openLink(link: String?) {
        if (link != null) {
            try {
                val tvIntentUri = Uri.parse(link)
                if (tvIntentUri != null) {
                    val tvIntent = Intent(Intent.ACTION_VIEW, tvIntentUri)
                    val packageName = context.packageManager.resolveActivity(tvIntent, 0)
                        ?.activityInfo?.applicationInfo?.packageName
                    if (packageName == context.packageName) {
                        deeplinkHandler.handleIntent(tvIntent, context)
                    }
                }
            } catch (e: RuntimeException) {
                Timber.e(e)
            }
        }
    }
}
