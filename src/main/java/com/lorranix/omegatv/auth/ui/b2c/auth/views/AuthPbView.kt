/*
 * A wrapper that inflates its progress layout into this LinearLayout and exposes the inner
 * ProgressBar.
 */
package com.lorranix.omegatv.auth.ui.b2c.auth.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.lorranix.omegatv.auth.ui.databinding.AuthPbBinding

class AuthPbView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

    private val binding = AuthPbBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    /**
     * This is a getter over the binding, so each access returns the bar from the inflated layout.
     */
    val progressBar: ProgressBar
        get() = binding.progressBar

}
