/*
 * Holds the two navigation arguments of the activation screen and rebuilds them from a Bundle,
 * defaulting needReauth to false and promoAvailable to true when a key is absent.
 */
package com.lorranix.omegatv.auth.ui.activation

import android.os.Bundle
import androidx.navigation.NavArgs

data class AuthB2BFragmentArgs(
    val needReauth: Boolean,
    val promoAvailable: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AuthB2BFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = AuthB2BFragmentArgs::class.java.classLoader
      val __needReauth : Boolean
      if (bundle.containsKey("needReauth")) {
        __needReauth = bundle.getBoolean("needReauth")
      } else {
        __needReauth = false
      }
      val __promoAvailable : Boolean
      if (bundle.containsKey("promoAvailable")) {
        __promoAvailable = bundle.getBoolean("promoAvailable")
      } else {
        __promoAvailable = true
      }
      return AuthB2BFragmentArgs(__needReauth, __promoAvailable)
    }
  }
}
