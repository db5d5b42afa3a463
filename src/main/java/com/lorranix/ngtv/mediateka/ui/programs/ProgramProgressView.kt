/*
 * Progress placeholder row that swaps in its own layout through getLayoutId; its init runs after
 * the parent's and clears the focus and click flags set there.
 */
package com.lorranix.ngtv.mediateka.ui.programs

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.LayoutRes
import com.lorranix.ngtv.R

@Suppress("LeakingThis")
class ProgramProgressView
constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MediatekaItemView(context, attrs) {

    @LayoutRes
    override fun getLayoutId() = R.layout.T0

    init {
        isFocusable = false
        isClickable = false
    }
}
