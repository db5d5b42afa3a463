/*
 * View that shows a charge amount by formatting an integer into the payment_sum_charge string
 * resource.
 */
package com.lorranix.omegatv.auth.ui.b2c.payment.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.databinding.ViewPaymentChargeSumBinding

class PaymentSumCharge(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {

    private val binding =
        ViewPaymentChargeSumBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    /**
     * The sum is passed as a format argument, so 150 fills the resource's placeholder. Each call
     * replaces the previous text.
     */
    fun setInfo(sum: Int) {
        binding.labelText.text = context.getString(R.string.payment_sum_charge, sum)
    }
}
