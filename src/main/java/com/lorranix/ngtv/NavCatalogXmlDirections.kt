/*
 * Wraps one catalog navigation action that carries no arguments; instances cannot be made.
 */
package com.lorranix.ngtv

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavCatalogXmlDirections private constructor() {
    companion object {
        fun catalogAction(): NavDirections =
            ActionOnlyNavDirections(R.id.f)
    }
}
