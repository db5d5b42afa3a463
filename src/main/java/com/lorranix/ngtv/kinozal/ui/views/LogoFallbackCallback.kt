/*
 * A Picasso callback that sets a fixed fallback logo on the view when loading fails; view must be
 * assigned beforehand.
 */
package com.lorranix.ngtv.kinozal.ui.views

import com.lorranix.ngtv.R
import com.squareup.picasso.Callback

class LogoFallbackCallback : Callback {

  lateinit var view: ContinueWatchingKinozalView

  override fun onError(e: Exception) {
    view.ivChannelLogo.setImageResource(R.drawable.Q)
  }

  override fun onSuccess() {
  }
}
