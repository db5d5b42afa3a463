/*
 * View that shows a message given as an HTML string, converted to styled text in setText.
 */
package com.lorranix.omegatv.auth.ui.b2c.payment.views

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorranix.omegatv.auth.ui.databinding.ViewPaymentImportantBinding

class PaymentImportantView(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {

    private val binding =
        ViewPaymentImportantBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    /**
     * Parsed with the one-argument Html.fromHtml, so tags such as bold render as styled spans
     * rather than as raw markup.
     */
    fun setText(text: String) {
        binding.messageText.text = Html.fromHtml(text)
    }
}
