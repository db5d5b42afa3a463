/*
 * Evaluates any Feature against the Context captured at construction, so callers can test flags
 * without holding a Context of their own.
 */
package com.lorranix.ngtv.misc.features

import android.content.Context

//-------------------------------------------------------------------------------------------------
class FeaturesManager internal constructor(private val context: Context) {

    //-------------------------------------------------------------------------------------------------
    fun isFeatureEnabled(feature: Feature): Boolean {
        return feature.isEnabled(context)
    }
}
