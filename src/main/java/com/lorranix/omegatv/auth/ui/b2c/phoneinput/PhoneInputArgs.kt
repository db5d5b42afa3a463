package com.lorranix.omegatv.auth.ui.b2c.phoneinput

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The phone screen's arguments, in the style of the generated *Args classes: uid -1 (none), 0 for
 * the phone login, any other id for the code login; isLogin and isPinRequired default to false.
 */
data class PhoneInputArgs(
    val uid: Int = -1,
    val isLogin: Boolean = false,
    val isPinRequired: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PhoneInputArgs {
      bundle.classLoader = PhoneInputArgs::class.java.classLoader
      return PhoneInputArgs(bundle.getInt("uid", -1), bundle.getBoolean("isLogin"), bundle.getBoolean("isPinRequired"))
    }
  }
}
