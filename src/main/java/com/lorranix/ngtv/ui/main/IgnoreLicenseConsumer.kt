/*
 * A license callback that accepts any LicenseInfo and ignores it.
 */
package com.lorranix.ngtv.ui.main

import com.lorranix.omegatv.auth.domain.model.LicenseInfo

internal object IgnoreLicenseConsumer : (LicenseInfo) -> Unit {
    override fun invoke(info: LicenseInfo) {
        // do nothing
    }
}
