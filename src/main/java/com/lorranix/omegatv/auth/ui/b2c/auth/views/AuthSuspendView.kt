/*
 * Wraps a layout holding one support row. setPhoneOrGone writes a number into it through setText,
 * or hides the row when the value is null or empty; a hidden row stays hidden on later calls.
 */
package com.lorranix.omegatv.auth.ui.b2c.auth.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorranix.omegatv.auth.ui.databinding.ViewAuthSuspendBinding

internal class AuthSuspendView : ConstraintLayout {

    private val binding =
        ViewAuthSuspendBinding.inflate(LayoutInflater.from(context), this, false)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        addView(binding.root)
    }

    fun setPhoneOrGone(string: String?){
        if(!string.isNullOrEmpty()) {
            binding.supportItem.setText(string)
        } else {
            binding.supportItem.visibility = View.GONE
        }
    }
}
