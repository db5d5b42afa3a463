/*
 * Recolors an IconCenteredButton's text and icon as it gains or loses focus. When focused, both
 * take one fixed color; when unfocused, the text returns to the textColor from the styled
 * attributes and the icon takes another fixed color.
 */
package com.lorranix.omegatv.auth.ui.b2c.dialog.view

import android.content.Context
import android.content.res.TypedArray
import android.view.View
import androidx.core.content.ContextCompat
import com.lorranix.ngdialogs.R

/**
 * The TypedArray is read on each loss of focus, so it must not be recycled while this listener is
 * attached.
 */
internal class IconCenteredButtonFocusListener(private val button : IconCenteredButton, private val context: Context, private val typedArray: TypedArray): View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, focus: Boolean) {
        if (focus) {
            button.getTv().setTextColor(ContextCompat.getColor(context, R.color.e))
            button.getIv().setColorFilter(ContextCompat.getColor(context, R.color.e))
        } else {
            button.getTv().setTextColor(typedArray.getColorStateList(com.lorranix.omegatv.auth.ui.R.styleable.IconCenteredButton_android_textColor))
            button.getIv().setColorFilter(ContextCompat.getColor(context, com.lorranix.common.ui.R.color.f))
        }
    }
}
