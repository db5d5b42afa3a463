/*
 * A compound view that inflates its layout, adds it as its child, and exposes the heading text
 * view as giftHead so callers can set it directly.
 */
package com.lorranix.omegatv.auth.ui.b2c.auth.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorranix.omegatv.auth.ui.databinding.ViewAuthGiftActionBinding

class AuthGiftActionView(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {

    private val binding = ViewAuthGiftActionBinding.inflate(LayoutInflater.from(context), this, false)

    var giftHead: AppCompatTextView = binding.giftHead

    init {
        // The inflated root is added here because inflate was called with attachToRoot false.
        addView(binding.root)
    }
}
