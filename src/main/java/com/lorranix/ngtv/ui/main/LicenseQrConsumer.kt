/*
 * Shows the activity's QR screen for a received license, filling it from the app version or the
 * license text.
 */
package com.lorranix.ngtv.ui.main

import android.view.View
import com.lorranix.omegatv.auth.domain.model.LicenseInfo

class LicenseQrConsumer(private val activity: PlaybackActivity) : (LicenseInfo) -> Unit {
    override fun invoke(license: LicenseInfo) {
        if (license is LicenseInfo.Null) {
            activity.qrScreenView.setQRInfo(activity.getAppVersion())
            activity.qrScreenView.visibility = View.VISIBLE
        } else {
            // Uses the license's toString output as the QR content.
            activity.qrScreenView.setQRInfo(license.toString())
            activity.qrScreenView.visibility = View.VISIBLE
        }
    }
}
