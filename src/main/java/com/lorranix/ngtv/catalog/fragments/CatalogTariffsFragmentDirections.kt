/*
 * Gives the tariffs screen one exit route, which reuses the catalog graph's shared catalog action.
 */
package com.lorranix.ngtv.catalog.fragments

import androidx.navigation.NavDirections
import com.lorranix.ngtv.NavCatalogXmlDirections

class CatalogTariffsFragmentDirections private constructor() {
  companion object {
    public fun actionToCatalog(): NavDirections = NavCatalogXmlDirections.catalogAction()
  }
}
