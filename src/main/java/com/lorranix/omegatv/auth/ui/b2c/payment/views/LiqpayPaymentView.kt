/*
 * Compound view that inflates its layout into itself, lets callers set already-formatted message
 * text and exposes its badge image view for them to fill.
 */
package com.lorranix.omegatv.auth.ui.b2c.payment.views

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorranix.omegatv.auth.ui.databinding.ViewLiqpayPaymentBinding

class LiqpayPaymentView(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {

    /**
     * Inflated with attachToRoot false and then added in init; without that addView the view would
     * stay empty.
     */
    private val binding =
        ViewLiqpayPaymentBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    fun setInfo(textFromHtml: Spanned){
        binding.messageText.text = textFromHtml
    }

    fun getQRZone(): ImageView = binding.badgeImage
}
