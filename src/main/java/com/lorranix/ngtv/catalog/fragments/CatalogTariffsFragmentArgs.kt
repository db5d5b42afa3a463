package com.lorranix.ngtv.catalog.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the catalog tariffs screen: the "data" bundle
 * that DetailProgramCatalogFragmentDirections.actionDetailToTariffs puts (absent when the screen
 * is reached from the programs list).
 */
data class CatalogTariffsFragmentArgs(
  public val tariffsData: Bundle?
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CatalogTariffsFragmentArgs {
      bundle.setClassLoader(CatalogTariffsFragmentArgs::class.java.classLoader)
      @Suppress("DEPRECATION")
      return CatalogTariffsFragmentArgs(bundle.getParcelable("data"))
    }
  }
}
