/*
 * Combines a remote config parameter, as evaluated by RemoteConfigFeature, with a fixed flag given
 * at creation. The feature counts as enabled only when both are true, and instances come from
 * create, typed as Feature.
 */
package com.lorranix.ngtv.misc.config

import android.content.Context
import com.lorranix.ngtv.misc.features.Feature

//-------------------------------------------------------------------------------------------------
class RemoteConfigFeatureAndBuildConfig private constructor(paramKey: String, private val buildConfigEnabled: Boolean)
    : RemoteConfigFeature(paramKey) {

    //-------------------------------------------------------------------------------------------------
    override fun isEnabled(context: Context): Boolean {
        // When buildConfigEnabled is false the result is false whatever the remote value is.
        return super.isEnabled(context) && buildConfigEnabled
    }

    companion object {
        //-------------------------------------------------------------------------------------------------
        fun create(paramKey: String, enableBuildConfig: Boolean): Feature {
            return RemoteConfigFeatureAndBuildConfig(paramKey, enableBuildConfig)
        }
    }
}
