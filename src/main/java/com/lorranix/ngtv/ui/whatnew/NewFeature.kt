/*
 * Builds the list of feature pages from parallel resource arrays, all matched by index: localized
 * titles and contents, images for one orientation, three audience flag arrays and background
 * colours. loadFeatures assembles full entries and then drops those not meant for the current
 * mode. hasNewFeatures runs the same filtering on the flag arrays alone, to tell whether any page
 * would remain without loading strings or images. The private helpers build array resource names
 * from the language or orientation and resolve them to ids.
 */
package com.lorranix.ngtv.ui.whatnew

import android.content.Context
import android.os.Build
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import com.lorranix.ngtv.R

/**
 * The defaults let hasNewFeatures build entries that carry only the three flags, leaving title and
 * content null and mainDrawable 0.
 */
class NewFeature(
    val title: String? = null,
    val content: String? = null,
    @DrawableRes val mainDrawable: Int = 0,
    val onlyB2C: Boolean = false,
    val onlyB2B: Boolean = false,
    val onlyKinozal: Boolean = false,
    @ColorInt private val bgMainDrawable: Int? = null
) {

    companion object {

        /**
         * The title array sets the page count. Every other array is read at the same index, so
         * each must hold at least as many entries as there are titles, or the mapping throws an
         * index exception.
         */
        fun loadFeatures(context: Context, isLandscape: Boolean, b2c: Boolean, showKinozal: Boolean): List<NewFeature> {
            val resources = context.resources
            val titles = resources.getStringArray(getTitleArrayId(context))
            val contents = resources.getStringArray(getContentArrayId(context))
            val images = resources.obtainTypedArray(getImagesArrayId(context, isLandscape))
            val imagesIds = IntArray(images.length()) { idx -> images.getResourceId(idx, 0) }
            // Each TypedArray is copied into a plain array and recycled at once, because a
            // recycled TypedArray must not be read again.
            images.recycle()
            val onlyB2c = resources.obtainTypedArray(R.array.c)
            val onlyB2cIds = BooleanArray(onlyB2c.length()) { idx -> onlyB2c.getBoolean(idx, false) }
            onlyB2c.recycle()
            val onlyB2B = resources.obtainTypedArray(R.array.b)
            val onlyB2BIds = BooleanArray(onlyB2B.length()) { idx -> onlyB2B.getBoolean(idx, false) }
            onlyB2B.recycle()
            val onlyKinozal = resources.obtainTypedArray(R.array.d)
            val onlyKinozalIds = BooleanArray(onlyKinozal.length()) { idx -> onlyKinozal.getBoolean(idx, false) }
            onlyKinozal.recycle()
            val backgrounds = resources.obtainTypedArray(R.array.a)
            // An undefined entry takes the colour of R.color.d as its default.
            val bgs = IntArray(backgrounds.length()) { idx -> backgrounds.getInt(idx, ResourcesCompat.getColor(resources, R.color.d, null)) }
            backgrounds.recycle()
            var steps: List<NewFeature> = titles.mapIndexed { idx, title ->
                NewFeature(
                    title = title,
                    content = contents[idx],
                    mainDrawable = imagesIds[idx],
                    onlyB2C = onlyB2cIds[idx],
                    onlyB2B = onlyB2BIds[idx],
                    onlyKinozal = onlyKinozalIds[idx],
                    bgMainDrawable = bgs[idx]
                )
            }
            // Only one of the first two filters runs, so an entry flagged both onlyB2C and onlyB2B
            // is dropped in either mode. Example: flags (B2C, B2B, Kinozal) = (true, false, false)
            // survive only when b2c is true.
            if (b2c) steps = steps.filter { !it.onlyB2B }
            if (!b2c) steps = steps.filter { !it.onlyB2C }
            if (!showKinozal) steps = steps.filter { !it.onlyKinozal }
            return steps
        }

        fun hasNewFeatures(context: Context, b2c: Boolean, showKinozal: Boolean): Boolean {
            val onlyB2c = context.resources.obtainTypedArray(R.array.c)
            val onlyB2cIds = BooleanArray(onlyB2c.length()) { idx -> onlyB2c.getBoolean(idx, false) }
            onlyB2c.recycle()
            // An empty flag array means no pages, so the other arrays are never read.
            if (onlyB2cIds.isEmpty()) return false
            val onlyB2B = context.resources.obtainTypedArray(R.array.b)
            val onlyB2BIds = BooleanArray(onlyB2B.length()) { idx -> onlyB2B.getBoolean(idx, false) }
            onlyB2B.recycle()
            val onlyKinozal = context.resources.obtainTypedArray(R.array.d)
            val onlyKinozalIds = BooleanArray(onlyKinozal.length()) { idx -> onlyKinozal.getBoolean(idx, false) }
            onlyKinozal.recycle()
            // Here R.array.c, not the titles, sets the page count.
            var steps: List<NewFeature> = onlyB2cIds.mapIndexed { idx, _ ->
                NewFeature(
                    onlyB2C = onlyB2cIds[idx],
                    onlyB2B = onlyB2BIds[idx],
                    onlyKinozal = onlyKinozalIds[idx],
                )
            }
            if (b2c) steps = steps.filter { !it.onlyB2B }
            if (!b2c) steps = steps.filter { !it.onlyB2C }
            if (!showKinozal) steps = steps.filter { !it.onlyKinozal }
            return steps.isNotEmpty()
        }

        private fun getLanguage(context: Context): String {
            val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context.resources.configuration.locales.get(0)
            } else {
                context.resources.configuration.locale
            }
            // Only an exact "uk" tag keeps "uk". "uk-UA", "ru" or any other tag maps to "en".
            return when (locale.toLanguageTag()) {
                "uk" -> "uk"
                else -> "en"
            }
        }

        private fun getTitleArrayId(context: Context): Int {
            val postfix = getLanguage(context)
            return context.resources.getIdentifier("array_features_title_$postfix", "array", context.packageName)
        }

        private fun getContentArrayId(context: Context): Int {
            val postfix = getLanguage(context)
            return context.resources.getIdentifier("array_features_content_$postfix", "array", context.packageName)
        }

        private fun getImagesArrayId(context: Context, isLandscape: Boolean): Int {
            val postfix = if (isLandscape) "land" else "port"
            @Suppress("DiscouragedApi")
            return context.resources.getIdentifier("array_features_images_$postfix", "array", context.packageName)
        }
    }
}
