/*
 * Updates STBUniqCache from broadcasts. One action stores the identifier extra, another clears it,
 * and any other action is ignored.
 */
package com.lorranix.omegatv.auth.domain.stb

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class STBUniqReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val cache = STBUniqCache(context)

        when (intent.action) {
            ACTION_UNIQ -> {
                // Without the extra nothing is written. If the extra is present but its string is
                // null, the !! throws.
                if (intent.hasExtra(EXTRA_UNIQ)) {
                    cache.setStbUniq(intent.getStringExtra(EXTRA_UNIQ)!!)
                }
            }

            ACTION_UNIQ_RESET -> {
                cache.clearStbUniq()
            }
        }
    }

    companion object {
        private const val EXTRA_UNIQ = "UN"

        private const val ACTION_UNIQ = "com.lorranix.intent.action.UN"

        private const val ACTION_UNIQ_RESET = "com.lorranix.intent.action.UNR"
    }
}
