/*
 * Video quality levels, each with a display label and a color resource.
 */
package com.lorranix.ngtv.mediateka.data.model

import androidx.annotation.ColorRes
import com.lorranix.ngtv.R

enum class Quality(val title: String, @ColorRes val colorId: Int) {
    SD("SD", R.color.m),
    HD("HD", R.color.l),
    UHD("UHD", R.color.n)
}
