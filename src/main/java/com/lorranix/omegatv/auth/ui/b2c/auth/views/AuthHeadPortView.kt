/*
 * A header view whose back control can be hidden from XML. It reads the boolean hideBack styled
 * attribute, which defaults to false, and sets authBack to GONE when that attribute is true.
 */
package com.lorranix.omegatv.auth.ui.b2c.auth.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.databinding.ViewAuthHeadPortBinding

class AuthHeadPortView(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {

    private val binding = ViewAuthHeadPortBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
        val typedArray =
            context.theme.obtainStyledAttributes(attributeSet, R.styleable.AuthHeadPortView, 0, 0)
        val hideBack = typedArray.getBoolean(R.styleable.AuthHeadPortView_hideBack, false)
        // The TypedArray must be recycled once the attribute is read, and it is not used after
        // this line.
        typedArray.recycle()

        if (hideBack) {
            binding.authBack.visibility = View.GONE
        }
    }
}
