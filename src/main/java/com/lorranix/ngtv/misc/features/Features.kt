/*
 * Gathers the app's feature flags in one singleton, each a Feature that decides its state from a
 * source. The sources are remote config keys, remote config combined with a fixed flag, or boolean
 * resources. Callers read a field and pass it with a Context to isEnabled, directly or through
 * FeaturesManager.
 */
package com.lorranix.ngtv.misc.features

import android.content.Context
import com.lorranix.ngtv.R
import com.lorranix.ngtv.misc.config.RemoteConfigFeature
import com.lorranix.ngtv.misc.config.RemoteConfigFeatureAndBuildConfig

//-------------------------------------------------------------------------------------------------
object Features {
    /** Callers reach the features through instance, in Kotlin and Java alike. */
    @JvmField
    val instance = this

    //-------------------------------------------------------------------------------------------------
    val catchUpEnabled = RemoteConfigFeature.fromKey("catch_up_enabled")
    /**
     * Private, so only code inside this object can consult it.
     */
    private val epgViewerEnabled = RemoteConfigFeature.fromKey("epg_viewer_enabled")

    val internalUpdateEnabled = RemoteConfigFeature.fromKey("internal_update_enabled")
    val splashUrl = RemoteConfigFeature.fromKey("splash_url")
    /**
     * Created with the fixed flag true, so in practice its result follows the remote value alone;
     * the same holds for the next line.
     */
    val mediatekaEnabled = RemoteConfigFeatureAndBuildConfig.create("mediateka_enabled", true)
    val megogoEnabled = RemoteConfigFeatureAndBuildConfig.create("megogo_enabled", true)
    val listDomains = RemoteConfigFeature.fromKey("list_domains")
    val debugLoggerEnabled = RemoteConfigFeature.fromKey("debug_logger_enabled")

    /**
     * Each isEnabled call reads the resource afresh, with no caching.
     */
    val monitoringModeFeature = ResourceFeature(R.bool.f)
    val secondResourceFeature = ResourceFeature(R.bool.g)

    //-------------------------------------------------------------------------------------------------
    val qrScannerEnabled = RemoteConfigFeature.fromKey("qr_scanner_enable")

    //-------------------------------------------------------------------------------------------------
    class BuildConfigFeature internal constructor() : Feature {
        // isEnabled returns this field, which starts as false.
        private var enabled: Boolean = false

        //-------------------------------------------------------------------------------------------------
        override fun isEnabled(context: Context): Boolean {
            return enabled
        }
    }

    //-------------------------------------------------------------------------------------------------
    class ResourceFeature internal constructor(private val resourceId: Int) : Feature {

        //-------------------------------------------------------------------------------------------------
        override fun isEnabled(context: Context): Boolean {
            // getBoolean throws Resources.NotFoundException when the id does not name a boolean
            // resource.
            return context.getResources().getBoolean(resourceId)
        }
    }
}
