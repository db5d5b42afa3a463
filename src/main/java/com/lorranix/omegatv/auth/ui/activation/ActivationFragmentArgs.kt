package com.lorranix.omegatv.auth.ui.activation

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The activation screen's arguments, in the style of the generated *Args classes: autoStart
 * (false) starts a new sign-in instead of the saved session; showPositiveButton (true) shows the
 * dialogs' promo button.
 */
data class ActivationFragmentArgs(
    val autoStart: Boolean = false,
    val showPositiveButton: Boolean = true
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ActivationFragmentArgs {
      bundle.classLoader = ActivationFragmentArgs::class.java.classLoader
      return ActivationFragmentArgs(bundle.getBoolean("autoStart"), bundle.getBoolean("showPositiveButton", true))
    }
  }
}
