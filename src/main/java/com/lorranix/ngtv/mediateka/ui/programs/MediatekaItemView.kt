/*
 * Base clickable, focusable row view that inflates its layout into itself while it is being
 * constructed; subclasses choose the layout by overriding getLayoutId.
 */
package com.lorranix.ngtv.mediateka.ui.programs

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import com.lorranix.ngtv.R

@Suppress("LeakingThis")
open class MediatekaItemView
constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    @LayoutRes
    open fun getLayoutId() = R.layout.Z0

    init {
        // getLayoutId is an open call made from init, so an override runs before its subclass
        // fields are set and must not read them.
        inflate(context, getLayoutId(), this)
        isClickable = true
        isFocusable = true
    }
}
