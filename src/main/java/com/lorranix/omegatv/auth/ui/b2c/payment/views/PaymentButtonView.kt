/*
 * Compound button view whose icon and label come from the PaymentButtonView XML attributes, read
 * once in init.
 */
package com.lorranix.omegatv.auth.ui.b2c.payment.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.databinding.ViewPaymentButtonBinding

class PaymentButtonView(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {

    private val binding =
        ViewPaymentButtonBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        val attributes = context.obtainStyledAttributes(
            attributeSet, R.styleable.PaymentButtonView, 0, 0
        )

        // The finally block recycles the TypedArray even if reading throws. A missing icon or
        // label yields null, which leaves the image or text empty.
        try {
            val iconDrawable = attributes.getDrawable(R.styleable.PaymentButtonView_icon)
            val text = attributes.getString(R.styleable.PaymentButtonView_label)

            binding.run {
                labelText.text = text
                iconImage.setImageDrawable(iconDrawable)
            }
        } finally {
            attributes.recycle()
        }

        // Added after the binding is filled, so the root joins this layout with its content
        // already set.
        addView(binding.root)
    }
}
