/*
 * Holds the one required integer argument of the program detail screen and rebuilds it from a
 * navigation Bundle. It fails instead of falling back to a default.
 */
package com.lorranix.ngtv.catalog.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class DetailProgramCatalogFragmentArgs(
  public val hashCode: Int
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DetailProgramCatalogFragmentArgs {
      bundle.setClassLoader(DetailProgramCatalogFragmentArgs::class.java.classLoader)
      val hashCodeValue : Int
      // The key check is needed because Bundle.getInt returns 0 for a missing key, and that 0
      // would look like a real id.
      if (bundle.containsKey("hashCode")) {
        hashCodeValue = bundle.getInt("hashCode")
      } else {
        throw IllegalArgumentException("Required argument \"hashCode\" is missing and does not have an android:defaultValue")
      }
      return DetailProgramCatalogFragmentArgs(hashCodeValue)
    }
  }
}
