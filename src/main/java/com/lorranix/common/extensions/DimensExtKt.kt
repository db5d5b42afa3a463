@file:JvmName("DimensExtKt")

package com.lorranix.common.extensions

import android.content.Context
import androidx.annotation.DimenRes

/**
 * Extension function.
 * @return the size in pixel value from given dimension resource.
 * @param res The dimension resource.
 */
fun Context.getDimenPixelSize(@DimenRes res: Int): Int = resources.getDimensionPixelSize(res)
