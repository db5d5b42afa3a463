/*
 * Support panel with phone and email rows built from AuthSupportItemView. An XML flag can strip
 * the panel's background, and the host either fills each row or hides it when there is no value.
 */
package com.lorranix.omegatv.auth.ui.b2c.auth.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.databinding.ViewAuthSupportBinding

internal class AuthSupportView : ConstraintLayout {
    private val binding =
        ViewAuthSupportBinding.inflate(LayoutInflater.from(context), this, false)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        context.obtainStyledAttributes(attributeSet, R.styleable.AuthSupportView, 0, 0)
            .apply {
                // The try/finally recycles the typed array even if reading the flag throws.
                try {
                    val resetBackground = getBoolean(R.styleable.AuthSupportView_resetBackground, false)
                    if(resetBackground){
                        binding.supportContainer.background = null
                    }
                }
                finally {
                    recycle()
                }
            }
        addView(binding.root)
    }

    fun setPhoneOrGone(string: String?){
        if(!string.isNullOrEmpty()) {
            // Fills the item's title through its setText. A null or empty value hides the row, and
            // the row stays hidden on later calls.
            binding.phoneItem.setText(string)
        } else {
            binding.phoneItem.visibility = View.GONE
        }
    }

    fun setWebOrGone(string: String?){
        if(!string.isNullOrEmpty()) {
            binding.emailItem.setText(string)
        } else {
            binding.emailItem.visibility = View.GONE
        }
    }
}
