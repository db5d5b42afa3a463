/*
 * Picasso callback that shows a fallback image when a channel logo fails to load.
 */
package com.lorranix.ngtv.ui.dialog

import com.lorranix.ngtv.R
import com.squareup.picasso.Callback

class ChannelLogoCallback : Callback {
    /**
     * This must be set before an error arrives, or the lateinit access throws.
     */
    lateinit var view: ContinueWatchingView

    override fun onSuccess() {}
    override fun onError(e: Exception) {
        view.ivChannelLogo.setImageResource(R.drawable.g0)
    }
}
