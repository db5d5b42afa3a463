/*
 * Wraps one Context so callers read strings, drawables, colors, booleans, integers and the app
 * version name through it.
 */
package com.lorranix.common.android

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/**
 * Obtains resources from the context.
 */
class ResourceProvider(private val context: Context) {
    fun getString(resString: Int): String = context.getString(resString)
    /**
     * Each vararg string fills one format argument of the resource, e.g. a resource with %1$s and
     * arg "5" yields text with 5 substituted.
     */
    fun getFormattedString(resString: Int, vararg arg: String): String = context.getString(resString, *arg)
    fun getDrawable(resString: Int): Drawable? = AppCompatResources.getDrawable(context, resString)
    fun getColor(colorRes: Int): Int = context.resources.getColor(colorRes)
    fun getBoolean(boolRes: Int): Boolean = context.resources.getBoolean(boolRes)
    fun getInteger(intRes: Int): Int = context.resources.getInteger(intRes)
    /**
     * Falls back to an empty string when the package info has no versionName.
     */
    fun getVersionName(): String = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    /**
     * A null config is ignored.
     */
    fun updateConfiguration(config: Configuration?) {
        config?.let {
            context.resources.updateConfiguration(it, context.resources.displayMetrics)
        }
    }
}
